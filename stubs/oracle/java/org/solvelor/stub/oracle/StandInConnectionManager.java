// Stand-in for the Oracle 9i server (which cannot be had here): not part of the application.
package org.solvelor.stub.oracle;

import java.sql.Connection;
import java.sql.SQLException;

import org.solvelor.module.jdbc.ConnectionManager;

/**
 * The connection manager of the database stand-in (setting ConnectionService.default.className):
 * its connections are MariaDB's in ORACLE mode, wrapped so that they run the Oracle SQL and LOB
 * calls that MariaDB lacks (see OracleConnections).
 */
public class StandInConnectionManager extends ConnectionManager {

	public Connection getConnection() throws SQLException {
		return OracleConnections.wrap(super.getConnection());
	}
}

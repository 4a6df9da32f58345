// Stand-in for the Oracle 9i server (which cannot be had here): not part of the application.
package org.solvelor.stub.oracle;

/**
 * Turns the Oracle forms that MariaDB in ORACLE mode does not run into forms it runs with the same
 * result. SQL that has none of them is returned as it is.
 */
final class SqlRewriter {

	private SqlRewriter() {
	}

	static String rewrite(String sql) {
		if (sql == null) {
			return null;
		}
		return OracleForms.rewrite(ConnectBy.rewrite(sql));
	}
}

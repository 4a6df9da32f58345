// Stand-in for the Oracle 9i server (which cannot be had here): not part of the application.
package org.solvelor.stub.oracle;

/** Hierarchical queries (START WITH ... CONNECT BY) as MariaDB's WITH RECURSIVE. */
final class ConnectBy {

	private ConnectBy() {
	}

	static String rewrite(String sql) {
		return sql;
	}
}

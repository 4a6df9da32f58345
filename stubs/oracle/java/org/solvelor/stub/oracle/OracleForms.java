// Stand-in for the Oracle 9i server (which cannot be had here): not part of the application.
package org.solvelor.stub.oracle;

/** The other Oracle forms that MariaDB lacks. */
final class OracleForms {

	private OracleForms() {
	}

	static String rewrite(String sql) {
		return sql;
	}
}

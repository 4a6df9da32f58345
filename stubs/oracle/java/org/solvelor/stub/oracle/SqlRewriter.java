// Stand-in for the Oracle 9i server (which cannot be had here): not part of the application.
package org.solvelor.stub.oracle;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.statement.Statement;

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

	/** The parsed statement, or null where jsqlparser does not read it (such SQL is passed on as it is). */
	static Statement parse(String sql) {
		try {
			return CCJSqlParserUtil.parse(sql);
		} catch (JSQLParserException e) {
			return null;
		}
	}
}

// Stand-in for the Oracle 9i server (which cannot be had here): not part of the application.
package org.solvelor.stub.oracle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.OracleHierarchicalExpression;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.relational.OldOracleJoinBinaryExpression;
import net.sf.jsqlparser.expression.operators.relational.SupportsOldOracleJoinSyntax;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.util.TablesNamesFinder;

/**
 * Hierarchical queries (START WITH ... CONNECT BY) as MariaDB's WITH RECURSIVE, in Oracle's order
 * of evaluation: the START WITH rows, then the rows that the CONNECT BY condition reaches from each
 * row found, then the query's WHERE, GROUP BY and ORDER BY over those rows. Each such query block's
 * table becomes a derived table of the same name that holds the rows of the walk. A row whose PRIOR
 * values are already on its path is not followed again (as NOCYCLE), so cyclic data ends.
 */
final class ConnectBy {

	/** Where a rewritten block's derived table goes in the statement's text. */
	private static final String MARK = "connect_by_mark_";

	private ConnectBy() {
	}

	static String rewrite(String sql) {
		if (!sql.toLowerCase(Locale.ROOT).contains("connect")) {
			return sql;
		}
		Statement statement = SqlRewriter.parse(sql);
		if (statement == null) {
			return sql;
		}
		final List<String> walks = new ArrayList<String>();
		new TablesNamesFinder() {
			public void visit(PlainSelect select) {
				super.visit(select);
				if (select.getOracleHierarchical() != null && (select.getJoins() == null || select.getJoins().isEmpty())) {
					walks.add(walk(select));
					select.setFromItem(new Table(MARK + (walks.size() - 1)));
					select.setOracleHierarchical(null);
				}
			}
		}.getTables(statement);
		if (walks.isEmpty()) {
			return sql;
		}
		// inner blocks were marked first: an outer block's text may hold their marks
		String out = statement.toString();
		for (int i = walks.size() - 1; i >= 0; i--) {
			out = out.replace(MARK + i, walks.get(i));
		}
		return out;
	}

	/**
	 * The rows of the walk, as a derived table named as the block's table, in Oracle's order (each
	 * start row, then the rows reached from it, depth first). The recursive part keeps, per row
	 * found, only the values that PRIOR takes from it and the path of those values; a row with no
	 * path (NULL) stands before the start rows.
	 */
	private static String walk(PlainSelect select) {
		OracleHierarchicalExpression h = select.getOracleHierarchical();
		FromItem from = select.getFromItem();
		String name = from.getAlias() != null ? from.getAlias().getName()
				: from instanceof Table ? ((Table) from).getFullyQualifiedName() : null;
		String source = name == null ? from + " connect_by_" : from.toString();
		List<Expression> prior = new ArrayList<Expression>();
		Expression connect = priorToColumns(h.getConnectExpression(), prior);
		StringBuilder values = new StringBuilder();
		StringBuilder columns = new StringBuilder();
		StringBuilder nulls = new StringBuilder();
		StringBuilder key = new StringBuilder("CONCAT('/'");
		for (int i = 0; i < prior.size(); i++) {
			values.append(prior.get(i)).append(", ");
			columns.append("prior").append(i).append("_, ");
			nulls.append("NULL, ");
			key.append(i == 0 ? ", " : ", ',', ").append(prior.get(i));
		}
		key.append(", '/')");
		String start = h.getStartExpression() == null ? "1 = 1" : h.getStartExpression().toString();
		String next = "INSTR(prior_.path_, " + key + ") = 0 AND (" + connect + ")";
		return "(WITH RECURSIVE connect_by_ (" + columns + "path_) AS (SELECT " + values + "CAST(" + key
				+ " AS CHAR(4000)) FROM " + source + " WHERE " + start + " UNION ALL SELECT " + values
				+ "CONCAT(prior_.path_, " + key + ") FROM " + source + " JOIN connect_by_ prior_ ON " + next
				+ ") SELECT " + (name == null ? "connect_by_" : name) + ".* FROM " + source
				+ " JOIN (SELECT * FROM connect_by_ UNION ALL SELECT " + nulls + "NULL FROM DUAL) prior_ ON prior_.path_ IS NULL AND ("
				+ start + ") OR " + next + " ORDER BY CONCAT(prior_.path_, " + key + ") LIMIT 18446744073709551615)"
				+ (name == null ? "" : " " + name);
	}

	/** The condition with each PRIOR operand put in prior (evaluated on a row found) and read as prior_.prior<i>_. */
	private static Expression priorToColumns(Expression e, List<Expression> prior) {
		if (e instanceof Parenthesis) {
			priorToColumns(((Parenthesis) e).getExpression(), prior);
		} else if (e instanceof OldOracleJoinBinaryExpression
				&& ((OldOracleJoinBinaryExpression) e).getOraclePriorPosition() != SupportsOldOracleJoinSyntax.NO_ORACLE_PRIOR) {
			OldOracleJoinBinaryExpression b = (OldOracleJoinBinaryExpression) e;
			Column column = new Column(new Table("prior_"), "prior" + prior.size() + "_");
			if (b.getOraclePriorPosition() == SupportsOldOracleJoinSyntax.ORACLE_PRIOR_START) {
				prior.add(b.getLeftExpression());
				b.setLeftExpression(column);
			} else {
				prior.add(b.getRightExpression());
				b.setRightExpression(column);
			}
			b.setOraclePriorPosition(SupportsOldOracleJoinSyntax.NO_ORACLE_PRIOR);
		} else if (e instanceof BinaryExpression) {
			priorToColumns(((BinaryExpression) e).getLeftExpression(), prior);
			priorToColumns(((BinaryExpression) e).getRightExpression(), prior);
		}
		return e;
	}
}

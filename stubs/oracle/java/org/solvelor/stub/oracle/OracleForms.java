// Stand-in for the Oracle 9i server (which cannot be had here): not part of the application.
package org.solvelor.stub.oracle;

import java.util.regex.Pattern;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.arithmetic.Addition;
import net.sf.jsqlparser.expression.operators.arithmetic.Subtraction;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.delete.Delete;
import net.sf.jsqlparser.statement.insert.Insert;
import net.sf.jsqlparser.util.deparser.ExpressionDeParser;
import net.sf.jsqlparser.util.deparser.SelectDeParser;
import net.sf.jsqlparser.util.deparser.StatementDeParser;

/**
 * The other Oracle forms that MariaDB lacks, written as MariaDB forms with Oracle's result:
 * DELETE without FROM or with a table alias (the alias's columns are named by the table),
 * the column INTERVAL without quotes, date plus or minus a number of days and date minus date
 * in days (where an operand is SYSDATE, TO_DATE, ADD_MONTHS or TRUNC of a date), and TO_CHAR
 * of one argument (MariaDB's reads a number as an error and a string as a date).
 */
final class OracleForms {

	/** SQL that matches none of this has none of the forms and is passed on untouched. */
	private static final Pattern WORDS = Pattern.compile("(?i)\\bdelete\\s+(?!from\\b)\\w|\\bdelete\\s+from\\s+\\S+\\s+(?!where\\b)\\w"
			+ "|\\b(interval|to_char|sysdate|to_date|add_months|trunc)\\b");

	private OracleForms() {
	}

	static String rewrite(String sql) {
		if (!WORDS.matcher(sql).find()) {
			return sql;
		}
		Statement statement = SqlRewriter.parse(sql);
		if (statement == null) {
			return sql;
		}
		Forms forms = new Forms();
		if (statement instanceof Delete) {
			Delete delete = (Delete) statement;
			Table table = delete.getTable();
			if (delete.getTables() == null || delete.getTables().isEmpty()) {
				forms.changed = !delete.isHasFrom() || table.getAlias() != null;
				delete.setHasFrom(true);
				if (table.getAlias() != null) {
					forms.alias = table.getAlias().getName();
					forms.table = table.getFullyQualifiedName();
					table.setAlias(null);
				}
			}
		}
		if (statement instanceof Insert && ((Insert) statement).getColumns() != null) {
			for (Column column : ((Insert) statement).getColumns()) {
				if ("interval".equalsIgnoreCase(column.getColumnName())) {
					forms.changed = true;
					column.setColumnName("\"INTERVAL\"");
				}
			}
		}
		StringBuilder out = new StringBuilder();
		SelectDeParser select = new SelectDeParser(forms, out);
		forms.setSelectVisitor(select);
		forms.setBuffer(out);
		statement.accept(new StatementDeParser(forms, select, out));
		return forms.changed ? out.toString() : sql;
	}

	/** Writes the statement back, each form in MariaDB's words. */
	private static final class Forms extends ExpressionDeParser {
		boolean changed;
		String alias;
		String table;

		public void visit(Column column) {
			Table t = column.getTable();
			if (alias != null && t != null && t.getSchemaName() == null && alias.equalsIgnoreCase(t.getName())) {
				column = new Column(new Table(table), column.getColumnName());
			}
			if ("interval".equalsIgnoreCase(column.getColumnName())) {
				changed = true;
				column = new Column(column.getTable(), "\"INTERVAL\"");
			}
			super.visit(column);
		}

		public void visit(Function function) {
			if ("to_char".equalsIgnoreCase(function.getName()) && function.getParameters() != null
					&& function.getParameters().size() == 1) {
				changed = true;
				buffer.append("CAST(");
				function.getParameters().get(0).accept(this);
				buffer.append(" AS CHAR)");
			} else {
				super.visit(function);
			}
		}

		// date + n days: the seconds of n days added to the date
		public void visit(Addition add) {
			if (isDate(add.getLeftExpression()) != isDate(add.getRightExpression())) {
				boolean left = isDate(add.getLeftExpression());
				plusDays(left ? add.getLeftExpression() : add.getRightExpression(),
						left ? add.getRightExpression() : add.getLeftExpression(), "");
			} else {
				super.visit(add);
			}
		}

		// date - date in days; date - n days
		public void visit(Subtraction sub) {
			if (isDate(sub.getLeftExpression()) && isDate(sub.getRightExpression())) {
				changed = true;
				buffer.append("(TIMESTAMPDIFF(SECOND, ");
				sub.getRightExpression().accept(this);
				buffer.append(", ");
				sub.getLeftExpression().accept(this);
				buffer.append(") / 86400e0)");
			} else if (isDate(sub.getLeftExpression())) {
				plusDays(sub.getLeftExpression(), sub.getRightExpression(), "-");
			} else {
				super.visit(sub);
			}
		}

		private void plusDays(Expression date, Expression days, String sign) {
			changed = true;
			buffer.append("TIMESTAMPADD(SECOND, ").append(sign).append("ROUND((");
			days.accept(this);
			buffer.append(") * 86400), ");
			date.accept(this);
			buffer.append(")");
		}
	}

	/** Whether Oracle takes the expression as a date. */
	static boolean isDate(Expression e) {
		if (e instanceof Parenthesis) {
			return isDate(((Parenthesis) e).getExpression());
		}
		if (e instanceof Column) {
			return ((Column) e).getTable() == null && "sysdate".equalsIgnoreCase(((Column) e).getColumnName());
		}
		if (e instanceof Function) {
			String name = ((Function) e).getName();
			return "sysdate".equalsIgnoreCase(name) || "to_date".equalsIgnoreCase(name) || "add_months".equalsIgnoreCase(name)
					|| "trunc".equalsIgnoreCase(name) && ((Function) e).getParameters() != null
							&& isDate(((Function) e).getParameters().get(0));
		}
		if (e instanceof Addition) {
			return isDate(((Addition) e).getLeftExpression()) != isDate(((Addition) e).getRightExpression());
		}
		if (e instanceof Subtraction) {
			return isDate(((Subtraction) e).getLeftExpression()) && !isDate(((Subtraction) e).getRightExpression());
		}
		return false;
	}
}

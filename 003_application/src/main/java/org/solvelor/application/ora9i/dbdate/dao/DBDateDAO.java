/*
 * Maps rows of the APP_DBDATE table to DBDateForm objects and runs insert, update, delete, lookup,
 * count and free-form SQL against it through JDBC. Every public method follows one pattern:
 * getConnection before the try, one statement prepared and run on the inherited conn, and the
 * statement and connection closed in finally. create, store and remove take their values from the
 * form given to the constructor, while the query methods build a new form for each row. A
 * SQLException becomes a DBDateDAOException whose message holds the SQL text and, where there are
 * any, its parameters.
 */
package org.solvelor.application.ora9i.dbdate.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.dbdate.bean.DBDateForm;

/**
 * Works through the conn, stmt, result, rsmd and log fields inherited from AbstractDAO, which each
 * method overwrites; only create is synchronized.
 */
public class DBDateDAO extends AbstractDAO {
	/**
	 * Supplies the bound values for create, store and remove; the query methods never read it.
	 */
	private DBDateForm form = null;

	/**
	 * The form is stored before getInstance and getLogInstance run, and a ConnectionDAOException
	 * from either propagates out of the constructor.
	 */
	public DBDateDAO(DBDateForm form) throws ConnectionDAOException {
		super();
		// 注入Form表单
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Inserts one row from the form's name and value; INSERT_DBDATE lists only those two columns,
	 * so the id is not bound here. Because getConnection runs before the try, a connection failure
	 * skips the finally block.
	 */
	public synchronized void create() throws DBDateDAOException,
			ConnectionDAOException {

		getConnection(); // 获得一个连接

		try {
			log.info("DBDateDAO.create().PrepareSQL = "
					+ DBDateSQLStatement.INSERT_DBDATE);

			stmt = conn.prepareStatement(DBDateSQLStatement.INSERT_DBDATE);

			stmt.setString(1, form.getDBDateName());
			stmt.setString(2, form.getDBDateValue());

			stmt.executeUpdate();

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DBDateSQLStatement.INSERT_DBDATE + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());

		} finally {

			// The statement is closed before the connection it came from, on success and after a
			// wrapped SQLException alike.
			this.closeStatement(); // 关闭Statement, PreparedStatement或CallableStatement
			this.closeConnection(); // 关闭连接

		}

	}

	/**
	 * Bindings follow the placeholder order of UPDATE_DBDATE: name, value, then id in the WHERE
	 * clause. An id that matches no row changes nothing and raises no error, since the update
	 * count is ignored.
	 */
	public void store() throws DBDateDAOException, ConnectionDAOException {

		getConnection(); // 获得一个连接

		try {

			log.info("DBDateDAO.store().PrepareSQL = "
					+ DBDateSQLStatement.UPDATE_DBDATE);

			stmt = conn.prepareStatement(DBDateSQLStatement.UPDATE_DBDATE);

			stmt.setString(1, form.getDBDateName());
			stmt.setString(2, form.getDBDateValue());
			stmt.setString(3, form.getDBDateId());

			stmt.executeUpdate();

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DBDateSQLStatement.UPDATE_DBDATE + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());

		} finally {

			this.closeStatement(); // 关闭Statement, PreparedStatement或CallableStatement
			this.closeConnection(); // 关闭连接

		}

	}

	/**
	 * Deletes by the form's id alone; the form's name and value play no part.
	 */
	public void remove() throws DBDateDAOException, ConnectionDAOException {

		getConnection(); // 获得一个连接

		try {

			log.info("DBDateDAO.remove().PrepareSQL = "
					+ DBDateSQLStatement.DELETE_DBDATE);

			stmt = conn.prepareStatement(DBDateSQLStatement.DELETE_DBDATE);

			stmt.setString(1, form.getDBDateId());

			stmt.executeUpdate();

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DBDateSQLStatement.DELETE_DBDATE + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());

		} finally {

			this.closeStatement(); // 关闭Statement, PreparedStatement或CallableStatement
			this.closeConnection(); // 关闭连接

		}

	}

	/**
	 * Returns every row as a new DBDateForm in the order the database yields, as SELECT_ALL_DBDATE
	 * has no ORDER BY; an empty table gives an empty list, never null.
	 */
	public ArrayList getAllDBDate() throws DBDateDAOException,
			ConnectionDAOException {

		getConnection(); // 获得一个连接

		ArrayList al = new ArrayList();

		try {

			log.info("DBDateDAO.getAllDBDate().PrepareSQL = "
					+ DBDateSQLStatement.SELECT_ALL_DBDATE);

			stmt = conn.prepareStatement(DBDateSQLStatement.SELECT_ALL_DBDATE);

			result = stmt.executeQuery();

			while (result.next()) {

				// This local form shadows the field, so reading rows leaves the constructor's form
				// untouched.
				DBDateForm form = new DBDateForm(); // 初始化Form

				// Set the value of FORM
				form.setDBDateId(result.getString("DBDATEID"));
				form.setDBDateName(result.getString("DBDATENAME"));
				form.setDBDateValue(result.getString("DBDATEVALUE"));

				al.add(form); // 推入结果集

			}

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.getAllDBDate()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DBDateSQLStatement.SELECT_ALL_DBDATE + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());

		} finally {

			this.closeResultSet(); // 关闭ResultSet
			this.closeStatement(); // 关闭Statement, PreparedStatement或CallableStatement
			this.closeConnection(); // 关闭连接

		}

		return al;

	}

	/**
	 * Returns a list, not one form: no match gives an empty list, and each row sharing the id
	 * would appear.
	 */
	public ArrayList getDBDateById(String id) throws DBDateDAOException,
			ConnectionDAOException {

		getConnection(); // 获得一个连接

		ArrayList al = new ArrayList();

		try {

			log.info("DBDateDAO.getDBDateById().PrepareSQL = "
					+ DBDateSQLStatement.SELECT_DBDATE_BYID);

			stmt = conn
					.prepareStatement(DBDateSQLStatement.SELECT_DBDATE_BYID);

			stmt.setString(1, id);

			result = stmt.executeQuery();

			while (result.next()) {

				DBDateForm form = new DBDateForm(); // 初始化Form

				// Set the value of FORM
				form.setDBDateId(result.getString("DBDATEID"));
				form.setDBDateName(result.getString("DBDATENAME"));
				form.setDBDateValue(result.getString("DBDATEVALUE"));

				al.add(form); // 推入结果集

			}

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.getDBDateByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DBDateSQLStatement.SELECT_DBDATE_BYID + "]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());

		} finally {

			this.closeResultSet(); // 关闭ResultSet
			this.closeStatement(); // 关闭Statement, PreparedStatement或CallableStatement
			this.closeConnection(); // 关闭连接

		}

		return al;

	}

	/**
	 * Appends condition as written after SELECT_ALL_DBDATE, whose trailing space keeps the parts
	 * apart: "WHERE DBDATEID = '7'" yields "SELECT * FROM  APP_DBDATE WHERE DBDATEID = '7'". An
	 * empty condition returns the same rows as getAllDBDate.
	 */
	public ArrayList getDBDateByCond(String condition)
			throws DBDateDAOException, ConnectionDAOException {

		getConnection(); // 获得一个连接

		ArrayList al = new ArrayList();

		try {

			log.info("DBDateDAO.getDBDateByCond().PrepareSQL = "
					+ DBDateSQLStatement.SELECT_ALL_DBDATE + condition);

			stmt = conn.prepareStatement(DBDateSQLStatement.SELECT_ALL_DBDATE
					+ condition);

			result = stmt.executeQuery();

			while (result.next()) {

				DBDateForm form = new DBDateForm(); // 初始化Form

				// Set the value of FORM
				form.setDBDateId(result.getString("DBDATEID"));
				form.setDBDateName(result.getString("DBDATENAME"));
				form.setDBDateValue(result.getString("DBDATEVALUE"));

				al.add(form); // 推入结果集

			}

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.getDBDateByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DBDateSQLStatement.SELECT_ALL_DBDATE + condition
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {

			this.closeResultSet(); // 关闭ResultSet
			this.closeStatement(); // 关闭Statement, PreparedStatement或CallableStatement
			this.closeConnection(); // 关闭连接

		}

		return al;

	}

	/**
	 * The query must return columns labelled DBDATEID, DBDATENAME and DBDATEVALUE; a missing label
	 * makes getString throw, which surfaces as DBDateDAOException.
	 */
	public ArrayList runQuerySql(String sql) throws DBDateDAOException,
			ConnectionDAOException {

		getConnection(); // 获得一个连接

		ArrayList al = new ArrayList();

		try {

			log.info("DBDateDAO.runQuerySql().PrepareSQL = " + sql);

			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			while (result.next()) {

				DBDateForm form = new DBDateForm(); // 初始化Form

				// Set the value of FORM
				form.setDBDateId(result.getString("DBDATEID"));
				form.setDBDateName(result.getString("DBDATENAME"));
				form.setDBDateValue(result.getString("DBDATEVALUE"));

				al.add(form); // 推入结果集

			}

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());

		} finally {

			this.closeResultSet(); // 关闭ResultSet
			this.closeStatement(); // 关闭Statement, PreparedStatement或CallableStatement
			this.closeConnection(); // 关闭连接

		}

		return al;

	}

	/**
	 * Runs the given SQL through executeUpdate and discards the affected-row count.
	 */
	public void runUpdateSql(String sql) throws DBDateDAOException,
			ConnectionDAOException {

		getConnection(); // 获得一个连接

		try {

			log.info("DBDateDAO.runUpdateSql().PrepareSQL = " + sql);

			stmt = conn.prepareStatement(sql);

			stmt.executeUpdate();

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());

		} finally {

			this.closeStatement(); // 关闭Statement, PreparedStatement或CallableStatement
			this.closeConnection(); // 关闭连接

		}

	}

	/**
	 * Returns the count as text read from the first column, so 12 matching rows give "12"; the
	 * empty string comes back only when the query yields no row.
	 */
	public String getCountByCond(String condition) throws DBDateDAOException,
			ConnectionDAOException {

		getConnection(); // 获得一个连接

		String count = "";

		try {

			log.info("DBDateDAO.getCountByCond().PrepareSQL = "
					+ DBDateSQLStatement.COUNT_ALL_DBDATE + condition);

			stmt = conn.prepareStatement(DBDateSQLStatement.COUNT_ALL_DBDATE
					+ condition);

			result = stmt.executeQuery();

			// Metadata comes from the prepared statement; its column 1 is the COUNT(*) value.
			rsmd = stmt.getMetaData();

			while (result.next()) {

				count = result.getString(rsmd.getColumnName(1));

			}

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DBDateSQLStatement.COUNT_ALL_DBDATE + condition
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {

			this.closeStatement(); // 关闭Statement, PreparedStatement或CallableStatement
			this.closeConnection(); // 关闭连接

		}

		return count;

	}

	/**
	 * Flattens all rows into one list of strings, column by column, so 2 rows of 3 columns give 6
	 * entries and callers must know the column count to regroup them.
	 */
	public ArrayList simplexResult(String sql) throws DBDateDAOException,
			ConnectionDAOException {

		getConnection();

		ArrayList al = new ArrayList();

		try {

			log.info("DBDateDAO.simplexResult().PrepareSQL = " + sql);

			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			rsmd = stmt.getMetaData();

			while (result.next()) {

				for (int i = 0; i < rsmd.getColumnCount(); i++) {

					// JDBC columns are numbered from 1, hence i + 1 in a zero-based loop.
					al.add(result.getString(i + 1));

				} // for

			} // while

		} catch (SQLException se) {

			throw new DBDateDAOException(
					"[异常分析] 当调用DBDateDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());

		} finally {

			this.closeStatement();
			this.closeConnection();

		}

		return al;

	}

}

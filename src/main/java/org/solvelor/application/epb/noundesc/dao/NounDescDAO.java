/*
 * Reads and writes ADM_NOUNDESC rows through JDBC, using the statement texts in
 * NounDescSQLStatement. It shares the connection, statement, result and metadata fields inherited
 * from AbstractDAO. The operations follow one order: getConnection, prepare and execute, then
 * close the statement and connection in finally. An SQLException becomes a NounDescDAOException
 * carrying the SQL text. Writes bind values from the form given to the constructor, while the
 * query helpers map rows back into NounDescForm objects or plain strings. Because those fields are
 * per instance, one call must finish before the next starts on the same DAO.
 */
package org.solvelor.application.epb.noundesc.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.noundesc.bean.NounDescForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 数据项描述数据访问对象。<br>
 */
public class NounDescDAO extends AbstractDAO {

	/**
	 * NounDescForm实例
	 */
	private NounDescForm form = null;

	/**
	 * 根据传入的NounDescForm参数初始化NounDescDAO实例。<br>
	 * 
	 * @param form
	 *            数据项描述表单实例
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public NounDescDAO(NounDescForm form) throws ConnectionDAOException {
		// The form is kept for the write methods and runQuerySql; getInstance and getLogInstance
		// are inherited setup, run once per DAO.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * 保存数据项描述。<br>
	 * 
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public synchronized void create() throws NounDescDAOException,
			ConnectionDAOException {

		getConnection();
		// Prepare a statement to insert a record
		try {

			log.info("NounDescDAO.create().PrepareSQL = "
					+ NounDescSQLStatement.INSERT_NOUNDESC);
			stmt = conn.prepareStatement(NounDescSQLStatement.INSERT_NOUNDESC);

			// Values are bound in the order context, nouncd, nounname, so INSERT_NOUNDESC must
			// list its placeholders in that same order.
			stmt.setString(1, form.getContext());
			stmt.setString(2, form.getNouncd());
			stmt.setString(3, form.getNounname());

			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.insert()时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ NounDescSQLStatement.INSERT_NOUNDESC + "]"
							+ "\n[异常分析] 当前SQL参数为:[" + "\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs on success and failure alike, so the connection opened above is released even
			// when the insert throws.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 更新数据项描述。<br>
	 * 
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */

	public void store() throws NounDescDAOException, ConnectionDAOException {

		getConnection();

		// Prepare a statement to update a record
		try {
			log.info("NounDescDAO.store().PrepareSQL = "
					+ NounDescSQLStatement.UPDATE_NOUNDESC);
			stmt = conn.prepareStatement(NounDescSQLStatement.UPDATE_NOUNDESC);

			// Set the statement
			stmt.setString(1, form.getContext());
			stmt.setString(2, form.getNouncd());
			stmt.setString(3, form.getNounname());

			// nouncd is bound a second time for the fourth placeholder, which UPDATE_NOUNDESC must
			// use to select the row.
			stmt.setString(4, form.getNouncd());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.store()时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ NounDescSQLStatement.UPDATE_NOUNDESC + "]"
							+ "\n[异常分析] 当前SQL参数为:[" + "\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 删除数据项描述。<br>
	 * 
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public void remove() throws NounDescDAOException, ConnectionDAOException {

		getConnection();

		// Prepare a statement to delete records
		try {
			StringBuffer condition = new StringBuffer();
			// nouncd may hold several quoted, comma-separated codes; each becomes its own bound
			// value.
			ArrayList ids = splitIds(form.getNouncd());

			condition.append(" WHERE");

			condition.append(" nouncd IN (");
			// One placeholder per id, so two ids give WHERE nouncd IN (?,?).
			for (int i = 0; i < ids.size(); i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")"); // closing parenthesis to finish where clause

			log.info("NounDescDAO.remove().PrepareSQL = "
					+ NounDescSQLStatement.DELETE_NOUNDESC
					+ condition.toString());
			stmt = conn.prepareStatement(NounDescSQLStatement.DELETE_NOUNDESC
					+ condition.toString());
			// JDBC parameter indexes start at 1, hence i + 1.
			for (int i = 0; i < ids.size(); i++) {
				stmt.setString(i + 1, (String) ids.get(i));
			}
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.remove()时发生异常:" + "\n[异常分析] 当前SQL语句为:["
							+ NounDescSQLStatement.DELETE_NOUNDESC + "]"
							+ "\n[异常分析] 当前SQL参数为:[" + "\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 将逗号分隔的数据项编码拆分为列表，去除两端的单引号。<br>
	 */
	private static ArrayList splitIds(String ids) {
		ArrayList list = new ArrayList();
		// split drops trailing empty strings, and a null or empty input yields a single empty id.
		String[] parts = (ids == null ? "" : ids).split(",");
		for (int i = 0; i < parts.length; i++) {
			String id = parts[i].trim();
			// Only ids wrapped in single quotes are unwrapped, and doubled quotes inside them
			// collapse to one, undoing escaping of the kind escapeSql produces. For example,
			// 'B''C' gives B'C, while an unquoted A stays A.
			if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
				id = id.substring(1, id.length() - 1).replaceAll("''", "'");
			}
			list.add(id);
		}
		return list;
	}

	/**
	 * 查询所有数据项描述。<br>
	 * 
	 * @return 所有数据项描述
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public ArrayList getAllNounDesc() throws NounDescDAOException,
			ConnectionDAOException {
		// Goes through runQuerySql, so the getQuerySQL rewriting with this DAO's form applies here
		// too.
		return runQuerySql(NounDescSQLStatement.SELECT_ALL_NOUNDESC);
	}

	/**
	 * 查询指定ID的数据项描述。<br>
	 * 
	 * @param id
	 *            数据项描述ID
	 * @return 指定ID的数据项描述
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public ArrayList getNounDescById(String id) throws NounDescDAOException,
			ConnectionDAOException {
		// Unlike runQuerySql, the id is bound as a parameter and the SQL is not passed through
		// getQuerySQL.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("NounDescDAO.getNounDescById().PrepareSQL = "
					+ NounDescSQLStatement.SELECT_NOUNDESC_BYID);

			stmt = conn
					.prepareStatement(NounDescSQLStatement.SELECT_NOUNDESC_BYID);

			stmt.setString(1, id);

			result = stmt.executeQuery();

			NounDescForm form;

			while (result.next()) {
				form = new NounDescForm();
				form.setContext(result.getString("context"));
				form.setNouncd(result.getString("nouncd"));
				form.setNounname(result.getString("nounname"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.getNounDescByID(String id)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ NounDescSQLStatement.SELECT_NOUNDESC_BYID + "]"
							+ "\n[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The result set is closed before its statement, then the connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 根据条件查询所有数据项描述。<br>
	 * 
	 * @param condition
	 *            查询条件
	 * @return 所有数据项描述
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public ArrayList getNounDescByCond(String condition)
			throws NounDescDAOException, ConnectionDAOException {
		// condition is appended with no separator, so it must bring its own leading space.
		return runQuerySql(NounDescSQLStatement.SELECT_ALL_NOUNDESC
				+ condition);
	}

	/**
	 * 使用传入的条件生成执行查询，并返回结果数据。<br>
	 * 
	 * @param sql
	 *            查询SQL语句
	 * @return 查询结果数据
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public ArrayList runQuerySql(String sql) throws NounDescDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The caller's SQL is rewritten by the inherited getQuerySQL using this DAO's form before
		// it runs. The logged and reported text is the rewritten one.
		String querySQL = getQuerySQL(sql, this.form);

		try {
			log.info("NounDescDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			// This local shadows the form field, so inside the loop form means the row being
			// built, not the constructor's form.
			NounDescForm form;
			while (result.next()) {
				form = new NounDescForm();
				form.setContext(result.getString("context"));
				form.setNouncd(result.getString("nouncd"));
				form.setNounname(result.getString("nounname"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.runQuerySql(String sql)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 执行更改数据的SQL语句。<br>
	 * 
	 * @param sql
	 *            需要执行更改数据的SQL语句
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public void runUpdateSql(String sql) throws NounDescDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("NounDescDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.runUpdateSql(String sql)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 获取某条件下NounDesc数量。<br>
	 * 
	 * @param condition
	 *            查询条件
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public String getCountByCond(String condition) throws NounDescDAOException,
			ConnectionDAOException {
		getConnection();

		// Stays empty when the query returns no rows; with several rows, the last row's first
		// column is the one returned.
		String count = "";

		try {
			log.info("NounDescDAO.getCountByCond().PrepareSQL = "
					+ NounDescSQLStatement.COUNT_ALL_NOUNDESC + condition);
			stmt = conn.prepareStatement(
					NounDescSQLStatement.COUNT_ALL_NOUNDESC + condition);

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// The first column is looked up by its metadata name rather than by index.
				count = result.getString(rsmd.getColumnName(1));
			}

		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.getCountByCond(String condition)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ NounDescSQLStatement.COUNT_ALL_NOUNDESC
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 获取NounDesc数量。<br>
	 * 
	 * @throws NounDescDAOException
	 *             NounDescDAO异常
	 * @throws ConnectionDAOException
	 *             打开数据库连接异常
	 */
	public String getCount() throws NounDescDAOException,
			ConnectionDAOException {
		getConnection();

		String count = "0";

		String countSQL = getCountSQL();

		// Returning here skips the try, so the connection opened above is closed explicitly, and
		// the result is 0.
		if (countSQL == null || countSQL.equals("")) {
			closeConnection();
			return count;
		}

		try {
			log.info("NounDescDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.getCount()时发生异常:" + "\n[异常分析] 当前SQL语句为:["
							+ countSQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 执行查询，按行依次返回所有列的值。<br>
	 */
	public ArrayList simplexResult(String sql) throws NounDescDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("NounDescDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Rows are flattened in order: two rows of three columns give six strings, first row
			// first, with no row boundaries kept.
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.simplexResult(String sql)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 执行查询，每行结果作为一个字符串数组返回。<br>
	 */
	public ArrayList multiResult(String sql) throws NounDescDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("NounDescDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// The column count is read once, and each row becomes its own String array, so rows
			// stay separate.
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.multiResult(String sql)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 调用存储过程，返回输出参数的值（空值返回空字符串）。<br>
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws NounDescDAOException,
			ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// One placeholder per input and output parameter, so procedure P with two inputs and one
		// output gives call P(?,?,?). With no parameters, no parentheses are added and the text is
		// just call P.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}
		try {
			// Here getConnection sits inside the try, so the finally block also runs if opening
			// the connection fails.
			getConnection();
			log.info("NounDescDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// Outputs follow the inputs: with two inputs, the first output is parameter 3,
				// registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1,
						java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null output is returned as an empty string, so outParams holds no nulls after
				// a successful call.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1));
			}
		} catch (SQLException se) {
			throw new NounDescDAOException(
					"[异常分析] 当调用NounDescDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:[" + prepareName.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}

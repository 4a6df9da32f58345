/*
 * Reads and changes rows of one table through plain JDBC on top of the inherited AbstractDAO. Each
 * public method either delegates to runQuerySql or opens a connection with getConnection, prepares
 * one statement, runs it and closes the statement and connection in a finally block, rethrowing
 * SQLException as WfDataOperStatDAOException carrying the SQL text. create, store, remove and
 * getWfDataOperStatById bind values from the form given to the constructor, while the query, count
 * and procedure methods run SQL that callers pass in or that the method builds. The conn, stmt,
 * result, rsmd and cStmt fields are inherited and shared by the methods, so calls on one instance
 * must not overlap.
 */
package org.solvelor.application.epb.wfdataoperstat.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstat.bean.WfDataOperStatForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDataOperStatDAO extends AbstractDAO {

	/**
	 * Source of every key and value bound in create, store, remove and getWfDataOperStatById, and
	 * the form that runQuerySql hands to getQuerySQL; only the constructor sets it.
	 */
	private WfDataOperStatForm form = null;

	/**
	 * 操作数据的构造函数
	 * 
	 * @param form
	 * @throws ConnectionDAOException
	 */
	public WfDataOperStatDAO(WfDataOperStatForm form)
			throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * 插入数据
	 * 
	 * @throws WfDataOperStatDAOException
	 */
	public synchronized void create() throws WfDataOperStatDAOException,
			ConnectionDAOException {
		// getConnection is called before the try, so if it throws ConnectionDAOException the
		// finally block is not reached; every method here follows this order except callProcedure.
		getConnection();
		try {
			log
					.info("WfDataOperStatDAO.create().PrepareSQL = "
							+ WfDataOperStatSQLStatement.INSERT_WFDATAOPERSTAT);
			stmt = conn
					.prepareStatement(WfDataOperStatSQLStatement.INSERT_WFDATAOPERSTAT);
			// Positions 1 to 6 take acnodeid, dataid, nodeopercodeid, nodeoperid, postil and
			// wfinstid in that order, so the column list in INSERT_WFDATAOPERSTAT has to follow
			// the same order.
			stmt.setString(1, form.getAcnodeid());
			stmt.setString(2, form.getDataid());
			stmt.setString(3, form.getNodeopercodeid());
			stmt.setString(4, form.getNodeoperid());
			stmt.setString(5, form.getPostil());
			stmt.setString(6, form.getWfinstid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message reports the form's toString() as the parameter list and includes the
			// driver message through se.toString(); the SQLException itself is passed on only as
			// text.
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ WfDataOperStatSQLStatement.INSERT_WFDATAOPERSTAT
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			// Closing runs whether executeUpdate succeeded or threw, statement first and then
			// connection, before any wrapped exception leaves the method.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 更新数据
	 * 
	 * @throws WfDataOperStatDAOException
	 */
	public void store() throws WfDataOperStatDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log
					.info("WfDataOperStatDAO.store().PrepareSQL = "
							+ WfDataOperStatSQLStatement.UPDATE_WFDATAOPERSTAT);
			stmt = conn
					.prepareStatement(WfDataOperStatSQLStatement.UPDATE_WFDATAOPERSTAT);
			// Positions 1 to 6 repeat the order used by create; positions 7 to 10 bind acnodeid,
			// dataid, nodeoperid and wfinstid a second time, so UPDATE_WFDATAOPERSTAT needs ten
			// placeholders, while nodeopercodeid and postil are bound only once.
			stmt.setString(1, form.getAcnodeid());
			stmt.setString(2, form.getDataid());
			stmt.setString(3, form.getNodeopercodeid());
			stmt.setString(4, form.getNodeoperid());
			stmt.setString(5, form.getPostil());
			stmt.setString(6, form.getWfinstid());
			stmt.setString(7, form.getAcnodeid());
			stmt.setString(8, form.getDataid());
			stmt.setString(9, form.getNodeoperid());
			stmt.setString(10, form.getWfinstid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ WfDataOperStatSQLStatement.UPDATE_WFDATAOPERSTAT
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 删除相应的信息
	 * 
	 * @throws WfDataOperStatDAOException
	 */
	public void remove() throws WfDataOperStatDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			// Each of the four key fields may hold a comma-separated list, and each becomes its
			// own IN test, joined by AND, so a row is deleted when every column equals any of its
			// listed values. Example: acnodeid "a,b" with single values in the other three gives
			// WHERE acnodeid IN (?,?) AND dataid IN (?) AND nodeoperid IN (?) AND wfinstid IN (?)
			// and five bound values.
			ArrayList params = new ArrayList();
			StringBuffer condition = new StringBuffer();
			// Every appended piece starts with a space, because the condition is pasted directly
			// after DELETE_WFDATAOPERSTAT.
			condition.append(" WHERE");
			appendInCondition(condition, params, "acnodeid", form.getAcnodeid());
			condition.append(" AND");
			appendInCondition(condition, params, "dataid", form.getDataid());
			condition.append(" AND");
			appendInCondition(condition, params, "nodeoperid", form.getNodeoperid());
			condition.append(" AND");
			appendInCondition(condition, params, "wfinstid", form.getWfinstid());
			log
					.info("WfDataOperStatDAO.remove().PrepareSQL = "
							+ WfDataOperStatSQLStatement.DELETE_WFDATAOPERSTAT
							+ condition.toString());
			stmt = conn
					.prepareStatement(WfDataOperStatSQLStatement.DELETE_WFDATAOPERSTAT
							+ condition.toString());
			// params holds values in the order their placeholders were appended, so the i-th value
			// goes to position i + 1.
			for (int i = 0; i < params.size(); i++) {
				stmt.setString(i + 1, (String) params.get(i));
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ WfDataOperStatSQLStatement.DELETE_WFDATAOPERSTAT
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Appends " column IN (?,?,...)" with one placeholder per item from splitInList and adds the
	 * items to params in the same order, keeping placeholders and values aligned. Since
	 * splitInList returns at least one item, the list inside IN is never empty.
	 */
	private static void appendInCondition(StringBuffer condition,
			ArrayList params, String column, String values) {
		ArrayList items = splitInList(values);
		condition.append(" ").append(column).append(" IN (");
		for (int i = 0; i < items.size(); i++) {
			condition.append(i == 0 ? "?" : ",?");
			params.add(items.get(i));
		}
		condition.append(")");
	}

	/**
	 * Splits a comma-separated list while honouring single quotes: inside quotes, commas and
	 * spaces are kept and a doubled quote becomes one quote; the quote marks themselves are
	 * dropped; outside quotes, whitespace is removed. Example: "'a,b', c" gives [a,b] and [c], and
	 * "'it''s'" gives [it's].
	 */
	private static ArrayList splitInList(String values) {
		ArrayList items = new ArrayList();
		// A null field yields one null item, so the caller still writes IN (?) and binds null
		// there.
		if (values == null) {
			items.add(null);
			return items;
		}
		StringBuffer item = new StringBuffer();
		boolean quoted = false;
		for (int i = 0; i < values.length(); i++) {
			char c = values.charAt(i);
			if (c == '\'') {
				if (quoted && i + 1 < values.length()
						&& values.charAt(i + 1) == '\'') {
					item.append(c);
					i++;
				} else {
					quoted = !quoted;
				}
			} else if (c == ',' && !quoted) {
				items.add(item.toString());
				item.setLength(0);
			} else if (quoted || !Character.isWhitespace(c)) {
				item.append(c);
			}
		}
		// The item in progress is added after the loop, so an empty string gives one empty item
		// and a trailing comma adds an empty last item: "a," gives "a" and "".
		items.add(item.toString());
		return items;
	}

	/**
	 * 返回所有的表中内容
	 * 
	 * @throws WfDataOperStatDAOException
	 */
	public ArrayList getAllWfDataOperStat() throws WfDataOperStatDAOException,
			ConnectionDAOException {
		// Delegates to runQuerySql, so the text also passes through getQuerySQL with this DAO's
		// form before it runs.
		return runQuerySql(WfDataOperStatSQLStatement.SELECT_ALL_WFDATAOPERSTAT);
	}

	/**
	 * 根据主键返回相应的表的内容
	 * 
	 * @param id
	 *            主键
	 * @throws WfDataOperStatDAOException
	 */
	public ArrayList getWfDataOperStatById(String id)
			throws WfDataOperStatDAOException, ConnectionDAOException {
		// id binds the first placeholder and the other three come from the constructor's form, so
		// dataid, nodeoperid and wfinstid must be set there before this call.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("WfDataOperStatDAO.getWfDataOperStatById().PrepareSQL = "
							+ WfDataOperStatSQLStatement.SELECT_WFDATAOPERSTAT_BYID);
			stmt = conn
					.prepareStatement(WfDataOperStatSQLStatement.SELECT_WFDATAOPERSTAT_BYID);
			stmt.setString(1, id);
			stmt.setString(2, this.form.getDataid());
			stmt.setString(3, this.form.getNodeoperid());
			stmt.setString(4, this.form.getWfinstid());
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, which is why the bindings above say
				// this.form; each row gets a new form with six columns copied by name.
				WfDataOperStatForm form = new WfDataOperStatForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setDataid(result.getString("dataid"));
				form.setNodeopercodeid(result.getString("nodeopercodeid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setPostil(result.getString("postil"));
				form.setWfinstid(result.getString("wfinstid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.getWfDataOperStatByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ WfDataOperStatSQLStatement.SELECT_WFDATAOPERSTAT_BYID
							+ "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The result set is closed before its statement, and the statement before the
			// connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据条件查询
	 * 
	 * @param condition
	 *            条件语句
	 * @throws WfDataOperStatDAOException
	 */
	public ArrayList getWfDataOperStatByCond(String condition)
			throws WfDataOperStatDAOException, ConnectionDAOException {
		// condition is appended right after SELECT_ALL_WFDATAOPERSTAT with nothing between them,
		// so it must carry its own leading space and WHERE keyword as needed.
		return runQuerySql(WfDataOperStatSQLStatement.SELECT_ALL_WFDATAOPERSTAT
				+ condition);
	}

	/**
	 * 直接执行sql语句
	 * 
	 * @param sql
	 *            语句
	 * @throws WfDataOperStatDAOException
	 */
	public ArrayList runQuerySql(String sql)
			throws WfDataOperStatDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// sql and the form go through the inherited getQuerySQL before preparing, and the logged
		// and reported text is its result rather than sql itself.
		String querySQL = getQuerySQL(sql, this.form);
		try {
			log.info("WfDataOperStatDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			// Each row is read by the six column names below, so a query whose result lacks one of
			// them fails with SQLException.
			while (result.next()) {
				WfDataOperStatForm form = new WfDataOperStatForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setDataid(result.getString("dataid"));
				form.setNodeopercodeid(result.getString("nodeopercodeid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setPostil(result.getString("postil"));
				form.setWfinstid(result.getString("wfinstid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 更新数据
	 * 
	 * @throws WfDataOperStatDAOException
	 */
	public void runUpdateSql(String sql) throws WfDataOperStatDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("WfDataOperStatDAO.runUpdateSql().PrepareSQL = " + sql);
			// The caller's text is prepared without placeholders and run as given; the update
			// count is not returned.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 获取符合条件的条目数
	 * 
	 * @param condition
	 *            条件
	 * @throws WfDataOperStatDAOException
	 */
	public String getCountByCond(String condition)
			throws WfDataOperStatDAOException, ConnectionDAOException {
		// count stays "" when the query returns no row; otherwise it ends as the first column of
		// the last row, looked up by the column name the metadata reports.
		getConnection();
		String count = "";
		try {
			log
					.info("WfDataOperStatDAO.getCountByCond().PrepareSQL = "
							+ WfDataOperStatSQLStatement.COUNT_ALL_WFDATAOPERSTAT
							+ condition);
			stmt = conn
					.prepareStatement(WfDataOperStatSQLStatement.COUNT_ALL_WFDATAOPERSTAT
							+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ WfDataOperStatSQLStatement.COUNT_ALL_WFDATAOPERSTAT
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 获取符合条件的条目数
	 * 
	 * @throws WfDataOperStatDAOException
	 */
	public String getCount() throws WfDataOperStatDAOException,
			ConnectionDAOException {
		// Starts at "0" and returns it unchanged when getCountSQL gives null or an empty string,
		// after closing the connection opened here.
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("WfDataOperStatDAO.getCount().PrepareSQL = "
						+ countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new WfDataOperStatDAOException(
						"[异常分析] 当调用WfDataOperStatDAO.getCount()时发生异常:\n"
								+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
								+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			// This branch has no try/finally, so the connection opened at the top is closed here
			// by hand.
			closeConnection();
		}
		return count;
	}

	/**
	 * 简单的查询，结果只有一个字段的内容，此时返回ArrayList
	 * 
	 * @param sql
	 *            SQL语句
	 * @return result 结果集
	 */
	public ArrayList simplexResult(String sql)
			throws WfDataOperStatDAOException, ConnectionDAOException {
		// Every column of every row goes into one flat list, row by row: two rows of (a, b) give
		// [a, b, a, b], so a one-column query yields one entry per row.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDataOperStatDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 简单的查询，结果有多个字段的内容，此时返回ArrayList，其中结果由String[]组成
	 * 
	 * @param sql
	 *            SQL语句
	 * @return result 结果集
	 */
	public ArrayList multiResult(String sql) throws WfDataOperStatDAOException,
			ConnectionDAOException {
		// Each row becomes a String[] sized by the column count, which is read once before the
		// loop; values keep their column order.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("WfDataOperStatDAO.multiResult().PrepareSQL = "
							+ sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.multiResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws WfDataOperStatDAOException,
			ConnectionDAOException {
		// Builds the call text with one ? per in and out parameter, inputs at positions 1 to n and
		// outputs at n + 1 to n + m. Example: two inputs and one output give "call name(?,?,?)"
		// with the output at position 3; with no parameters at all, no parentheses are written.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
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
			// Here getConnection sits inside the try, so the finally block closes the callable
			// statement and the connection even when opening the connection fails.
			getConnection();
			log.info("WfDataOperStatDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			// 设置传入参数值
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			// 设置传出参数值
			for (int i = 0; i < outParamsLength; i++) {
				// Every output parameter is registered as VARCHAR, so outputs come back as
				// strings.
				cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
			}
			cStmt.execute();
			// 获取传出参数值
			for (int i = 0; i < outParamsLength; i++) {
				// A null output becomes an empty string, so the returned array of outParamsLength
				// entries has no nulls once execute succeeds.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new WfDataOperStatDAOException(
					"[异常分析] 当调用WfDataOperStatDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}

}

/*
 * Reads and writes state rows for one StateForm: each database call takes a connection with the
 * inherited getConnection, runs one statement and closes the statement and connection in its
 * finally block before returning. The statement, result set, metadata and callable-statement
 * handles live in inherited instance fields, so the next call on the same DAO replaces them.
 * create, store, remove and getStateById bind values from the form given to the constructor.
 * runUpdateSql, simplexResult, multiResult and getCountByCond run SQL text built by the caller.
 * Every SQLException becomes a StateDAOException whose message carries the SQL text and, for
 * create, store and remove, the form's text.
 */
package org.solvelor.application.epb.state.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.state.bean.StateForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 数据状态访问类 (app_appdatastat)
 */
public class StateDAO extends AbstractDAO {

	/**
	 * Kept by reference from the constructor, so field changes made to the same StateForm object
	 * between calls show up in later create, store, remove and getStateById calls.
	 */
	private StateForm form = null;

	/**
	 * A null form is accepted here, but create, store, remove and getStateById then throw
	 * NullPointerException when they read it.
	 */
	public StateDAO(StateForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * 添加数据状态.
	 */
	public synchronized void create() throws StateDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("StateDAO.create().PrepareSQL = "
					+ StateSQLStatement.INSERT_STATE);
			stmt = conn.prepareStatement(StateSQLStatement.INSERT_STATE);
			// Parameters bind in the order appdataid, statid, stattypeid, statchgtime, statkind,
			// stattypename, statval, which must match the placeholder order in INSERT_STATE.
			stmt.setString(1, this.form.getAppdataid());
			stmt.setString(2, this.form.getStatid());
			stmt.setString(3, this.form.getStattypeid());
			stmt.setString(4, this.form.getStatchgtime());
			stmt.setString(5, this.form.getStatkind());
			stmt.setString(6, this.form.getStattypename());
			stmt.setString(7, this.form.getStatval());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ StateSQLStatement.INSERT_STATE + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + this.form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs on success and on failure, so the connection taken at the top is released even
			// when the insert throws.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 更新数据状态.
	 */
	public void store() throws StateDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("StateDAO.store().PrepareSQL = "
					+ StateSQLStatement.UPDATE_STATE);
			stmt = conn.prepareStatement(StateSQLStatement.UPDATE_STATE);
			stmt.setString(1, this.form.getAppdataid());
			stmt.setString(2, this.form.getStatid());
			stmt.setString(3, this.form.getStattypeid());
			stmt.setString(4, this.form.getStatchgtime());
			stmt.setString(5, this.form.getStatkind());
			stmt.setString(6, this.form.getStattypename());
			stmt.setString(7, this.form.getStatval());
			// Placeholders eight to ten bind appdataid, statid and stattypeid again after the
			// seven values, so UPDATE_STATE needs ten placeholders with those three last.
			stmt.setString(8, this.form.getAppdataid());
			stmt.setString(9, this.form.getStatid());
			stmt.setString(10, this.form.getStattypeid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ StateSQLStatement.UPDATE_STATE + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + this.form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

	}

	/**
	 * 根据主键删除数据状态.
	 */
	public void remove() throws StateDAOException, ConnectionDAOException {
		getConnection();
		try {
			StringBuffer condition = new StringBuffer();
			ArrayList params = new ArrayList();
			// Each key field may hold a comma-separated list, parsed by parseInList; a null field
			// gives a one-element list holding null.
			ArrayList appdataids = parseInList(this.form.getAppdataid());
			ArrayList statids = parseInList(this.form.getStatid());
			ArrayList stattypeids = parseInList(this.form.getStattypeid());
			condition.append(" WHERE");
			// each appdataid goes with the statid and stattypeid at the same place, and a single id with every other
			int rows = Math.max(appdataids.size(), Math.max(statids.size(), stattypeids.size()));
			// Example: appdataid "a,b", statid "s" and stattypeid "t" give rows = 2, the condition
			// WHERE (appdataid = ? AND statid = ? AND stattypeid = ?) OR (...) and the parameters
			// a, s, t, b, s, t. Two lists longer than one must have the same length, or get throws
			// IndexOutOfBoundsException.
			for (int i = 0; i < rows; i++) {
				condition.append(i == 0 ? " (" : " OR (").append("appdataid = ? AND statid = ? AND stattypeid = ?)");
				params.add(appdataids.get(appdataids.size() == 1 ? 0 : i));
				params.add(statids.get(statids.size() == 1 ? 0 : i));
				params.add(stattypeids.get(stattypeids.size() == 1 ? 0 : i));
			}
			log
					.info("StateDAO.remove().PrepareSQL = "
							+ StateSQLStatement.DELETE_STATE
							+ condition.toString());
			stmt = conn.prepareStatement(StateSQLStatement.DELETE_STATE
					+ condition.toString());
			// Binds in the order collected above, three per row, so position i + 1 lines up with
			// the i-th placeholder in the condition.
			for (int i = 0; i < params.size(); i++) {
				stmt.setString(i + 1, (String) params.get(i));
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ StateSQLStatement.DELETE_STATE + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + this.form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 解析逗号分隔的取值列表, 支持单引号括起的值.
	 */
	private static ArrayList parseInList(String list) {
		ArrayList values = new ArrayList();
		// Null gives [null] rather than an empty list, so remove still builds one row and binds
		// null.
		if (list == null) {
			values.add(null);
			return values;
		}
		StringBuffer item = new StringBuffer();
		boolean quoted = false;
		boolean inQuote = false;
		// Example: "'x,y' , z" gives ["x,y", "z"]. The comma inside the quotes stays, the space
		// after the closing quote is skipped, and the unquoted " z" is trimmed.
		for (int i = 0; i < list.length(); i++) {
			char c = list.charAt(i);
			if (inQuote) {
				if (c == '\'') {
					// A doubled quote inside quotes stands for one quote character, so 'it''s'
					// gives it's.
					if (i + 1 < list.length() && list.charAt(i + 1) == '\'') {
						item.append('\'');
						i++;
					} else {
						inQuote = false;
					}
				} else {
					item.append(c);
				}
			} else if (c == '\'') {
				inQuote = true;
				quoted = true;
				// Any text gathered before an opening quote is dropped, so x'a' gives a.
				item.setLength(0);
			} else if (c == ',') {
				values.add(quoted ? item.toString() : item.toString().trim());
				item.setLength(0);
				quoted = false;
			} else if (!quoted || !Character.isWhitespace(c)) {
				item.append(c);
			}
		}
		// The last item is always added, so an empty string gives [""] and a trailing comma adds
		// an empty item, as "a," gives ["a", ""].
		values.add(quoted ? item.toString() : item.toString().trim());
		return values;
	}

	/**
	 * 获取所有的数据状态信息.
	 */
	public ArrayList getAllState() throws StateDAOException,
			ConnectionDAOException {

		return runQuerySql(StateSQLStatement.SELECT_ALL_STATE);
	}

	/**
	 * 根据主键获得数据状态的详细信息.
	 */
	public ArrayList getStateById(String id) throws StateDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("StateDAO.getStateById().PrepareSQL = "
					+ StateSQLStatement.SELECT_STATE_BYID);
			stmt = conn.prepareStatement(StateSQLStatement.SELECT_STATE_BYID);
			// Only the appdataid comes from the argument; statid and stattypeid still come from
			// the form held by this DAO.
			stmt.setString(1, id);
			stmt.setString(2, this.form.getStatid());
			stmt.setString(3, this.form.getStattypeid());
			result = stmt.executeQuery();
			while (result.next()) {
				// A new StateForm for each row; this local shadows the field, which stays
				// unchanged.
				StateForm form = new StateForm();
				form.setAppdataid(result.getString("appdataid"));
				form.setStatid(result.getString("statid"));
				form.setStattypeid(result.getString("stattypeid"));
				form.setStatchgtime(result.getString("statchgtime"));
				form.setStatkind(result.getString("statkind"));
				form.setStattypename(result.getString("stattypename"));
				form.setStatval(result.getString("statval"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.getStateByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ StateSQLStatement.SELECT_STATE_BYID + "]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据复合条件获得数据状态详细信息.
	 */
	public ArrayList getStateByCond(String condition)
			throws StateDAOException, ConnectionDAOException {

		// The condition is appended with no separator added between it and SELECT_ALL_STATE.
		return runQuerySql(StateSQLStatement.SELECT_ALL_STATE
				+ condition);
	}

	/**
	 * 根据条件查询相应的数据状态信息.
	 * 
	 * @param sql需要查询的SQL语句
	 *            返回值为StateForm的ArrayList集合
	 */
	public ArrayList runQuerySql(String sql) throws StateDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The SQL is first passed to the inherited getQuerySQL together with this DAO's form. The
		// returned text is what gets logged, run and reported on failure.
		String querySQL = getQuerySQL(sql, this.form);
		try {
			log.info("StateDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			// Each row must supply the seven columns read below by name; rows map one to one onto
			// StateForm objects.
			while (result.next()) {
				StateForm form = new StateForm();
				form.setAppdataid(result.getString("appdataid"));
				form.setStatid(result.getString("statid"));
				form.setStattypeid(result.getString("stattypeid"));
				form.setStatchgtime(result.getString("statchgtime"));
				form.setStatkind(result.getString("statkind"));
				form.setStattypename(result.getString("stattypename"));
				form.setStatval(result.getString("statval"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.runQuerySql(String sql)时发生异常:\n"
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
	 * 批量更新数据状态信息.
	 * 
	 * @param sql需要更新的SQL语句
	 */
	public void runUpdateSql(String sql) throws StateDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("StateDAO.runUpdateSql().PrepareSQL = " + sql);
			// The caller's text runs as it is, with no parameters bound, so any values in it must
			// already be escaped, as State.removeByDataId does by doubling quotes.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 根据简单条件查询数据库中数据状态信息条数.
	 */
	public String getCountByCond(String condition) throws StateDAOException,
			ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log.info("StateDAO.getCountByCond().PrepareSQL = "
					+ StateSQLStatement.COUNT_ALL_STATE + condition);
			// The condition is appended with no separator; BaseState passes an empty string, which
			// runs COUNT_ALL_STATE alone.
			stmt = conn.prepareStatement(StateSQLStatement.COUNT_ALL_STATE
					+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// The value is read by the first column's name. With several rows the last one wins,
			// and with none the result stays the empty string.
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ StateSQLStatement.COUNT_ALL_STATE + condition
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 根据复杂SQL条件获取查询的数据条数.
	 * 
	 * @return 数据条数字符串, 计数SQL为空时返回"0"
	 */
	public String getCount() throws StateDAOException, ConnectionDAOException {
		getConnection();
		// Stays "0" both when no count SQL is set and when the query returns no rows.
		String count = "0";
		String countSQL = getCountSQL();
		// getConnection has already run, so the else branch closes the connection when the
		// inherited getCountSQL gives null or an empty string, and "0" is returned without a
		// query.
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("StateDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new StateDAOException(
						"[异常分析] 当调用StateDAO.getCount()时发生异常:\n"
								+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
								+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			closeConnection();
		}

		return count;
	}

	/**
	 * 执行SQL语句返回一个简单结果集.
	 * 
	 * 所有数据的各列值依次放入同一个列表
	 */
	public ArrayList simplexResult(String sql) throws StateDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("StateDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Every column of every row goes into one flat list: two rows of two columns give
			// [r1c1, r1c2, r2c1, r2c2]. State.getStateValue selects one column, so each entry
			// there is one row's value.
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 执行SQL语句返回一个复合结果集.
	 * 
	 * @return 每条数据为一个String[], 按列顺序存放各列的值
	 */
	public ArrayList multiResult(String sql) throws StateDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("StateDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				// One String[] per row, sized by the column count read once before the loop.
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.multiResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 调用数据库中的存储过程.
	 * 
	 * @param procedureName为数据库中存储过程名称
	 * @param inParams为存储过程输入参数
	 * @param outParamsLength为存储过程输出参数个数
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws StateDAOException,
			ConnectionDAOException {
		// 拼接形如 call name(?,?,...) 的调用语句, 输入参数在前, 输出参数在后
		String[] outParams = new String[outParamsLength];
		// With three inParams and outParamsLength 0 this builds call name(?,?,?). With no
		// parameters at all the loop adds nothing and the text is just call name. A null inParams
		// throws NullPointerException here, before any connection is taken.
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		for (int i = 0; i < (inParams.length + outParamsLength); i++) {
			if (i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if (i == (inParams.length + outParamsLength - 1)) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}
		try {
			// getConnection sits inside the try, so the finally block also runs when getConnection
			// itself fails.
			getConnection();
			log.info("StateDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			// Inputs take positions 1 to inParams.length and outputs follow them, registered as
			// VARCHAR.
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				cStmt
						.registerOutParameter(inParams.length + i + 1,
								Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// Null outputs are returned as empty strings, so a filled array holds no null.
				outParams[i] = ((cStmt.getString(inParams.length + i + 1) == null) ? ""
						: cStmt.getString(inParams.length + i + 1));
			}
		} catch (SQLException se) {
			throw new StateDAOException(
					"[异常分析] 当调用StateDAO.callProcedure(String procedureName,"
							+ "String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + prepareName.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}

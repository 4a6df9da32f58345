/*
 * Reads and writes action-to-resource records through JDBC: inserts, updates and deletes go to the
 * adt_ap_res_action table, and reads come from the v_adt_ap_res_action view. The form given to the
 * constructor supplies the values for create, store and remove, while each query builds a fresh
 * AdtApResActionForm, array or string list per row. Every method opens a connection with
 * getConnection and works through the inherited conn, stmt, result, rsmd and cStmt fields.
 * Statement and connection are closed in finally, and every SQLException becomes an
 * AdtApResActionDAOException carrying the SQL text. Only create is synchronized, although all
 * methods share the same inherited statement fields.
 */
package org.solvelor.application.epb.adtapresaction.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.adtapresaction.bean.AdtApResActionForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 功能描述:资源动作表DAO 详细描述:无。
 */

public class AdtApResActionDAO extends AbstractDAO {

	/**
	 * 定义AdtApResActionForm表单
	 */
	private AdtApResActionForm form = null;

	/**
	 * Constructor 用参数form来初始化新创建的AdtApResActionDAO对象实例
	 * 
	 * @param form
	 *            新创建的AdtApResActionDAO类的表单属性
	 */
	public AdtApResActionDAO(AdtApResActionForm form)
			throws ConnectionDAOException {
		// The form is kept for the write methods and for getQuerySQL in runQuerySql; getInstance
		// and getLogInstance run here, before any method below touches conn or log.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * FUNCTION: 同步插入 功能描述 无
	 */
	public synchronized void create() throws AdtApResActionDAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			/* 预备SQL插入语句 */
			log.info("AdtApResActionDAO.create().PrepareSQL = "
					+ AdtApResActionSQLStatement.INSERT_ADTAPRESACTION);
			// Parameters bind in the INSERT column order: actionid, actionlevelid, ap_actionid,
			// ap_resid.
			stmt = conn
					.prepareStatement(AdtApResActionSQLStatement.INSERT_ADTAPRESACTION);
			/* 获取AdtApResActionDAO.form表单的值,保存到数据库中 */
			stmt.setString(1, form.getActionid());
			stmt.setString(2, form.getActionlevelid());
			stmt.setString(3, form.getApActionid());
			stmt.setString(4, form.getApResid());

			/* 执行SQL语句 */
			stmt.executeUpdate();
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ AdtApResActionSQLStatement.INSERT_ADTAPRESACTION
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs on success and after the wrapped exception is thrown, so the connection is
			// released either way.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * FUNCTION: store 功能描述 无
	 */
	public void store() throws AdtApResActionDAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			/* 预备SQL更新语句 */
			log.info("AdtApResActionDAO.store().PrepareSQL = "
					+ AdtApResActionSQLStatement.UPDATE_ADTAPRESACTION);
			// Indexes 1 to 4 fill the SET list in the same order as the INSERT.
			stmt = conn
					.prepareStatement(AdtApResActionSQLStatement.UPDATE_ADTAPRESACTION);
			/* 获取AdtApResActionDAO.form表单的值,保存到数据库中 */
			stmt.setString(1, form.getActionid());
			stmt.setString(2, form.getActionlevelid());
			stmt.setString(3, form.getApActionid());
			stmt.setString(4, form.getApResid());

			// Index 5 fills WHERE ap_actionid = ?, using the same getter as index 3, so the row
			// matched is the one with the form's current ap_actionid and that column is written
			// back unchanged.
			stmt.setString(5, form.getApActionid());

			/* 执行SQL语句 */
			stmt.executeUpdate();
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ AdtApResActionSQLStatement.UPDATE_ADTAPRESACTION
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * FUNCTION: 删除 功能描述 无
	 */
	public void remove() throws AdtApResActionDAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			/* 按form中的ap_actionid列表拼接删除条件 */
			String[] apActionids = splitIdList(form.getApActionid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" ap_actionid IN (");
			// Adds one placeholder per item, so two ids give " WHERE ap_actionid IN (?,?)". A null
			// or empty apActionid still yields one item, so the statement becomes IN (?) bound to
			// "".
			for (int i = 0; i < apActionids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			/* 预备SQL删除语句 */
			log.info("AdtApResActionDAO.remove().PrepareSQL = "
					+ AdtApResActionSQLStatement.DELETE_ADTAPRESACTION
					+ condition.toString());
			stmt = conn
					.prepareStatement(AdtApResActionSQLStatement.DELETE_ADTAPRESACTION
							+ condition.toString());
			// JDBC indexes start at 1, so item i fills placeholder i + 1 in the order the loop
			// above wrote them.
			for (int i = 0; i < apActionids.length; i++) {
				stmt.setString(i + 1, apActionids[i]);
			}
			/* 执行SQL语句 */
			stmt.executeUpdate();
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ AdtApResActionSQLStatement.DELETE_ADTAPRESACTION
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 将逗号分隔的ap_actionid列表拆分为各个取值
	 */
	private static String[] splitIdList(String list) {
		// Null is treated as "", which splits to a one-element array [""]. String.split drops
		// trailing empty items, so "a,," gives ["a"], but ",a" gives ["", "a"].
		String[] items = (list == null ? "" : list).split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// The length check keeps a lone "'" from reaching substring(1, 0), which would throw.
			if (item.length() >= 2 && item.startsWith("'")
					&& item.endsWith("'")) {
				// Strips the outer quotes and collapses doubled quotes, so "'x''y'" becomes "x'y".
				item = item.substring(1, item.length() - 1).replaceAll("''",
						"'");
			}
			items[i] = item;
		}
		return items;
	}

	/**
	 * FUNCTION: getAllAdtApResAction 功能描述：无
	 */
	public ArrayList getAllAdtApResAction() throws AdtApResActionDAOException,
			ConnectionDAOException {
		// Sends the whole-view SELECT through runQuerySql, so getQuerySQL and the stored form
		// still shape the final text.
		return runQuerySql(AdtApResActionSQLStatement.SELECT_ALL_ADTAPRESACTION);
	}

	/**
	 * FUNCTION: getAdtApResActionById 功能描述：无
	 */
	public ArrayList getAdtApResActionById(String id)
			throws AdtApResActionDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			/* 预备SQL查询语句 */
			log.info("AdtApResActionDAO.getAdtApResActionById().PrepareSQL = "
					+ AdtApResActionSQLStatement.SELECT_ADTAPRESACTION_BYID);
			stmt = conn
					.prepareStatement(AdtApResActionSQLStatement.SELECT_ADTAPRESACTION_BYID);
			/* 设置查询参数 */
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form hides the field, so reading rows never overwrites the form given
				// to the constructor.
				AdtApResActionForm form = new AdtApResActionForm();
				form.setActionid(result.getString("actionid"));
				form.setActionlevelid(result.getString("actionlevelid"));
				form.setApActionid(result.getString("ap_actionid"));
				form.setApResid(result.getString("ap_resid"));
				form.setActionName(result.getString("actionName"));
				form.setActionlevelName(result.getString("actionlevelName"));
				al.add(form);
			}
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.getAdtApResActionByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ AdtApResActionSQLStatement.SELECT_ADTAPRESACTION_BYID
							+ "]\n"
							+ "[异常分析] 当前SQL参数为:["
							+ id
							+ "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The result set is closed first, then the statement, then the connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * FUNCTION: 按条件查询方法 功能描述 无
	 */
	public ArrayList getAdtApResActionByCond(String condition)
			throws AdtApResActionDAOException, ConnectionDAOException {
		// condition is appended directly after "FROM v_adt_ap_res_action", so it must start with a
		// space and a clause such as " WHERE ...".
		return runQuerySql(AdtApResActionSQLStatement.SELECT_ALL_ADTAPRESACTION
				+ condition);
	}

	/**
	 * FUNCTION: runQuerySql 功能描述 无
	 */
	public ArrayList runQuerySql(String sql) throws AdtApResActionDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		// The text that is logged and prepared is what getQuerySQL returns for sql and this.form,
		// not sql itself.
		String querySQL = getQuerySQL(sql, this.form);
		try {
			/* 预备SQL查询语句 */
			log.info("AdtApResActionDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);

			result = stmt.executeQuery();
			while (result.next()) {
				AdtApResActionForm form = new AdtApResActionForm();
				form.setActionid(result.getString("actionid"));
				form.setActionlevelid(result.getString("actionlevelid"));
				form.setApActionid(result.getString("ap_actionid"));
				form.setApResid(result.getString("ap_resid"));
				form.setActionName(result.getString("actionName"));
				form.setActionlevelName(result.getString("actionlevelName"));
				al.add(form);
			}
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.runQuerySql(String sql)时发生异常:\n"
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
	 * FUNCTION: runUpdateSql 功能描述 无
	 */
	public void runUpdateSql(String sql) throws AdtApResActionDAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			/* 预备SQL更新语句 */
			log.info("AdtApResActionDAO.runUpdateSql().PrepareSQL = " + sql);
			// Prepared with no parameters bound, so sql must be a complete statement.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * FUNCTION: 按条件查询表中的记录数 功能描述 无
	 */
	public String getCountByCond(String condition)
			throws AdtApResActionDAOException, ConnectionDAOException {
		this.getConnection();
		// Stays "" if the count query returns no row.
		String count = "";
		try {
			/* 预备SQL查询语句 */
			log.info("AdtApResActionDAO.getCountByCond().PrepareSQL = "
					+ AdtApResActionSQLStatement.COUNT_ALL_ADTAPRESACTION
					+ condition);
			stmt = conn
					.prepareStatement(AdtApResActionSQLStatement.COUNT_ALL_ADTAPRESACTION
							+ condition);

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Reads the single COUNT column through the name given by the statement metadata;
				// if there were several rows, the last one would win.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ AdtApResActionSQLStatement.COUNT_ALL_ADTAPRESACTION
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * FUNCTION: getCount 功能描述 无
	 */
	public String getCount() throws AdtApResActionDAOException,
			ConnectionDAOException {
		this.getConnection();
		// Starts at "0", which is returned when no count SQL is produced or no row comes back.
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL == null || countSQL.equals("")) {
			// The connection was opened above, so it is closed here before the early return.
			closeConnection();
			return count;
		}
		try {
			/* 预备SQL查询语句 */
			log.info("AdtApResActionDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.getCount()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * FUNCTION: simplexResult 功能描述 无
	 */
	public ArrayList simplexResult(String sql)
			throws AdtApResActionDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			/* 预备SQL查询语句 */
			log.info("AdtApResActionDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Flattens all rows into one list in row-major order: 2 rows of 3 columns give 6
				// strings.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * FUNCTION: multiResult 功能描述 无
	 */
	public ArrayList multiResult(String sql)
			throws AdtApResActionDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			/* 预备SQL查询语句 */
			log.info("AdtApResActionDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				// Each row becomes its own String[] of length columnCount, so callers index
				// columns from 0.
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.multiResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * FUNCTION: 调用存储过程 功能描述 无
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws AdtApResActionDAOException,
			ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// With 2 inputs and 1 output this builds "call name(?,?,?)". When both counts are 0 the
		// loop never runs and the text is "call name" with no parentheses.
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
			// Here getConnection sits inside the try, so the finally block still closes the
			// statement and connection if it fails.
			this.getConnection();
			/* 预备存储过程调用语句 */
			log.info("AdtApResActionDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// Output parameters take the positions after the inputs: with 2 inputs, output 0
				// is position 3, registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + 1 + i,
						java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null output value is stored as "", so the returned array never holds null.
				outParams[i] = cStmt.getString(inParams.length + 1 + i) == null ? ""
						: cStmt.getString(inParams.length + 1 + i);
			}
		} catch (SQLException se) {
			/* 出现异常,抛出AdtApResActionDAOException */
			throw new AdtApResActionDAOException(
					"[异常分析] 当调用AdtApResActionDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ prepareName.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}

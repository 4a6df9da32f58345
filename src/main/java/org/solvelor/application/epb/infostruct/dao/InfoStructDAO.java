/*
 * Reads and writes InfoStruct rows over JDBC, and also runs caller-supplied queries, updates,
 * counts and stored procedure calls. Each method calls the inherited getConnection, prepares into
 * the inherited stmt or cStmt field, reads through result and rsmd, and closes what it used in
 * finally. This means those fields are shared instance state that every call reassigns. create,
 * store and remove take their bound values from the form passed to the constructor. The query
 * methods build a new InfoStructForm per row from the comm, strcd, strnm and strid columns. Every
 * SQLException is rethrown as InfoStructDAOException with the SQL text added to the message.
 */
package org.solvelor.application.epb.infostruct.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.infostruct.bean.InfoStructForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class InfoStructDAO extends AbstractDAO {
	/**
	 * Supplies the bound values for create, store and remove, and the parameter dump in their
	 * error messages; it is also handed to getQuerySQL in runQuerySql. A null form makes create,
	 * store and remove fail with NullPointerException.
	 */
	private InfoStructForm form = null;

	public InfoStructDAO(InfoStructForm form) throws ConnectionDAOException {
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * DAO层插入InfoStruct实体
	 * 
	 */
	public synchronized void create() throws InfoStructDAOException,
			ConnectionDAOException {
		// The connection is opened before the try, so if opening fails, the finally cleanup below
		// does not run.
		this.getConnection();
		try {
			log.info("InfoStructDAO.create().PrepareSQL = "
					+ InfoStructSQLStatement.INSERT_INFOSTRUCT);
			stmt = conn
					.prepareStatement(InfoStructSQLStatement.INSERT_INFOSTRUCT);
			// Parameters are bound positionally as comm, strcd, strnm, so their order must match
			// the placeholders in INSERT_INFOSTRUCT.
			stmt.setString(1, form.getComm());
			stmt.setString(2, form.getStrcd());
			stmt.setString(3, form.getStrnm());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ InfoStructSQLStatement.INSERT_INFOSTRUCT
							+ "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs on success and failure alike, so the statement and connection never stay open
			// after the call.
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * DAO层存储InfoStruct实体
	 * 
	 */
	public void store() throws InfoStructDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("InfoStructDAO.store().PrepareSQL = "
					+ InfoStructSQLStatement.UPDATE_INFOSTRUCT);
			stmt = conn
					.prepareStatement(InfoStructSQLStatement.UPDATE_INFOSTRUCT);
			stmt.setString(1, form.getComm());
			stmt.setString(2, form.getStrcd());
			stmt.setString(3, form.getStrnm());
			// strid is bound last, as the fourth placeholder, after the three values being
			// written.
			stmt.setString(4, form.getStrid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ InfoStructSQLStatement.UPDATE_INFOSTRUCT
							+ "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * DAO层删除InfoStruct实体
	 * 
	 */
	public void remove() throws InfoStructDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");

			String strid = form.getStrid();
			// A comma list becomes one placeholder per id. For example, "3, 7" gives " WHERE strid
			// IN (?,?)" bound to "3" and "7" after trimming. A null strid binds a single NULL, and
			// because an IN test against NULL is never true, no row is deleted.
			String[] ids = (strid == null) ? new String[] { null } : strid
					.split(",");
			condition.append(" strid IN (");
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			log.info("InfoStructDAO.remove().PrepareSQL = "
					+ InfoStructSQLStatement.DELETE_INFOSTRUCT
					+ condition.toString());
			stmt = conn
					.prepareStatement(InfoStructSQLStatement.DELETE_INFOSTRUCT
							+ condition.toString());
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, (ids[i] == null) ? null : ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message shows DELETE_INFOSTRUCT without the built WHERE clause; the ids appear
			// only through form.toString().
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ InfoStructSQLStatement.DELETE_INFOSTRUCT
							+ "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * DAO层获取所有的InfoStruct列表
	 * 
	 * @return ArrayList
	 */
	public ArrayList getAllInfoStruct() throws InfoStructDAOException,
			ConnectionDAOException {
		// Goes through runQuerySql, so the SQL actually executed is whatever getQuerySQL derives
		// from this statement and the form field.
		return this
				.runQuerySql(InfoStructSQLStatement.SELECT_ALL_INFOSTRUCT);
	}

	/**
	 * DAO层根据主键ID查询某一对象的属性
	 * 
	 * @param id
	 * @return ArrayList
	 */
	public ArrayList getInfoStructById(String id) throws InfoStructDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("InfoStructDAO.getInfoStructById().PrepareSQL = "
					+ InfoStructSQLStatement.SELECT_INFOSTRUCT_BYID);
			stmt = conn
					.prepareStatement(InfoStructSQLStatement.SELECT_INFOSTRUCT_BYID);

			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so each row gets its own object and the DAO's
				// own form is left unchanged.
				InfoStructForm form = new InfoStructForm();

				form.setComm(result.getString("comm"));
				form.setStrcd(result.getString("strcd"));
				form.setStrnm(result.getString("strnm"));
				form.setStrid(result.getString("strid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.getInfoStructByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ InfoStructSQLStatement.SELECT_INFOSTRUCT_BYID
							+ "]\n[异常分析] 当前SQL参数为:[" + id + "]\n[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			// The result set is closed first, then its statement, then the connection, which is
			// the reverse of the order they were opened.
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * DAO层根据条件查询InfoStruct列表
	 * 
	 * @param condition
	 *            查询条件 参数示例: "where xx = '' and yy = ''" 或 ""
	 * @return ArrayList
	 */
	public ArrayList getInfoStructByCond(String condition)
			throws InfoStructDAOException, ConnectionDAOException {
		// The condition is appended as raw SQL text, so it must begin with a space and WHERE. An
		// empty string returns every row.
		return this
				.runQuerySql(InfoStructSQLStatement.SELECT_ALL_INFOSTRUCT
						+ condition);
	}

	/**
	 * 完整执行查询SQL语句,返回结果集
	 * 
	 * @param sql
	 * @return ArrayList
	 */
	public ArrayList runQuerySql(String sql) throws InfoStructDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		// The form here is still the field, because the loop's local form is declared later. The
		// derived querySQL, not the raw sql argument, is what gets logged, executed and reported
		// on failure.
		String querySQL = this.getQuerySQL(sql, form);
		try {
			log.info("InfoStructDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				InfoStructForm form = new InfoStructForm();
				form.setComm(result.getString("comm"));
				form.setStrcd(result.getString("strcd"));
				form.setStrnm(result.getString("strnm"));
				form.setStrid(result.getString("strid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 完整执行更新SQL语句,返回无结果集
	 * 
	 * @param sql
	 */
	public void runUpdateSql(String sql) throws InfoStructDAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			log.info("InfoStructDAO.runUpdateSql().PrepareSQL = " + sql);
			// Executed verbatim with no bound parameters, so any values must already be written
			// into the text.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * DAO层根据条件查询InfoStruct记录数量(传条件)
	 * 
	 * @param condition
	 *            查询条件 参数示例: "where xx = '' and yy = ''" 或 ""
	 * @return String
	 */
	public String getCountByCond(String condition)
			throws InfoStructDAOException, ConnectionDAOException {
		this.getConnection();
		// Stays "" when the query returns no row. If it returns several rows, the last row's value
		// wins.
		String count = "";
		try {
			log
					.info("InfoStructDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM ADM_INFOSTRUCT"
							+ condition);
			stmt = conn
					.prepareStatement(InfoStructSQLStatement.COUNT_ALL_INFOSTRUCT
							+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// Column 1 is read through its name from the metadata, which works whatever alias
				// the count column has.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM ADM_INFOSTRUCT"
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}

	/**
	 * DAO层根据当前条件查询InfoStruct记录数量(统计SQL由getCountSQL()生成)
	 * 
	 * @return String
	 */
	public String getCount() throws InfoStructDAOException,
			ConnectionDAOException {
		this.getConnection();
		// Defaults to "0", so an empty or null countSQL yields "0" without touching the database.
		String count = "0";
		String countSQL = this.getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("InfoStructDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();

				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new InfoStructDAOException(
						"[异常分析] 当调用InfoStructDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
								+ countSQL + "]\n" + "[异常分析] 异常信息为:"
								+ se.toString());
			} finally {
				this.closeStatement();
				this.closeConnection();
			}
		} else {
			// The connection opened above must be closed here, because the finally block only
			// covers the query branch.
			this.closeConnection();
		}
		return count;
	}

	/**
	 * 返回一个结果集,形成ArrayList 
	 * 注意：不支持多记录值。例如PL/SQL中select字段1,字段2
	 * from 表名 where 条件; 
	 * 注意：不支持多记录对应集 例如PL/SQL中select字段1,字段2 from 表名 where 条件;
	 * 
	 * @param sql
	 * @return ArrayList
	 */
	public ArrayList simplexResult(String sql) throws InfoStructDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("InfoStructDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// All columns of all rows go into one flat list. For example, 2 rows of 2 columns
				// give [r1c1, r1c2, r2c1, r2c2], and the row boundaries are lost.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 返回一个结果集,形成ArrayList 
	 * 可以支持多记录的结果集返回
	 * 
	 * @param sql
	 * @return ArrayList
	 */
	public ArrayList multiResult(String sql) throws InfoStructDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("InfoStructDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				// Each row becomes its own String[] sized to the column count, so callers can
				// index columns per row.
				String bean[] = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 约定:执行存储过程,不支持返回多个游标型参数,请在PACKAGE中包装为一个游标参数 入参、出参均为字符串类型
	 * 
	 * @param procedureName
	 * @return String[]
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws InfoStructDAOException,
			ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Writes one placeholder per input and output parameter. For example, procedure P with 2
		// inputs and 1 output gives "call P(?,?,?)". With no parameters the loop never runs,
		// giving "call P" without parentheses.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == (inParams.length + outParamsLength - 1)) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}

		try {
			// Unlike the other methods, the connection is opened inside the try, so the finally
			// cleanup also runs if opening fails.
			this.getConnection();
			log.info("InfoStructDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());

			cStmt = conn.prepareCall(prepareName.toString());

			// 设置输入参数按顺序串前自动增长
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString((i + 1), inParams[i]);
			}

			// 设置输出格式与返回值
			for (int i = 0; i < outParamsLength; i++) {
				// Output parameters follow the inputs. With 2 inputs, the first output is
				// registered at index 3, and every output is read as VARCHAR.
				cStmt.registerOutParameter((inParams.length + i + 1),
						java.sql.Types.VARCHAR);
			}
			// 使用execute方法来执行
			cStmt.execute();
			// 分析返回过程参数值
			for (int i = 0; i < outParamsLength; i++) {
				// A null output value is turned into "", so the returned array never contains
				// null. Its length equals outParamsLength.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null) ? ""
						: cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new InfoStructDAOException(
					"[异常分析] 当调用InfoStructDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The CallableStatement is closed through its own helper because it lives in cStmt,
			// not stmt.
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}
}

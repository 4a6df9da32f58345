/*
 * Reads and writes rows of app_appdata_cfginst for one CfginstForm, either by binding that form's
 * values into fixed statements or by running SQL text supplied by callers such as Cfginst. Each
 * public method opens a connection through the inherited helpers, works through the inherited
 * conn, stmt, result, rsmd and cStmt fields, and closes them in a finally block. Because those
 * fields belong to the instance, two calls running at once on one DAO would share them; only
 * create is synchronized. SQL failures are rethrown as CfginstDAOException carrying the statement
 * text and the error.
 */
package org.solvelor.application.console.cfginst.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.cfginst.bean.CfginstForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * 标题：CfginstDAO
 * </p>
 */
public class CfginstDAO extends AbstractDAO {

	/**
	 * 实体对象
	 */
	private CfginstForm form = null;

	/**
	 * 构造函数.
	 */
	public CfginstDAO(CfginstForm form) throws ConnectionDAOException {
		super();
		// The form is kept as passed and read later by create, store, remove, getCfginstById and
		// runQuerySql, so a null form fails only when one of those reads it.
		this.form = form;
		super.getInstance();
		super.getLogInstance();
	}

	/**
	 * 在数据库中增加实体对象对应的数据
	 * 
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 无
	 */
	public synchronized void create() throws CfginstDAOException,
			ConnectionDAOException {
		// getConnection runs before the try, so if it throws, the finally block is not reached and
		// nothing is closed here.
		super.getConnection();
		try {
			// The logged statement is a fixed literal, not INSERT_CFGINST itself, so the log stays
			// as written if that constant changes.
			super.log
					.info("CfginstDAO.create().PrepareSQL = INSERT INTO app_appdata_cfginst (appdataid,code_id,p_codeid,category_id) VALUES (?,?,?,?)");
			super.stmt = super.conn
					.prepareStatement(CfginstSQLStatement.INSERT_CFGINST);
			// Parameters follow the column order of the insert: appdataid, code_id, p_codeid,
			// category_id.
			super.stmt.setString(1, this.form.getAppdataid());
			super.stmt.setString(2, this.form.getCodeId());
			super.stmt.setString(3, this.form.getPCodeid());
			super.stmt.setString(4, this.form.getCategoryId());
			super.stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CfginstSQLStatement.INSERT_CFGINST
							+ "]\n[异常分析] 当前SQL参数为:[\n" + this.form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs after both success and failure, closing the statement before the connection.
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * 在数据库中更新实体对象对应的数据
	 * 
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 无
	 */
	public void store() throws CfginstDAOException, ConnectionDAOException {
		super.getConnection();
		try {
			super.log
					.info("CfginstDAO.store().PrepareSQL = UPDATE app_appdata_cfginst SET appdataid = ? ,code_id = ? ,p_codeid = ? ,category_id = ? WHERE ");
			super.stmt = super.conn
					.prepareStatement(CfginstSQLStatement.UPDATE_CFGINST);
			super.stmt.setString(1, this.form.getAppdataid());
			super.stmt.setString(2, this.form.getCodeId());
			super.stmt.setString(3, this.form.getPCodeid());
			super.stmt.setString(4, this.form.getCategoryId());
			// Parameters 5 and 6 repeat appdataid and code id after the four SET values, so
			// UPDATE_CFGINST must hold six placeholders in that order.
			super.stmt.setString(5, this.form.getAppdataid());
			super.stmt.setString(6, this.form.getCodeId());
			super.stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CfginstSQLStatement.UPDATE_CFGINST
							+ "]\n[异常分析] 当前SQL参数为:[\n" + this.form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * 在数据库中删除实体对象对应的数据
	 * 
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 无
	 */
	public void remove() throws CfginstDAOException, ConnectionDAOException {
		super.getConnection();
		try {
			StringBuffer condition = new StringBuffer();
			// The key is built here and appended to DELETE_CFGINST, so every row matching both the
			// form's appdataid and code id is deleted.
			condition.append(" WHERE appdataid = ? AND code_id = ?");
			super.log
					.info("CfginstDAO.remove().PrepareSQL = DELETE FROM app_appdata_cfginst"
							+ condition.toString());
			super.stmt = super.conn
					.prepareStatement(CfginstSQLStatement.DELETE_CFGINST
							+ condition.toString());
			super.stmt.setString(1, this.form.getAppdataid());
			super.stmt.setString(2, this.form.getCodeId());
			super.stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CfginstSQLStatement.DELETE_CFGINST
							+ "]\n[异常分析] 当前SQL参数为:[\n" + this.form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * 检索表中所有记录
	 * 
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 记录列表ArrayList
	 */
	public ArrayList getAllCfginst() throws CfginstDAOException,
			ConnectionDAOException {
		// Goes through runQuerySql, so the text is first passed to getQuerySQL with this form.
		return this
				.runQuerySql(CfginstSQLStatement.SELECT_ALL_CFGINST);
	}

	/**
	 * 根据一个参数查询检索对象
	 * 
	 * @param id
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return Bean列表ArrayList
	 */
	public ArrayList getCfginstById(String id) throws CfginstDAOException,
			ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			super.log
					.info("CfginstDAO.getCfginstById().PrepareSQL = SELECT appdataid,code_id,p_codeid,category_id FROM app_appdata_cfginst WHERE appdataid = ? AND code_id = ?");
			super.stmt = super.conn
					.prepareStatement(CfginstSQLStatement.SELECT_CFGINST_BYID + "appdataid = ? AND code_id = ?");
			// The caller's id binds appdataid, but code_id comes from the form held by this DAO,
			// so the same id can return different rows on different instances.
			super.stmt.setString(1, id);
			super.stmt.setString(2, this.form.getCodeId());
			super.result = super.stmt.executeQuery();
			while (super.result.next()) {
				// Each row gets a new form; this local shadows the field and leaves the DAO's own
				// form unchanged.
				CfginstForm form = new CfginstForm();
				form.setAppdataid(super.result.getString("appdataid"));
				form.setCodeId(super.result.getString("code_id"));
				form.setPCodeid(super.result.getString("p_codeid"));
				form.setCategoryId(super.result.getString("category_id"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.getCfginstByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CfginstSQLStatement.SELECT_CFGINST_BYID
							+ "]\n[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			// The result set is closed before the statement and connection.
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	/**
	 * 根据条件查询检索对象
	 * 
	 * @param condition检索条件
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return Bean列表ArrayList
	 */
	public ArrayList getCfginstByCond(String condition)
			throws CfginstDAOException, ConnectionDAOException {
		// The condition is appended with no separator, so it must begin with a space and WHERE;
		// Cfginst passes " WHERE 1 = 1 AND appdataid = 'x'".
		return this
				.runQuerySql(CfginstSQLStatement.SELECT_ALL_CFGINST+condition);
	}

	/**
	 * 执行select语句并返回一个ArrayList
	 * 
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 记录列表ArrayList
	 */
	public ArrayList runQuerySql(String sql) throws CfginstDAOException,
			ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		// Both the logged and the executed text are the result of getQuerySQL, not the sql
		// argument itself.
		String querySQL = this.getQuerySQL(sql, this.form);
		try {
			super.log.info("CfginstDAO.runQuerySql().PrepareSQL = " + querySQL);
			super.stmt = super.conn.prepareStatement(querySQL);
			super.result = super.stmt.executeQuery();
			while (super.result.next()) {
				CfginstForm form = new CfginstForm();
				// Columns are read by name, so any query sent here must return appdataid, code_id,
				// p_codeid and category_id.
				form.setAppdataid(super.result.getString("appdataid"));
				form.setCodeId(super.result.getString("code_id"));
				form.setPCodeid(super.result.getString("p_codeid"));
				form.setCategoryId(super.result.getString("category_id"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	/**
	 * 执行update,delete,insert语句
	 * 
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 无
	 */
	public void runUpdateSql(String sql) throws CfginstDAOException,
			ConnectionDAOException {
		super.getConnection();
		try {
			super.log.info("CfginstDAO.runUpdateSql().PrepareSQL = " + sql);
			// The text is prepared with no parameters bound, so all values must already be in it;
			// Cfginst escapes single quotes before building it.
			super.stmt = super.conn.prepareStatement(sql);
			super.stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * 根据条件得到表的记录总数
	 * 
	 * @param condition
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 表记录总数
	 */
	public String getCountByCond(String condition) throws CfginstDAOException,
			ConnectionDAOException {
		super.getConnection();
		String count = "";
		try {
			super.log
					.info("CfginstDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM app_appdata_cfginst"
							+ condition);
			// An empty condition counts the whole table, which is how
			// BaseCfginst.getAllCfginstCount uses it.
			super.stmt = super.conn.prepareStatement(CfginstSQLStatement.COUNT_ALL_CFGINST
					+ condition);
			super.result = super.stmt.executeQuery();
			// The first column's name is taken from metadata and used to read the value, so the
			// count needs no alias.
			super.rsmd = super.stmt.getMetaData();
			// If several rows come back, the last one wins; with no rows the result stays the
			// empty string.
			while (super.result.next()) {
				count = super.result.getString(super.rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CfginstSQLStatement.COUNT_ALL_CFGINST + condition
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return count;
	}

	/**
	 * 得到表的记录总数
	 * 
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 表记录总数
	 */
	public String getCount() throws CfginstDAOException, ConnectionDAOException {
		super.getConnection();
		// Starts at "0", unlike getCountByCond, so this method returns "0" rather than an empty
		// string when nothing is read.
		String count = "0";
		String countSQL = this.getCountSQL();
		// When getCountSQL gives no statement, the connection is closed here directly, because the
		// early return happens before the try and its finally.
		if (countSQL == null || countSQL.equals("")) {
			super.closeConnection();
			return count;
		}
		try {
			super.log.info("CfginstDAO.getCount().PrepareSQL = " + countSQL);
			super.stmt = super.conn.prepareStatement(countSQL);
			super.result = super.stmt.executeQuery();
			super.rsmd = super.stmt.getMetaData();
			while (super.result.next()) {
				count = super.result.getString(super.rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ countSQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return count;
	}

	/**
	 * 根据select中一个或多个字段的查询,返回ArrayList
	 * 
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 记录列表ArrayList
	 */
	public ArrayList simplexResult(String sql) throws CfginstDAOException,
			ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			super.log.info("CfginstDAO.simplexResult().PrepareSQL = " + sql);
			super.stmt = super.conn.prepareStatement(sql);
			super.result = super.stmt.executeQuery();
			super.rsmd = super.stmt.getMetaData();
			while (super.result.next()) {
				// All columns of all rows go into one flat list, row by row: two rows of three
				// columns give six strings, and row boundaries are lost.
				for (int i = 0; i < super.rsmd.getColumnCount(); i++) {
					al.add(super.result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	/**
	 * 根据select中多个字段的查询,返回ArrayList,其中每条记录为String[]
	 * 
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 记录列表ArrayList
	 */
	public ArrayList multiResult(String sql) throws CfginstDAOException,
			ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			super.log.info("CfginstDAO.multiResult().PrepareSQL = " + sql);
			super.stmt = super.conn.prepareStatement(sql);
			super.result = super.stmt.executeQuery();
			super.rsmd = super.stmt.getMetaData();
			// The column count is read once; each row becomes a String array of that length, read
			// from one-based JDBC positions.
			int columnCount = super.rsmd.getColumnCount();
			while (super.result.next()) {
				String bean[] = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = super.result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	// 以下是调用存储过程
	/**
	 * 以String类型参数调用存储过程
	 * 
	 * @param procedureName
	 *            存储过程名称
	 * @param inParams
	 *            传入参数数组
	 * @param outParamsLength
	 *            传出参数个数
	 * @exception CfginstDAOException
	 * @exception ConnectionDAOException
	 * @return 返回的String类型参数
	 */
	public String[] callProcedure(
	String procedureName,String inParams[] ,int outParamsLength) 
	throws CfginstDAOException, ConnectionDAOException {
		// A negative outParamsLength fails here with NegativeArraySizeException before any
		// connection is opened.
		String outParams[] = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// One placeholder is added per in and out parameter: name p with two in and one out gives
		// "call p(?,?,?)". With none at all, no parentheses are added and the text is just "call
		// p".
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}
		try {
			// Unlike the other methods, the connection is opened inside the try, so the finally
			// still runs its close calls if this fails.
			super.getConnection();
			super.log.info("CfginstDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			super.cStmt = super.conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				// In parameters take positions 1 to inParams.length, and out parameters follow
				// straight after them.
				super.cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// Every out parameter is registered as VARCHAR, so each is read back as a String.
				super.cStmt
						.registerOutParameter(inParams.length + i + 1,
								java.sql.Types.VARCHAR);
			}
			super.cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null out value becomes the empty string, so the returned array holds no nulls.
				outParams[i] = ((super.cStmt.getString(inParams.length + i + 1) == null) ? ""
						: super.cStmt.getString(inParams.length + i + 1));
			}
		} catch (SQLException se) {
			throw new CfginstDAOException(
					"[异常分析] 当调用CfginstDAO.callProcedure(" + "String procedureName,"
							+ "String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			super.closeCallableStatement();
			super.closeConnection();
		}
		return outParams;
	}
}

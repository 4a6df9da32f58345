/*
 * Runs JDBC statements against table wf_defnode_operclass and view v_wf_defnode_operclass, turning
 * rows into WfDefNodeOperForm objects or plain string lists. Each method opens a connection with
 * getConnection, keeps its statement and result set in inherited instance fields, and closes them
 * in finally, so calls on one instance share those fields; only create is synchronized. The form
 * given at construction supplies values for create, store and remove and is handed to getQuerySQL
 * for queries. SQLException becomes WfDefNodeOperDAOException carrying the SQL text and its
 * parameters.
 */
package org.solvelor.application.epb.wfdefnodeoper.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * 标题: dao
 * </p>
 * <p>
 * 描述: 数据访问对象
 * </p>
 */
public class WfDefNodeOperDAO extends AbstractDAO {

	/**
	 * Kept by reference, so later changes to the caller's form show up in the next create, store
	 * or remove.
	 */
	private WfDefNodeOperForm form = null;

	/**
	 * 构造函数
	 * 
	 * @param form
	 */
	public WfDefNodeOperDAO(WfDefNodeOperForm form)
			throws ConnectionDAOException {
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * Binds the four form values in column order; nodeoperclassid is not in the column list, so
	 * this statement never sets it.
	 */
	public synchronized void create() throws WfDefNodeOperDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log
					.info("WfDefNodeOperDAO.create().PrepareSQL = INSERT INTO wf_defnode_operclass (dataid,filterstr,operclasstype,wfnodeid) VALUES (?,?,?,?)");
			stmt = conn
					.prepareStatement("INSERT INTO wf_defnode_operclass (dataid,filterstr,operclasstype,wfnodeid) VALUES (?,?,?,?)");
		
			stmt.setString(1, form.getDataid());
	
			stmt.setString(2, form.getFilterstr());
	
			stmt.setString(3, form.getOperclasstype());
	
			stmt.setString(4, form.getWfnodeid());
	

			// The affected row count is not checked.
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.insert()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[INSERT INTO wf_defnode_operclass (dataid,filterstr,operclasstype,wfnodeid) VALUES (?,?,?,?)]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The statement is closed before the connection, on success and on failure alike.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Updates all four value columns of the row whose nodeoperclassid matches the form; an id that
	 * matches nothing updates zero rows without an error.
	 */
	public void store() throws WfDefNodeOperDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log
					.info("WfDefNodeOperDAO.store().PrepareSQL = UPDATE wf_defnode_operclass SET dataid = ? ,filterstr = ? ,operclasstype = ? ,wfnodeid = ? WHERE nodeoperclassid = ? ");
			stmt = conn
					.prepareStatement("UPDATE wf_defnode_operclass SET dataid = ? ,filterstr = ? ,operclasstype = ? ,wfnodeid = ? WHERE nodeoperclassid = ? ");
		
			stmt.setString(1, form.getDataid());
	
			stmt.setString(2, form.getFilterstr());
	
			stmt.setString(3, form.getOperclasstype());
	
			stmt.setString(4, form.getWfnodeid());
	
			stmt.setString(5, form.getNodeoperclassid());
	

			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[UPDATE wf_defnode_operclass SET dataid = ? ,filterstr = ? ,operclasstype = ? ,wfnodeid = ? WHERE nodeoperclassid = ? ]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws WfDefNodeOperDAOException,
			ConnectionDAOException {
		getConnection();
		try {

			// nodeoperclassid may hold several comma-separated ids: "3, 5" yields WHERE
			// nodeoperclassid IN (?,?) bound to "3" and "5" after trimming. A null id gives one
			// placeholder bound to SQL NULL, which IN never matches, so nothing is deleted.
			String ids = form.getNodeoperclassid();
			String[] idArray = ids == null ? new String[] { null } : ids.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
	
			condition.append(" nodeoperclassid IN (");
			for (int i = 0; i < idArray.length; i++) {
				if (i > 0)
					condition.append(",");
				condition.append("?");
			}
			condition.append(")");
	

			
			log.info("WfDefNodeOperDAO.remove().PrepareSQL = "
				+ WfDefNodeOperSQLStatement.DELETE_WFDEFNODEOPER
				+ condition.toString());
				
			stmt = conn.prepareStatement(WfDefNodeOperSQLStatement.DELETE_WFDEFNODEOPER+condition.toString());
			for (int i = 0; i < idArray.length; i++) {
				stmt.setString(i + 1, idArray[i] == null ? null : idArray[i].trim());
			}
			stmt.executeUpdate();

		} catch (SQLException se) {
			// The message shows only the prefix statement; the ids appear through form.toString().
			throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.remove()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ WfDefNodeOperSQLStatement.DELETE_WFDEFNODEOPER + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public ArrayList getAllWfDefNodeOper() throws WfDefNodeOperDAOException,
			ConnectionDAOException {
		// Goes through runQuerySql, so the select-all text also passes through getQuerySQL.
		return this.runQuerySql(WfDefNodeOperSQLStatement.SELECT_ALL_WFDEFNODEOPER);
	}

	public ArrayList getWfDefNodeOperById(String id)
			throws WfDefNodeOperDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("WfDefNodeOperDAO.getWfDefNodeOperById().PrepareSQL = SELECT dataid,filterstr,nodeoperclassid,operclasstype,wfnodeid,dataname,wfnodename,p_dataId FROM v_wf_defnode_operclass WHERE nodeoperclassid = ? ");
			stmt = conn
					.prepareStatement("SELECT dataid,filterstr,nodeoperclassid,operclasstype,wfnodeid,dataname,wfnodename,p_dataId FROM v_wf_defnode_operclass WHERE nodeoperclassid = ? ");
			// The id is bound as a parameter, unlike the text conditions given to
			// getWfDefNodeOperByCond.
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {

				// This local form shadows the field, so reading rows leaves the constructor's form
				// unchanged.
				WfDefNodeOperForm form = new WfDefNodeOperForm();
				form.setDataid(result.getString("dataid"));
				
				form.setFilterstr(result.getString("filterstr"));
				
				form.setOperclasstype(result.getString("operclasstype"));
				
				form.setWfnodeid(result.getString("wfnodeid"));
				
				form.setNodeoperclassid(result.getString("nodeoperclassid"));
				
				form.setDataname(result.getString("dataname"));
				
				form.setWfnodename(result.getString("wfnodename"));
				
				form.setPDataId(result.getString("p_dataId"));
				
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfDefNodeOperDAOException(
					"[异常分析] 当调用WfDefNodeOperDAO.getWfDefNodeOperByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT dataid,filterstr,nodeoperclassid,operclasstype,wfnodeid,dataname,wfnodename,p_dataId FROM v_wf_defnode_operclass WHERE nodeoperclassid = ? ]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	public ArrayList getWfDefNodeOperByCond(String condition)
			throws WfDefNodeOperDAOException, ConnectionDAOException {
		// condition is appended directly, so it must begin with a space and its own WHERE, as the
		// callers in WfDefNodeOper build it.
		return this.runQuerySql(WfDefNodeOperSQLStatement.SELECT_ALL_WFDEFNODEOPER+condition);
	}

	public ArrayList runQuerySql(String sql) throws WfDefNodeOperDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The text that runs is what getQuerySQL returns for sql and the field form; that same
		// text is logged and put into the error message.
		String querySQL = this.getQuerySQL(sql, form);
		try {
			log.info("WfDefNodeOperDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {

				// Every query sent here must return columns labelled dataid, filterstr,
				// operclasstype, wfnodeid, nodeoperclassid, dataname, wfnodename and p_dataId;
				// JDBC matches labels regardless of case, and a missing one throws SQLException,
				// rethrown as WfDefNodeOperDAOException.
				WfDefNodeOperForm form = new WfDefNodeOperForm();
				form.setDataid(result.getString("dataid"));
				
				form.setFilterstr(result.getString("filterstr"));
				
				form.setOperclasstype(result.getString("operclasstype"));
				
				form.setWfnodeid(result.getString("wfnodeid"));
				
				form.setNodeoperclassid(result.getString("nodeoperclassid"));
				
				form.setDataname(result.getString("dataname"));
				
				form.setWfnodename(result.getString("wfnodename"));
				
				form.setPDataId(result.getString("p_dataId"));
				
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfDefNodeOperDAOException(
					"[异常分析] 当调用WfDefNodeOperDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	public void runUpdateSql(String sql) throws WfDefNodeOperDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("WfDefNodeOperDAO.runUpdateSql().PrepareSQL = " + sql);
			// The text runs as given with no bound parameters and the row count is ignored, so an
			// insert that adds nothing or a delete that matches nothing still returns normally.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefNodeOperDAOException(
					"[异常分析] 当调用WfDefNodeOperDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

	}

	/**
	 * condition is appended after the view name as in getWfDefNodeOperByCond; the count is read as
	 * a string through the first column's name and stays "" only if no row comes back.
	 */
	public String getCountByCond(String condition)
			throws WfDefNodeOperDAOException, ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log
					.info("WfDefNodeOperDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_wf_defnode_operclass"
							+ condition);
			stmt = conn
					.prepareStatement("SELECT COUNT(1) FROM v_wf_defnode_operclass"
							+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.getCountByCond(String condition)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_wf_defnode_operclass"
					+ condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	public String getCount() throws WfDefNodeOperDAOException,
			ConnectionDAOException {
		getConnection();
		String count = "0";
		// getCountSQL comes from the base class; when it is null or empty the query is skipped,
		// the connection closed and "0" returned.
		String countSQL = getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("WfDefNodeOperDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new WfDefNodeOperDAOException(
						"[异常分析] 当调用WfDefNodeOperDAO.getCount()时发生异常:\n"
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
	 * Flattens all rows into one list, row by row: two rows of three columns give six strings.
	 */
	public ArrayList simplexResult(String sql)
			throws WfDefNodeOperDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefNodeOperDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new WfDefNodeOperDAOException(
					"[异常分析] 当调用WfDefNodeOperDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * Keeps rows apart: each row becomes a String[] with one entry per column, in select order.
	 */
	public ArrayList multiResult(String sql) throws WfDefNodeOperDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefNodeOperDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// The column count is read once and sizes every row array.
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new WfDefNodeOperDAOException(
					"[异常分析] 当调用WfDefNodeOperDAO.multiResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * Builds call text with one placeholder per input and output: two inputs and one output give
	 * call p(?,?,?), with inputs at positions 1 and 2 and the output at 3. With no parameters at
	 * all no parentheses are added.
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws WfDefNodeOperDAOException,
			ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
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
			// The connection is opened inside try, so finally closes the callable statement and
			// connection even when preparing or executing fails.
			this.getConnection();
			log.info("WfDefNodeOperDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// Outputs are registered as VARCHAR in the positions right after the inputs.
				cStmt.registerOutParameter(inParams.length + i + 1,
						java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null output is returned as an empty string, so the array holds no nulls.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new WfDefNodeOperDAOException(
					"[异常分析] 当调用WfDefNodeOperDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + prepareName.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}

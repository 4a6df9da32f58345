/*
 * Reads and writes SysRegSso rows over JDBC. A SysRegSsoForm supplies the bind values for writes,
 * and a new form is built for each row a query returns. Each database call opens a connection
 * through the inherited getConnection and prepares SQL that comes from SysRegSsoSQLStatement or
 * from the caller. It then closes its statement and the connection in a finally block. The conn,
 * stmt, result, rsmd, cStmt and log members come from AbstractDAO and are assigned per call. Every
 * SQLException is rethrown as SysRegSsoDAOException, with a message that carries the SQL text and
 * the driver's error.
 */
package org.solvelor.application.epb.sysregsso.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.sysregsso.bean.SysRegSsoForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class SysRegSsoDAO extends AbstractDAO {
	
	/**
	 * Supplies the bind values for create, store and remove, and is the form passed to getQuerySQL
	 * in runQuerySql; the query methods build fresh forms per row and leave this one as it is.
	 */
	private SysRegSsoForm form = null;
	
	/**
	 * create, store and remove dereference the form, so a null form is usable only with the other
	 * methods.
	 */
	public SysRegSsoDAO(SysRegSsoForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}
	
	/**
	 * Binds eleven form fields to positions 1 to 11, which must match the placeholder order of
	 * INSERT_SYSREGSSO, and runs the insert; synchronized on this instance, so two create calls on
	 * one DAO run one after another.
	 */
	public synchronized void create() throws SysRegSsoDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("SysRegSsoDAO.create().PrepareSQL = " + SysRegSsoSQLStatement.INSERT_SYSREGSSO);
			stmt = conn.prepareStatement(SysRegSsoSQLStatement.INSERT_SYSREGSSO);
			stmt.setString(1, form.getCrtoperid());
			stmt.setString(2, form.getCrtopernm());
			stmt.setString(3, form.getCrtopersessid());
			stmt.setString(4, form.getCrttime());
			stmt.setString(5, form.getEnabled());
			stmt.setString(6, form.getLstchgoperid());
			stmt.setString(7, form.getLstchgopernm());
			stmt.setString(8, form.getLstchgopersessid());
			stmt.setString(9, form.getLstchgtime());
			stmt.setString(10, form.getSyscd());
			stmt.setString(11, form.getSysnm());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.insert()时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + SysRegSsoSQLStatement.INSERT_SYSREGSSO + "]\n" + 
								"[异常分析] 当前SQL参数为:[\n" + form.toString() +"]\n" + 
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Binds the same eleven fields as create to positions 1 to 11 and sysid as the twelfth, so
	 * UPDATE_SYSREGSSO must keep its key placeholder last; unlike create it is not synchronized.
	 */
	public void store() throws SysRegSsoDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("SysRegSsoDAO.store().PrepareSQL = " + SysRegSsoSQLStatement.UPDATE_SYSREGSSO);
			stmt = conn.prepareStatement(SysRegSsoSQLStatement.UPDATE_SYSREGSSO);
			stmt.setString(1, form.getCrtoperid());
			stmt.setString(2, form.getCrtopernm());
			stmt.setString(3, form.getCrtopersessid());
			stmt.setString(4, form.getCrttime());
			stmt.setString(5, form.getEnabled());
			stmt.setString(6, form.getLstchgoperid());
			stmt.setString(7, form.getLstchgopernm());
			stmt.setString(8, form.getLstchgopersessid());
			stmt.setString(9, form.getLstchgtime());
			stmt.setString(10, form.getSyscd());
			stmt.setString(11, form.getSysnm());
			stmt.setString(12, form.getSysid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.store()时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + SysRegSsoSQLStatement.UPDATE_SYSREGSSO + "]\n" + 
								"[异常分析] 当前SQL参数为:[\n" + form.toString() +"]\n" + 
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Deletes each row whose sysid is in the form's comma-separated sysid list by adding an IN
	 * clause with one placeholder per entry to DELETE_SYSREGSSO. Example: sysid "a, b" splits to
	 * ["a", " b"], gives " WHERE sysid IN (?,?)" and binds "a" and "b" after trimming.
	 */
	public void remove() throws SysRegSsoDAOException, ConnectionDAOException {
		getConnection();
		try {
			// A null sysid still yields one placeholder bound to SQL NULL, and sysid IN (NULL)
			// matches no row, so nothing is deleted; an empty string splits to one empty entry
			// bound as "".
			String[] ids = (form.getSysid() == null) ? new String[] { null } : form.getSysid().split(",");
			StringBuffer condition =  new StringBuffer();
			condition.append(" WHERE");
				condition.append(" sysid IN (");
				for (int i = 0; i < ids.length; i++) {
					condition.append(i == 0 ? "?" : ",?");
				}
				condition.append(")");
			log.info("SysRegSsoDAO.remove().PrepareSQL = " + SysRegSsoSQLStatement.DELETE_SYSREGSSO + condition.toString());
			stmt = conn.prepareStatement(SysRegSsoSQLStatement.DELETE_SYSREGSSO + condition.toString());
			// Both loops run over the same array, so the number of binds always equals the number
			// of placeholders; entry i goes to position i + 1.
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.remove()时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + SysRegSsoSQLStatement.DELETE_SYSREGSSO + "]\n" + 
								"[异常分析] 当前SQL参数为:[\n" + form.toString() +"]\n" + 
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Goes through runQuerySql, so the statement is also passed through getQuerySQL with this
	 * DAO's form.
	 */
	public ArrayList getAllSysRegSso() throws SysRegSsoDAOException, ConnectionDAOException {
		return runQuerySql(SysRegSsoSQLStatement.SELECT_ALL_SYSREGSSO);
	}

	/**
	 * Binds id to the one placeholder of SELECT_SYSREGSSO_BYID and returns every matching row as a
	 * form, or an empty list when none match.
	 */
	public ArrayList getSysRegSsoById(String id) throws SysRegSsoDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("SysRegSsoDAO.getSysRegSsoById().PrepareSQL = " + SysRegSsoSQLStatement.SELECT_SYSREGSSO_BYID);
			stmt = conn.prepareStatement(SysRegSsoSQLStatement.SELECT_SYSREGSSO_BYID);
			stmt.setString(1, id);
			result = stmt.executeQuery();
			// Reads thirteen columns by name, including enabledName, which no write method binds;
			// if the statement does not return one of these names, getString throws SQLException.
			while (result.next()) {
				SysRegSsoForm form = new SysRegSsoForm();
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEnabled(result.getString("enabled"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setSyscd(result.getString("syscd"));
				form.setSysnm(result.getString("sysnm"));
				form.setSysid(result.getString("sysid"));
				form.setEnabledName(result.getString("enabledName"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.getSysRegSsoByID(String id)时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + SysRegSsoSQLStatement.SELECT_SYSREGSSO_BYID + "]\n" + 
								"[异常分析] 当前SQL参数为:[" + id + "]\n" +
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return (al);
	}
	
	/**
	 * condition is appended with no separator, so it must bring its own leading space, as in "
	 * WHERE ...".
	 */
	public ArrayList getSysRegSsoByCond(String condition) throws SysRegSsoDAOException, ConnectionDAOException {
		return runQuerySql(SysRegSsoSQLStatement.SELECT_ALL_SYSREGSSO + condition);
	}

	/**
	 * Executes any SELECT after the inherited getQuerySQL has rewritten it with this DAO's form,
	 * then maps each row into a new SysRegSsoForm with the same columns as getSysRegSsoById.
	 */
	public ArrayList runQuerySql(String sql) throws SysRegSsoDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// Here form is the field; the local form declared in the loop shadows it only inside the
		// loop.
		String querySQL = getQuerySQL(sql, form);
		try {
			log.info("SysRegSsoDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				SysRegSsoForm form = new SysRegSsoForm();
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEnabled(result.getString("enabled"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setSyscd(result.getString("syscd"));
				form.setSysnm(result.getString("sysnm"));
				form.setSysid(result.getString("sysid"));
				form.setEnabledName(result.getString("enabledName"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.runQuerySql(String sql)时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + 
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return (al);
	}
	
	/**
	 * Runs the caller's statement with no parameters and discards the affected-row count.
	 */
	public void runUpdateSql(String sql) throws SysRegSsoDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("SysRegSsoDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.runUpdateSql(String sql)时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Returns column 1 of the last row as a string, or "" when the query yields no row; the value
	 * is fetched by the name the metadata reports for that column.
	 */
	public String getCountByCond(String condition) throws SysRegSsoDAOException, ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log.info("SysRegSsoDAO.getCountByCond().PrepareSQL = " + SysRegSsoSQLStatement.COUNT_ALL_SYSREGSSO + condition);
			stmt = conn.prepareStatement(SysRegSsoSQLStatement.COUNT_ALL_SYSREGSSO + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.getCountByCond(String condition)时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + SysRegSsoSQLStatement.COUNT_ALL_SYSREGSSO + condition + "]\n" + 
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return (count);
	}
	
	/**
	 * Runs the statement returned by the inherited getCountSQL and returns its first column,
	 * starting from "0".
	 */
	public String getCount() throws SysRegSsoDAOException, ConnectionDAOException {
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		// With no count statement, only the connection opened above is closed and "0" is returned,
		// because the try and finally below are skipped.
		if(countSQL == null || countSQL.equals("")) {
			closeConnection();
			return(count);
		}
		try {
			log.info("SysRegSsoDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.getCount()时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + 
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return (count);
	}
	
	/**
	 * Flattens every column of every row into one list in row order: three rows of two columns
	 * give six strings, with row one's columns first.
	 */
	public ArrayList simplexResult(String sql) throws SysRegSsoDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("SysRegSsoDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.simplexResult(String sql)时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return (al);
	}
	
	/**
	 * Builds "call name(?,...)" with one placeholder per parameter, binds inParams first,
	 * registers the remaining positions as VARCHAR outputs and returns them. Example: two inputs
	 * and one output give "call p(?,?,?)", with inputs at positions 1 and 2 and the output read
	 * from 3.
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws SysRegSsoDAOException, ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName =  new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// one placeholder per in and out parameter: call name(?,?,...)
		for(int i=0; i<(inParams.length+outParamsLength); i++) {
			// Parentheses are added only when there is at least one parameter; with none, the text
			// stays "call name".
			if(i==0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==(inParams.length+outParamsLength-1)) {
				prepareName.append(")");
			} else {
				prepareName.append(",");	
			}
		}
		try {
			// The connection is opened inside the try, after the call text is built, so the
			// finally block runs even if opening or preparing fails.
			getConnection();
			log.info("SysRegSsoDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0; i<inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for(int i=0; i<outParamsLength; i++) {
				// Output slots come after all inputs, from position inParams.length + 1 onward.
				cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for(int i=0; i<outParamsLength; i++) {
				// A null output is stored as "", so a completed call returns no null entries.
				outParams[i] = (cStmt.getString(inParams.length + i + 1)==null?"":cStmt.getString(inParams.length + i + 1));
			}
		} catch (SQLException se) {
			throw new SysRegSsoDAOException("[异常分析] 当调用SysRegSsoDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" + 
								"[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + 
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return (outParams);
	}
}

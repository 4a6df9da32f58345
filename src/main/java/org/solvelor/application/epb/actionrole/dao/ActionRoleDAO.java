/*
 * Maps the action role table to ActionRoleForm objects and back through JDBC. Each DAO holds one
 * form, given at construction. The write methods read its action ID, role ID and source type, and
 * the row queries copy each result row into a new form. Each database method opens a connection
 * through the inherited getConnection. It then works on the inherited conn, stmt, result, rsmd or
 * cStmt fields and closes them in a finally block. Because that state lives on the instance,
 * concurrent calls on one DAO share it.
 */
package org.solvelor.application.epb.actionrole.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.actionrole.bean.ActionRoleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ActionRoleDAO extends AbstractDAO {
	/**
	 * The form whose values feed the insert, update and delete binds, the two ID query binds, and
	 * getQuerySQL in runQuerySql.
	 */
	private ActionRoleForm form = null;
	
	/**
	 * Readies the inherited state through getInstance and getLogInstance before any method runs.
	 */
	public ActionRoleDAO(ActionRoleForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}
	
	public synchronized void create() throws ActionRoleDAOException, ConnectionDAOException {
		getConnection();
	    try {
	    	log.info("ActionRoleDAO.create().PrepareSQL = "+ActionRoleSQLStatement.INSERT_ACTIONROLE);
	    	stmt = conn.prepareStatement(ActionRoleSQLStatement.INSERT_ACTIONROLE);
			// Binds the form's getter values, which pass through format(), not the raw bean
			// values.
			stmt.setString(1,form.getActionId());
			stmt.setString(2,form.getRoleId());
			stmt.setString(3,form.getSourceType());
			stmt.executeUpdate();
	    }
	    catch (SQLException se) {
	    	// The message includes form.toString(), so every field of the form, formatted, appears
	    	// in the exception text.
	    	throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.insert()时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ActionRoleSQLStatement.INSERT_ACTIONROLE+"]\n"
				+"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
	    }
	    finally {
	        closeStatement();
			closeConnection();
	    }
	}

	public void store() throws ActionRoleDAOException, ConnectionDAOException {
		getConnection();
	    try {
	    	log.info("ActionRoleDAO.store().PrepareSQL = "+ActionRoleSQLStatement.UPDATE_ACTIONROLE);
	        stmt = conn.prepareStatement(ActionRoleSQLStatement.UPDATE_ACTIONROLE);
	        // The first three and the last three placeholders receive the same three form values
	        // in the same order.
	        stmt.setString(1,form.getActionId());
			stmt.setString(2,form.getRoleId());
			stmt.setString(3,form.getSourceType());
	        
	        stmt.setString(4,form.getActionId());
			stmt.setString(5,form.getRoleId());
			stmt.setString(6,form.getSourceType());
	        stmt.executeUpdate();
	    }
	    catch (SQLException se) {
	        throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.store()时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ActionRoleSQLStatement.UPDATE_ACTIONROLE+"]\n"
				+"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
	    }
	    finally {
	        closeStatement();
			closeConnection();
	    }
	}

	public void remove() throws ActionRoleDAOException, ConnectionDAOException {
		getConnection();
	    try {
	        // Each comma-separated form value is bound to its own placeholder: each resid goes with the roleId and
	        // source_tp at the same place, and a single value with every other
	        String[] actionIds = splitInList(form.getActionId());
	        String[] roleIds = splitInList(form.getRoleId());
	        String[] sourceTypes = splitInList(form.getSourceType());
	        StringBuffer condition = new StringBuffer();
	        condition.append(" WHERE");
	        // Each list must hold either one value or as many as the longest list, because the
	        // binding loop picks index 0 for single values and index i otherwise. For example,
	        // actionId "'a','b'", roleId "r1" and source type "s" give two groups. They bind a,
	        // r1, s and then b, r1, s.
	        int pairs = Math.max(actionIds.length, Math.max(roleIds.length, sourceTypes.length));
	        for (int i = 0; i < pairs; i++) {
	        	// The first group opens with " (" and later groups with " OR (", so the result
	        	// reads " WHERE (...) OR (...)".
	        	condition.append(i == 0 ? " (" : " OR (").append("resid = ? AND roleId = ? AND source_tp = ?)");
	        }
			
			log.info("ActionRoleDAO.remove().PrepareSQL = "+ActionRoleSQLStatement.DELETE_ACTIONROLE+condition.toString());
	    	stmt = conn.prepareStatement(ActionRoleSQLStatement.DELETE_ACTIONROLE+condition.toString());
	    	// Placeholders advance three per group, so group i uses indexes 3i+1 to 3i+3.
	    	int index = 1;
	    	for (int i = 0; i < pairs; i++) {
	    		stmt.setString(index++, actionIds[actionIds.length == 1 ? 0 : i]);
	    		stmt.setString(index++, roleIds[roleIds.length == 1 ? 0 : i]);
	    		stmt.setString(index++, sourceTypes[sourceTypes.length == 1 ? 0 : i]);
	    	}
	    	stmt.executeUpdate();
	    }
	    catch (SQLException se) {
	    	throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.remove()时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ActionRoleSQLStatement.DELETE_ACTIONROLE+"]\n"
				+"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
	    }
	    finally {
	        closeStatement();
			closeConnection();
	    }
	}

	/**
	 * Splits a comma list into separate values and strips one pair of surrounding single quotes
	 * from each. Null gives one null element, which binds as a single null value.
	 */
	private static String[] splitInList(String values) {
		if (values == null) {
			return new String[] { null };
		}
		// The limit -1 keeps trailing empty parts, so "a," yields "a" and an empty string.
		String[] parts = values.split(",", -1);
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			// A part needs at least two characters to count as quoted, so a lone "'" is kept as it
			// is. Inside the quotes, doubled quotes are halved, so "'o''k'" becomes o'k.
			if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
				part = part.substring(1, part.length() - 1).replace("''", "'");
			}
			parts[i] = part;
		}
		return parts;
	}

	public ArrayList getAllActionRole() throws ActionRoleDAOException, ConnectionDAOException {
		// Delegates to runQuerySql, so the query is rewritten by getQuerySQL with this DAO's form.
		return runQuerySql(ActionRoleSQLStatement.SELECT_ALL_ACTIONROLE);
	}

	public ArrayList getActionRoleById(String id) throws ActionRoleDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
        try {
        	log.info("ActionRoleDAO.getActionRoleById().PrepareSQL = "+ActionRoleSQLStatement.SELECT_ACTIONROLE_BYID);
			stmt = conn.prepareStatement(ActionRoleSQLStatement.SELECT_ACTIONROLE_BYID);
			// Only the action ID comes from the argument; the role ID and source type come from
			// the DAO's form.
			stmt.setString(1, id);
			stmt.setString(2, this.form.getRoleId());
			stmt.setString(3, this.form.getSourceType());
			
        	result = stmt.executeQuery();
        	while (result.next()) {
            	// Each row gets its own form, filled from the joined action, role and source type
            	// name columns.
            	ActionRoleForm form = new ActionRoleForm();
            	form.setActionId(result.getString("resid"));
				form.setRoleId(result.getString("roleId"));
				form.setSourceType(result.getString("source_tp"));
				form.setActionName(result.getString("fun_nm"));
				form.setActionDes(result.getString("fun_desc"));
				form.setAccessCount(result.getString("acc_cnt"));
				form.setActionCreator(result.getString("fun_creater"));
				form.setCurrentAccessCount(result.getString("curracc_cut"));
				form.setActionCode(result.getString("fun_cd"));
				form.setRoleName(result.getString("role_nm"));
				form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setSourceTypeName(result.getString("source_tpname"));
            	al.add(form);
            }
        }
        catch (SQLException se) {
        	throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.getActionRoleByID(String id)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ActionRoleSQLStatement.SELECT_ACTIONROLE_BYID+"]\n"
				+"[异常分析] 当前SQL参数为:["+id+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
        }
        finally {
        	closeResultSet();
            closeStatement();
			closeConnection();
        }
    	return al;
	}

	public ArrayList getActionRoleByCond(String condition) throws ActionRoleDAOException, ConnectionDAOException {
		// The condition is appended to the select statement as text, so it must begin with a
		// leading space or a WHERE clause.
		return runQuerySql(ActionRoleSQLStatement.SELECT_ALL_ACTIONROLE+condition);
	}

	public ArrayList runQuerySql(String sql) throws ActionRoleDAOException, ConnectionDAOException {
		getConnection();
        ArrayList al = new ArrayList();
        // The SQL passes through getQuerySQL together with the form before it is prepared, and the
        // rewritten text is what the log line and the exception show.
        String querySQL = this.getQuerySQL(sql,this.form);
        try {
        	log.info("ActionRoleDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
        	result = stmt.executeQuery();
        	while (result.next()) {
            	ActionRoleForm form = new ActionRoleForm();
            	form.setActionId(result.getString("resid"));
				form.setRoleId(result.getString("roleId"));
				form.setSourceType(result.getString("source_tp"));
				form.setActionName(result.getString("fun_nm"));
				form.setActionDes(result.getString("fun_desc"));
				form.setAccessCount(result.getString("acc_cnt"));
				form.setActionCreator(result.getString("fun_creater"));
				form.setCurrentAccessCount(result.getString("curracc_cut"));
				form.setActionCode(result.getString("fun_cd"));
				form.setRoleName(result.getString("role_nm"));
				form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setSourceTypeName(result.getString("source_tpname"));
            	al.add(form);
            }
        }
        catch (SQLException se) {
        	throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.runQuerySql(String sql)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+querySQL+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
        }
        finally {
        	closeResultSet();
            closeStatement();
			closeConnection();
        }
    	return al;
	}

	public void runUpdateSql(String sql) throws ActionRoleDAOException, ConnectionDAOException {
		getConnection();
        try {
        	log.info("ActionRoleDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
        	stmt.executeUpdate();
        }
        catch (SQLException se) {
        	throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.runUpdateSql(String sql)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+sql+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
        }
        finally {
        	closeStatement();
			closeConnection();
        }
	}

	public String getCountByCond(String condition) throws ActionRoleDAOException, ConnectionDAOException {
		getConnection();
		// The count starts as an empty string and stays empty when the query returns no rows.
		String count = "";
		try {
			log.info("ActionRoleDAO.getCountByCond().PrepareSQL = "+ActionRoleSQLStatement.COUNT_ALL_ACTIONROLE+condition);
			stmt = conn.prepareStatement(ActionRoleSQLStatement.COUNT_ALL_ACTIONROLE+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// The first column is read by its metadata name. If several rows come back, the
				// last one wins.
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch (SQLException se) {
        	throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.getCountByCond(String condition)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ActionRoleSQLStatement.COUNT_ALL_ACTIONROLE+condition+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
        }
        finally {
        	closeStatement();
			closeConnection();
        }
        return count;
	}

	public String getCount() throws ActionRoleDAOException, ConnectionDAOException {
		getConnection();
		// The count defaults to "0". That value is returned untouched when getCountSQL yields null
		// or an empty string.
		String count = "0";
		String countSQL = this.getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("ActionRoleDAO.getCount().PrepareSQL = "+countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			}
			catch (SQLException se) {
	        	throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.getCount()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+countSQL+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
	        }
	        finally {
	        	closeStatement();
				closeConnection();
	        }
		}
		else {
			// No statement was prepared on this path, so only the connection is closed.
			closeConnection();
		}
        return count;
	}

	public ArrayList simplexResult(String sql) throws ActionRoleDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
        try {
        	log.info("ActionRoleDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
        	result = stmt.executeQuery();
        	rsmd = stmt.getMetaData();
        	while (result.next()) {
        		// Flattens all rows into one list, row by row. Two rows of three columns give six
        		// strings, with the first row's columns coming first.
        		for (int i = 0; i < rsmd.getColumnCount(); i++) {
        			al.add(result.getString(i+1));
        		}
            }
        }
        catch (SQLException se) {
        	throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.simplexResult(String sql)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+sql+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
        }
        finally {
        	closeStatement();
			closeConnection();
        }
    	return al;
	}

	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) 
			throws ActionRoleDAOException, ConnectionDAOException {
		// Holds out values in order. A null out value is stored as an empty string.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// One placeholder per in and out parameter: "call name(?,?,...)"
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length+outParamsLength - 1) {
				prepareName.append(")");
			}
			else {
				prepareName.append(",");
			}
		}
		try {
			getConnection();
			log.info("ActionRoleDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i+1,inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// Out parameters take the indexes after the in values, here index 3, and all are
				// registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
			}
		}
		catch (SQLException se) {
        	throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
        }
        finally {
			closeCallableStatement();
			closeConnection();
        }
        return outParams;
	}
}

/*
 * Reads and writes navigation–role links through JDBC, each row keyed by a navigation id, a role
 * id and a source type. The constructor binds one NavigationRoleForm. Its three key values feed
 * create, store and remove, and its role id and source type narrow getNavigationRoleByID. Every
 * method gets a connection from the inherited getConnection, prepares its statement in the
 * inherited stmt field, and closes statement and connection in a finally block. The list queries
 * turn each row into a fresh NavigationRoleForm, while simplexResult returns the first row's
 * column values as strings, and any SQLException from the statement work is rethrown as
 * NavigationRoleDAOException with the SQL text in its message.
 */
package org.solvelor.application.console.navigationrole.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class NavigationRoleDAO extends AbstractDAO
{
	/**
	 * Held by reference for the DAO's lifetime, so changes made to the form after construction are
	 * seen by later calls.
	 */
	private NavigationRoleForm form=null;

	/**
	 * 系统加载
	 * @throws ConnectionDAOException
	 */	
	public NavigationRoleDAO(NavigationRoleForm form)throws ConnectionDAOException {
		
		// The form is stored first; if either inherited setup call throws ConnectionDAOException,
		// the caller gets no DAO.
		this.form=form;
		getInstance();	
	    getLogInstance();
	} 

	/**
	 * 添加方法
	 * @see org.solvelor.application.console.navigationrole.bean.NavigationRoleForm
	 * @throws NavigationRoleDAOException
	 * @throws ConnectionDAOException
	 */	
	public synchronized void create()throws NavigationRoleDAOException,ConnectionDAOException {
		
		// getConnection sits outside the try, so when it throws, the finally block does not run
		// and the ConnectionDAOException reaches the caller unchanged. Only create is
		// synchronized, so concurrent create calls on one instance take turns on the shared stmt
		// field.
		getConnection();	
		try {
			log.info("NavigationRoleDAO.create().PrepareSQL = "+NavigationRoleSQLStatement.INSERT_NAVIGATIONROLE);
			stmt = conn.prepareStatement(NavigationRoleSQLStatement.INSERT_NAVIGATIONROLE);
			// Positions 1 to 3 take navigation id, role id and source type in that order; remove
			// binds the same three values in the same order.
			stmt.setString(1,(form.getNavigationId()));
			stmt.setString(2,(form.getRoleId()));
			stmt.setString(3,(form.getSourceType()));
		    stmt.executeUpdate();
		} catch (SQLException se) {
			// The message carries the SQL text and form.toString(), so the failing key values
			// travel with the exception.
			throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+NavigationRoleSQLStatement.INSERT_NAVIGATIONROLE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    // The statement is closed before the connection it came from.
		    closeStatement();
		    closeConnection();		
		}
	}

	/**
	 * 修改方法
	 * @see org.solvelor.application.console.navigationrole.bean.NavigationRoleForm
	 * @throws NavigationRoleDAOException
	 * @throws ConnectionDAOException
	 */	
	public void store()throws NavigationRoleDAOException,ConnectionDAOException {
		
		getConnection();	
		try {
			log.info("NavigationRoleDAO.store().PrepareSQL = "+NavigationRoleSQLStatement.UPDATE_NAVIGATIONROLE);
			stmt = conn.prepareStatement(NavigationRoleSQLStatement.UPDATE_NAVIGATIONROLE);
			// Positions 4 to 6 repeat the values of positions 1 to 3 in the same order, so a form
			// holding navigation 7, role 3, source 0 binds the six parameters 7, 3, 0, 7, 3, 0.
			stmt.setString(1,(form.getNavigationId()));
			stmt.setString(2,(form.getRoleId()));
			stmt.setString(3,(form.getSourceType()));
			stmt.setString(4,(form.getNavigationId()));
			stmt.setString(5,(form.getRoleId()));
			stmt.setString(6,(form.getSourceType()));
		    stmt.executeUpdate();
		} catch (SQLException se) {
			throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+NavigationRoleSQLStatement.UPDATE_NAVIGATIONROLE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    closeStatement();
		    closeConnection();		
		}
	} 

	/**
	 * 删除方法
	 * @see org.solvelor.application.console.navigationrole.bean.NavigationRoleForm
	 * @throws NavigationRoleDAOException
	 * @throws ConnectionDAOException
	 */	
	public void remove()throws NavigationRoleDAOException,ConnectionDAOException {
		
		getConnection();	
		try {
			log.info("NavigationRoleDAO.remove().PrepareSQL = "+NavigationRoleSQLStatement.DELETE_NAVIGATIONROLE);
			stmt = conn.prepareStatement(NavigationRoleSQLStatement.DELETE_NAVIGATIONROLE);
			stmt.setString(1,(form.getNavigationId()));
			stmt.setString(2,(form.getRoleId()));
			stmt.setString(3,(form.getSourceType()));
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+NavigationRoleSQLStatement.DELETE_NAVIGATIONROLE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    closeStatement();
		    closeConnection();		
		}
	} 

	/**
	 * 取得所有列表的信息
	 * @see org.solvelor.application.console.navigationrole.bean.NavigationRoleForm
	 * @return ArrayList
	 * @throws NavigationRoleDAOException
	 * @throws ConnectionDAOException
	 */	
	public ArrayList getAllNavigationRole()throws NavigationRoleDAOException ,ConnectionDAOException {
		
		// A fresh list is made on each call, so a query with no rows returns an empty list rather
		// than null.
		getConnection();
		ArrayList al=new ArrayList();
		try {
			log.info("NavigationRoleDAO.getAllNavigationRole().PrepareSQL = "+NavigationRoleSQLStatement.SELECT_ALL_NAVIGATIONROLE);
			stmt = conn.prepareStatement(NavigationRoleSQLStatement.SELECT_ALL_NAVIGATIONROLE);
			result=stmt.executeQuery();
			// Each row becomes a new NavigationRoleForm, and this local form shadows the bound
			// field, so reading rows never alters the form given to the constructor. Column resId
			// fills navigationId and source_tp fills sourceType, and the other nine columns map to
			// the remaining setters. Three rows give a list of three forms in row order.
			while(result.next()) {
				NavigationRoleForm form=new NavigationRoleForm();
	            form.setNavigationId(result.getString("resId"));
				form.setRoleId(result.getString("roleId"));
				form.setSourceType(result.getString("source_tp"));
				form.setRoleName(result.getString("role_nm"));
	            form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setNavigationName(result.getString("nav_nm"));
				form.setUrl(result.getString("nav_url"));
				form.setTarget(result.getString("nav_target"));
				form.setNavigationCode(result.getString("nav_cd"));
				form.setSourceTypeName(result.getString("source_tpname"));
		        al.add(form);
			}
		} catch (SQLException se) {
		    throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.getAllNavigationRole()时发生异常:\n[异常分析] 当前SQL语句为:["+NavigationRoleSQLStatement.SELECT_ALL_NAVIGATIONROLE+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    // The result set closes first, then the statement, then the connection, the reverse of
		    // the order in which they were opened.
		    closeResultSet();
		    closeStatement();
		    closeConnection();		
		}
		return al;			
	}

	/**
	 * 通过ID取得列表信息
	 * @param id 传入的ID号
	 * @see org.solvelor.application.console.navigationrole.bean.NavigationRoleForm
	 * @return ArrayList
	 * @throws NavigationRoleDAOException
	 * @throws ConnectionDAOException
	 */	
	public ArrayList getNavigationRoleByID(String id)throws NavigationRoleDAOException,ConnectionDAOException {
		
		getConnection();
		ArrayList al=new ArrayList();
		try {
			log.info("NavigationRoleDAO.getNavigationRoleByID().PrepareSQL = "+NavigationRoleSQLStatement.SELECT_NAVIGATIONROLE_BYID);
			stmt = conn.prepareStatement(NavigationRoleSQLStatement.SELECT_NAVIGATIONROLE_BYID);
			// Only the navigation id comes from the argument. Role id and source type come from
			// the form bound at construction, so that form must already carry the role and source
			// type to match.
			stmt.setString(1,id);
			stmt.setString(2,this.form.getRoleId());
			stmt.setString(3,this.form.getSourceType());
			result=stmt.executeQuery();
			while(result.next()) {
				NavigationRoleForm form=new NavigationRoleForm();
	            form.setNavigationId(result.getString("resId"));
				form.setRoleId(result.getString("roleId"));
				form.setSourceType(result.getString("source_tp"));
				form.setRoleName(result.getString("role_nm"));
	            form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setNavigationName(result.getString("nav_nm"));
				form.setUrl(result.getString("nav_url"));
				form.setTarget(result.getString("nav_target"));
				form.setNavigationCode(result.getString("nav_cd"));
				form.setSourceTypeName(result.getString("source_tpname"));
		        al.add(form);
			}	    
		} catch (SQLException se) {
		    throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.getNavigationRoleByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+NavigationRoleSQLStatement.SELECT_NAVIGATIONROLE_BYID+"]\n"+"[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    closeResultSet();
		    closeStatement();
		    closeConnection();		
		}
		return al;			
	}

	/**
	 * 通过条件取得列表信息
	 * @param condition 传入的条件
	 * @see org.solvelor.application.console.navigationrole.bean.NavigationRoleForm
	 * @return ArrayList
	 * @throws NavigationRoleDAOException
	 * @throws ConnectionDAOException
	 */	
	public ArrayList getNavigationRoleByCond(String condition)throws NavigationRoleDAOException ,ConnectionDAOException {
		
		getConnection();	
		ArrayList al=new ArrayList();
		try {			
			log.info("NavigationRoleDAO.getNavigationRoleByCond().PrepareSQL = "+NavigationRoleSQLStatement.SELECT_ALL_NAVIGATIONROLE+condition);
			// condition is joined to the statement text with nothing between them, so it needs its
			// own leading space. An empty string runs the plain list query, and null appends the
			// text "null".
			stmt = conn.prepareStatement(NavigationRoleSQLStatement.SELECT_ALL_NAVIGATIONROLE+condition);
			result=stmt.executeQuery();
			while(result.next()) {
				NavigationRoleForm form=new NavigationRoleForm();
	            form.setNavigationId(result.getString("resId"));
				form.setRoleId(result.getString("roleId"));
				form.setSourceType(result.getString("source_tp"));
				form.setRoleName(result.getString("role_nm"));
	            form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setNavigationName(result.getString("nav_nm"));
				form.setUrl(result.getString("nav_url"));
				form.setTarget(result.getString("nav_target"));
				form.setNavigationCode(result.getString("nav_cd"));
				form.setSourceTypeName(result.getString("source_tpname"));
		        al.add(form);
			}	    
		} catch (SQLException se) {
			throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.getNavigationRoleByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+NavigationRoleSQLStatement.SELECT_ALL_NAVIGATIONROLE+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    closeResultSet();
		    closeStatement();
		    closeConnection();		
		}
		return al;			
	}

	/**
	 * 通过SQL语句进行查询
	 * @param sql 输入的SQL语句
	 * @see org.solvelor.application.console.navigationrole.bean.NavigationRoleForm
	 * @return ArrayList
	 * @throws NavigationRoleDAOException
	 * @throws ConnectionDAOException
	 */	
	public ArrayList runQuerySql(String sql)throws NavigationRoleDAOException,ConnectionDAOException {
		// sql runs exactly as given. Each of the eleven column labels read below must be in its
		// result, because a label missing from the result set makes getString throw SQLException,
		// which is rethrown here.
		getConnection();	
		ArrayList al=new ArrayList();			
		try {			
			log.info("NavigationRoleDAO.runQuerySql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result=stmt.executeQuery();
			while(result.next()) {
				NavigationRoleForm form=new NavigationRoleForm();
	            form.setNavigationId(result.getString("resId"));
				form.setRoleId(result.getString("roleId"));
				form.setSourceType(result.getString("source_tp"));
				form.setRoleName(result.getString("role_nm"));
	            form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setNavigationName(result.getString("nav_nm"));
				form.setUrl(result.getString("nav_url"));
				form.setTarget(result.getString("nav_target"));
				form.setNavigationCode(result.getString("nav_cd"));
				form.setSourceTypeName(result.getString("source_tpname"));
		        al.add(form);
			}
		} catch (SQLException se) {
		    throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    closeResultSet();
		    closeStatement();
		    closeConnection();		
		}
		return al;			
	}

	/**
	 * 通过SQL语句进行更新
	 * @param sql 输入的SQL语句
	 * @see org.solvelor.application.console.navigationrole.bean.NavigationRoleForm
	 * @throws NavigationRoleDAOException
	 * @throws ConnectionDAOException
	 */	
	public void runUpdateSql(String sql)throws NavigationRoleDAOException,ConnectionDAOException {
		
		getConnection();	
		try {			
			log.info("NavigationRoleDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			// The update count is discarded, so a statement that changes no rows returns normally.
			stmt.executeUpdate();
		} catch (SQLException se) {
		    throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    closeStatement();
		    closeConnection();		
		}
	}

	/**
	 * 通过SQL语句进行查询
	 * @param sql 输入的SQL语句
	 * @see org.solvelor.application.console.navigationrole.bean.NavigationRoleForm
	 * @return ArrayList
	 * @throws NavigationRoleDAOException
	 * @throws ConnectionDAOException
	 */	
	public ArrayList simplexResult(String sql)throws NavigationRoleDAOException,ConnectionDAOException {
		
		// The result is one list of strings taken from the first row only.
		getConnection();	
		ArrayList al=new ArrayList();			
		try {			
			log.info("NavigationRoleDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result=stmt.executeQuery();
			// The column count comes from the prepared statement's metadata. i starts at 0 and
			// reads column i+1 because JDBC columns start at 1, so a row ("5", "abc") gives ["5",
			// "abc"], and no rows gives an empty list.
			rsmd=stmt.getMetaData();
			if(result.next()) {
				for(int i=0;i<rsmd.getColumnCount();i++)  
					al.add(result.getString(i+1));	    
			}
		} catch (SQLException se) {
		    throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    closeStatement();
		    closeConnection();		
		}
		return al;			
	}
}

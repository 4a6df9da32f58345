/*
 * Reads and writes user-role link rows for one UserroleForm, using the connection, statement,
 * result and log fields inherited from AbstractDAO. Each method gets a connection, prepares one
 * statement, runs it, and closes the statement and connection in finally, so nothing stays open
 * between calls. The methods that map rows into forms also close the result set. The write methods
 * bind userId, roleId and rolesourceid from the constructor's form. The row queries map each row
 * into a fresh UserroleForm holding the same sixteen columns. SQLExceptions are rethrown as
 * UserroleDAOException with the statement text and a message.
 */
package org.solvelor.application.console.userrole.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.userrole.bean.UserroleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class UserroleDAO extends AbstractDAO{
    
    /**
     * Source of the bound parameters for create, store and remove, and of the role and source
     * filter in getUserroleByID; the row queries build their own forms in a local variable of the
     * same name and leave this one untouched.
     */
    private UserroleForm form = null;

    /**
     * Both AbstractDAO setup calls run once here; the methods below then call only getConnection
     * before using conn, stmt and log.
     */
    public UserroleDAO(UserroleForm form)throws ConnectionDAOException{
		   this.form = form;
		   getInstance();
		   getLogInstance();
	}

    /**
     * Synchronized on the instance, unlike the other methods. The placeholder order is userId,
     * roleId, rolesourceid and must match INSERT_USERROLE.
     */
    public synchronized void create()throws UserroleDAOException,ConnectionDAOException{
		   getConnection();
		   try {
		       log.info("UserroleDAO.create().PrepareSQL = "+ UserroleSQLStatement.INSERT_USERROLE);
			   stmt = conn.prepareStatement(UserroleSQLStatement.INSERT_USERROLE);
			   stmt.setString(1,form.getUserId());
               stmt.setString(2,form.getRoleId());
               stmt.setString(3,form.getRolesourceid());
			   stmt.executeUpdate();
		   } catch(SQLException se) {
			    throw new UserroleDAOException(
				"[异常分析] 当调用UserroleDAO.insert()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+UserroleSQLStatement.INSERT_USERROLE+ "]\n"+
				"[异常分析] 当前SQL参数为:[\n"+form.toString()+ "]\n"+
				"[异常分析] 异常信息为:" + se.toString());
                
		   } finally {
		       closeStatement();
			   closeConnection();
		   }
	}

	/**
	 * The same three form values are bound twice, at positions 1 to 3 and again at 4 to 6, so both
	 * groups of placeholders in UPDATE_USERROLE receive identical values.
	 */
	public void store()throws UserroleDAOException,ConnectionDAOException{
		   getConnection();
		   try {
			 log.info("UserroleDAO.store().PrepareSQL = "+ UserroleSQLStatement.UPDATE_USERROLE);
			 stmt = conn.prepareStatement(UserroleSQLStatement.UPDATE_USERROLE);
			 stmt.setString(1,form.getUserId());
               stmt.setString(2,form.getRoleId());
               stmt.setString(3,form.getRolesourceid());
               stmt.setString(4,form.getUserId());
               stmt.setString(5,form.getRoleId());
               stmt.setString(6,form.getRolesourceid());
			 stmt.executeUpdate();
			}catch(SQLException se) {
				  throw new UserroleDAOException(
				  "[异常分析] 当调用UserroleDAO.store()时发生异常:\n"+
				  "[异常分析] 当前SQL语句为:[" + UserroleSQLStatement.UPDATE_USERROLE +"]\n" +
				  "[异常分析] 当前SQL参数为:[\n"+form.toString()+ "]\n"+
				  "[异常分析] 异常信息为:" + se.toString());
                  
			}finally{
				  closeStatement();
                  closeConnection();
			}
	}

	/**
	 * All three form values are bound, in the same order as create.
	 */
	public void remove()throws UserroleDAOException,ConnectionDAOException{
		   getConnection();
		   try {
			 log.info("UserroleDAO.remove().PrepareSQL = "+ UserroleSQLStatement.DELETE_USERROLE);
			 stmt = conn.prepareStatement(UserroleSQLStatement.DELETE_USERROLE);
			 stmt.setString(1,form.getUserId());
               stmt.setString(2,form.getRoleId());
               stmt.setString(3,form.getRolesourceid());
			 stmt.executeUpdate();
			}catch(SQLException se){
				  throw new UserroleDAOException(
				  "[异常分析] 当调用UserroleDAO.remove()时发生异常:\n"+
				  "[异常分析] 当前SQL语句为:[" + UserroleSQLStatement.DELETE_USERROLE +"]\n" +
				  "[异常分析] 当前SQL参数为:[\n"+form.toString()+ "]\n" +
				  "[异常分析] 异常信息为:" + se.toString());
                  
			}finally{
				  closeStatement();
                  closeConnection();
			}
	}

	/**
	 * Returns an empty list, not null, when no rows match; the list holds one new UserroleForm per
	 * row in result order.
	 */
	public ArrayList getAllUserrole()throws UserroleDAOException,ConnectionDAOException{
		   getConnection();
		   ArrayList al = new ArrayList();
		   try {
		       log.info("UserroleDAO.getAllUserrole().PrepareSQL = "+ UserroleSQLStatement.SELECT_ALL_USERROLE);
			    stmt = conn.prepareStatement(UserroleSQLStatement.SELECT_ALL_USERROLE);
				result = stmt.executeQuery();
				while(result.next()) {
					// This local form shadows the field, so filling it does not change the DAO's
					// own form.
					UserroleForm form = new UserroleForm();
					form.setUserId(result.getString("operId"));
                    form.setRoleId(result.getString("roleId"));
                    form.setRolesourceid(result.getString("rolesourceid"));
                    form.setRoleEnabledName(result.getString("roleEnabledName"));
                    form.setRoleName(result.getString("role_nm"));
                    form.setRoleComm(result.getString("rolecomm"));
                    form.setRoleCode(result.getString("role_cd"));
                    form.setRoleEnabled(result.getString("roleEnabled"));
                    form.setUserName(result.getString("login_name"));
                    form.setPassword(result.getString("passwd"));
                    form.setUserEnabled(result.getString("operEnabled"));
                    form.setRealName(result.getString("username"));
                    form.setUserEnabledName(result.getString("operEnabledName"));
                    form.setOemail(result.getString("oemail"));
                    form.setGender(result.getString("gender"));
                    form.setGenderName(result.getString("genderName"));
					al.add(form);
				}
			} catch(SQLException se) {
				  throw new UserroleDAOException(
				  "[异常分析] 当调用UserroleDAO.getAllUserrole()时发生异常:\n"+
				  "[异常分析] 当前SQL语句为:["+ UserroleSQLStatement.SELECT_ALL_USERROLE +"]\n" +
				  "[异常分析] 异常信息为:"+ se.toString());
                  
			} finally{
			    closeResultSet();
			    closeStatement();
				closeConnection();
			}
			return al;
	}

	/**
	 * The id argument takes the first placeholder in place of the form's userId, while the second
	 * and third come from this.form, so the constructor's form must already carry roleId and
	 * rolesourceid. The error message reports only id, not those two values.
	 */
	public ArrayList getUserroleByID(String id)throws UserroleDAOException,ConnectionDAOException{
		   getConnection();
		   ArrayList al = new ArrayList();
	   try{
		   log.info("UserroleDAO.getUserroleByID().PrepareSQL = "+ UserroleSQLStatement.SELECT_USERROLE_BYID);
	       stmt = conn.prepareStatement(UserroleSQLStatement.SELECT_USERROLE_BYID);
            stmt.setString(1, id);
            stmt.setString(2, this.form.getRoleId());
            stmt.setString(3, this.form.getRolesourceid());
			result = stmt.executeQuery();
			while(result.next()) {
				UserroleForm form = new UserroleForm();
				form.setUserId(result.getString("operId"));
                form.setRoleId(result.getString("roleId"));
                form.setRolesourceid(result.getString("rolesourceid"));
                form.setRoleEnabledName(result.getString("roleEnabledName"));
                form.setRoleName(result.getString("role_nm"));
                form.setRoleComm(result.getString("rolecomm"));
                form.setRoleCode(result.getString("role_cd"));
                form.setRoleEnabled(result.getString("roleEnabled"));
                form.setUserName(result.getString("login_name"));
                form.setPassword(result.getString("passwd"));
                form.setUserEnabled(result.getString("operEnabled"));
                form.setRealName(result.getString("username"));
                form.setUserEnabledName(result.getString("operEnabledName"));
                form.setOemail(result.getString("oemail"));
                form.setGender(result.getString("gender"));
                form.setGenderName(result.getString("genderName"));
				al.add(form);
			}
		}catch(SQLException se) {
			  throw new UserroleDAOException(
			  "[异常分析] 当调用UserroleDAO.getUserroleByID(String id)时发生异常:\n"+
			  "[异常分析] 当前SQL语句为:["+UserroleSQLStatement.SELECT_USERROLE_BYID+"]\n"+
			  "[异常分析] 当前SQL参数为:["+ id +"]\n"+
			  "[异常分析] 异常信息为:" +se.toString());
              
		}finally{
		    closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The condition is appended verbatim after SELECT_ALL_USERROLE without a separator, so it must
	 * supply its own leading space and any keyword the base statement needs; an empty string
	 * returns the same rows as getAllUserrole.
	 */
	public ArrayList getUserroleByCond(String condition)throws UserroleDAOException,ConnectionDAOException{
		   getConnection();
		   ArrayList al = new ArrayList();
		try {
			 log.info("UserroleDAO.getUserroleByCond().PrepareSQL = "+ UserroleSQLStatement.SELECT_ALL_USERROLE+condition);
			 stmt = conn.prepareStatement(UserroleSQLStatement.SELECT_ALL_USERROLE + condition);
			 result = stmt.executeQuery();
			 while(result.next()) {
				UserroleForm form = new UserroleForm();
				form.setUserId(result.getString("operId"));
                form.setRoleId(result.getString("roleId"));
                form.setRolesourceid(result.getString("rolesourceid"));
                form.setRoleEnabledName(result.getString("roleEnabledName"));
                form.setRoleName(result.getString("role_nm"));
                form.setRoleComm(result.getString("rolecomm"));
                form.setRoleCode(result.getString("role_cd"));
                form.setRoleEnabled(result.getString("roleEnabled"));
                form.setUserName(result.getString("login_name"));
                form.setPassword(result.getString("passwd"));
                form.setUserEnabled(result.getString("operEnabled"));
                form.setRealName(result.getString("username"));
                form.setUserEnabledName(result.getString("operEnabledName"));
                form.setOemail(result.getString("oemail"));
                form.setGender(result.getString("gender"));
                form.setGenderName(result.getString("genderName"));
				al.add(form);
			 }
		}catch(SQLException se) {
			throw new UserroleDAOException(
			"[异常分析] 当调用UserroleDAO.getUserroleByCond(String condition)时发生异常:\n"+
			 "[异常分析] 当前SQL语句为:["+UserroleSQLStatement.SELECT_ALL_USERROLE+condition+"]\n"+
			"[异常分析] 异常信息为:" +se.toString());
            
		}finally{
		    closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The given statement must return every one of the sixteen column labels read below; a missing
	 * label makes getString throw an SQLException, which is rethrown as UserroleDAOException.
	 */
	public ArrayList runQuerySql(String sql)throws UserroleDAOException,ConnectionDAOException{
		   getConnection();
		   ArrayList al = new ArrayList();
		   try {
		       log.info("UserroleDAO.runQuerySql().PrepareSQL = "+sql);
		       stmt = conn.prepareStatement(sql);
			    result=stmt.executeQuery();
				while(result.next()) {
					UserroleForm form = new UserroleForm();
					form.setUserId(result.getString("operId"));
                    form.setRoleId(result.getString("roleId"));
                    form.setRolesourceid(result.getString("rolesourceid"));
                    form.setRoleEnabledName(result.getString("roleEnabledName"));
                    form.setRoleName(result.getString("role_nm"));
                    form.setRoleComm(result.getString("rolecomm"));
                    form.setRoleCode(result.getString("role_cd"));
                    form.setRoleEnabled(result.getString("roleEnabled"));
                    form.setUserName(result.getString("login_name"));
                    form.setPassword(result.getString("passwd"));
                    form.setUserEnabled(result.getString("operEnabled"));
                    form.setRealName(result.getString("username"));
                    form.setUserEnabledName(result.getString("operEnabledName"));
                    form.setOemail(result.getString("oemail"));
                    form.setGender(result.getString("gender"));
                    form.setGenderName(result.getString("genderName"));
					al.add(form);
				}
		   } catch(SQLException se) {
			  throw new UserroleDAOException(
			  "[异常分析] 当调用UserroleDAO.runQuerySql(String sql)时发生异常:\n" +
			  "[异常分析] 当前SQL语句为:["+sql+"]\n"+
			  "[异常分析] 异常信息为:" + se.toString());
              
		   } finally {
		       closeResultSet();
			   closeStatement();
			   closeConnection();
		   }
		   return al;
	}


	/**
	 * Runs any statement given and discards the affected-row count, so the caller cannot tell
	 * whether a row changed.
	 */
	public void runUpdateSql(String sql)throws UserroleDAOException,ConnectionDAOException{
		   getConnection();
		   try {
		       log.info("UserroleDAO.runUpdateSql().PrepareSQL = "+sql);
			   stmt = conn.prepareStatement(sql);
			   stmt.executeUpdate();
		   } catch(SQLException se) {
			  throw new UserroleDAOException(
			  "[异常分析] 当调用UserroleDAO.runUpdateSql(String sql)时发生异常:\n"+
			  "[异常分析] 当前SQL语句为:["+sql+"]\n"+
			  "[异常分析] 异常信息为:"+se.toString());
              
		   } finally {
			   closeStatement();
			   closeConnection();
		   }
	}

	/**
	 * Reads only the first row and returns its columns as strings in column order, for example a
	 * row (3, "x") gives ["3", "x"]; when there are no rows the list is empty.
	 */
	public ArrayList simplexResult(String sql)throws UserroleDAOException,ConnectionDAOException{
		   getConnection();
		   ArrayList al = new ArrayList();
		   try {
		       log.info("UserroleDAO.simplexResult().PrepareSQL = "+sql);
			   stmt = conn.prepareStatement(sql);
				result = stmt.executeQuery();
		        // The column count comes from the prepared statement's metadata, and getString is
		        // 1-based, hence the i+1.
		        rsmd = stmt.getMetaData();
		        if(result.next()){
		            for(int i=0;i<rsmd.getColumnCount();i++){
		               al.add(result.getString(i+1));
		            }
		        }
		  	} catch(SQLException se) {
			  throw new UserroleDAOException(
			  "[异常分析] 当调用UserroleDAO.simplexResult(String sql)时发生异常:\n"+
			  "[异常分析] 当前SQL语句为:["+sql+"]\n"+
			  "[异常分析] 异常信息为:"+se.toString());
              
		   } finally {
			   closeStatement();
			   closeConnection();
		   }
		   return al;
	}

}

/*
 * Runs user-role operations for a caller: each public method builds a new UserRole from the given
 * form and calls one operation on it. remove, userAddRoles, logUserAddRoles and roleAddUsers then
 * write an audit entry through LogAdtApp. That entry holds the users' real names and the role
 * names, each list joined with "、". Any exception from the operation, the name lookups or the
 * logging is rethrown as UserRoleHandlerException, so a method either returns true or throws.
 */
package org.solvelor.application.epb.userrole.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.epb.user.User;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.userrole.UserRole;
import org.solvelor.application.epb.userrole.bean.UserRoleForm;

public class UserRoleDWRHandler{
	
   protected UserRoleForm form = null;
   
   /**
    * Replaced on every getBO call; the methods use the returned object directly rather than
    * reading this field later.
    */
   private UserRole bo = null;
   /**
    * Gets a business object by given form.
    * @param form UserRoleForm.
    * @return The bo.
    */
   private UserRole getBO (UserRoleForm form)
   {
   	// A new UserRole is built on every call, so no state from an earlier operation carries over to
   	// the next one.
   	bo = new UserRole(form);

    return bo;
   }

   /**
    * Wrap around UserRole.create().
    * @param form UserRoleForm.
    * @return boolean.
    * @throws UserRoleHandlerException.
    */
   public boolean create(UserRoleForm form) throws UserRoleHandlerException
   {
      boolean flag = false;

      try 
      { 
      	getBO(form).create();

      	// flag turns true only after the operation returns; a failure goes to the catch and
      	// throws, so false is never returned.
      	flag = true;
      }
      catch (Exception e)
      { throw new UserRoleHandlerException(e.toString()); }

      return flag;
   }
   /**
    * Same pattern as create but calls store(), and writes no audit entry.
    */
   public boolean store(UserRoleForm form) throws UserRoleHandlerException
   {
      boolean flag = false;

      try 
      { 
      	getBO(form).store();

      	flag = true;
      }
      catch (Exception e)
      { throw new UserRoleHandlerException(e.toString()); }

      return flag;
   }
 /**
  * 移除用户角色关系
  * @param form
  * @return
  * @throws UserRoleHandlerException
  */
 public boolean remove(UserRoleForm form) throws UserRoleHandlerException {
		boolean flag = false;

		try {
			// The removal runs before the audit step, so if a name lookup or the log write then
			// fails, the call still throws even though the rows are already removed.
			getBO(form).remove();
			
			/**
			 *	日志
			 */
			if (form.getUserId() != null){
				StringBuffer authUsernameSb = new StringBuffer();
				// The form's user-id string is passed as given, which may name several users; each
				// returned UserForm adds its real name.
				ArrayList authList = (new User()).getUserByIds(form.getUserId());
				String singleUserId = "";
				for (int i=0;i<authList.size();i++){
					singleUserId = ((UserForm)authList.get(i)).getRealName();
					authUsernameSb.append(singleUserId);
					// The separator goes only between items: names A, B and C become "A、B、C", and
					// a single name gets none.
					if (i<authList.size()-1){
						authUsernameSb.append("、");
					}
				}
				StringBuffer rolenamesSb = new StringBuffer();
				// Role names are gathered from the form's roleId string in the same way.
				ArrayList rolenamesList = (new Role()).getRoleByIds(form.getRoleId());
				for (int i=0;i<rolenamesList.size();i++){
						rolenamesSb.append(((RoleForm)rolenamesList.get(i)).getRoleName());
					if (i<rolenamesList.size()-1){
						rolenamesSb.append("、");
					}
				}
				
				String authUsername = authUsernameSb.toString();
				String rolenames = rolenamesSb.toString();
				// For operator X, users A and B, and role R, the message is
				// "[X]取消了用户[A、B]的[R]等角色".
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(form.getLstchgopernm());
				msgSb.append("]取消了用户[");
				msgSb.append(authUsername);
				msgSb.append("]的[");
				msgSb.append(rolenames);
				msgSb.append("]等角色");
				// The log call takes the message, the table name, the last changer's session id,
				// the category, a detail string pairing user names and role names, and a final id
				// from getSingleRoleId(roleId).
				LogAdtApp.writeLog(msgSb.toString(),"ADM_OPER_ROLE_PRI",form.getLstchgopersessid(),"ADT_AUTH","[数据项:]用户名称    [值域:]"+authUsername+"    [数据项:]角色名称    [值域:]"+rolenames,(new Role()).getSingleRoleId(form.getRoleId()));				
			}
			 
			flag = true;
			
		} catch (Exception e) {
			// Only the exception's toString text is passed on; the original exception is not
			// attached as a cause.
			throw new UserRoleHandlerException(e.toString());
		}

		return flag;
	}
 public boolean userAddRoles(UserRoleForm form) throws UserRoleHandlerException
 {
    boolean flag = false;
    try 
    { 
    	getBO(form).userAddRoles();
	 /**
	  *	日志
	  */
	if (form.getUserId() != null){
		// A userId containing ',' or '`' still gets its roles added above, but no audit entry is
		// written.
		if ((form.getUserId().indexOf(",")<0)&&(form.getUserId().indexOf("`")<0)){
			
			StringBuffer authUsernameSb = new StringBuffer();
			ArrayList authList = (new User()).getUserByIds(form.getUserId());
			for (int i=0;i<authList.size();i++){
				authUsernameSb.append(((UserForm)authList.get(i)).getRealName());
				if (i<authList.size()-1){
					authUsernameSb.append("、");
				}
			}			
			StringBuffer rolenamesSb = new StringBuffer();
			ArrayList rolenamesList = (new Role()).getRoleByIds(form.getRoleId());
			for (int i=0;i<rolenamesList.size();i++){
					rolenamesSb.append(((RoleForm)rolenamesList.get(i)).getRoleName());
				if (i<rolenamesList.size()-1){
					rolenamesSb.append("、");
				}
			}		
			String authUsername = authUsernameSb.toString();
			String rolenames = rolenamesSb.toString();
			StringBuffer msgSb = new StringBuffer();
			msgSb.append("[");
			msgSb.append(form.getLstchgopernm());
			msgSb.append("]为用户[");
			msgSb.append(authUsername);
			msgSb.append("]授予了[");
			msgSb.append(rolenames);
			msgSb.append("]等角色");
			// Unlike remove and roleAddUsers, the final log argument here is the user id string
			// itself.
			LogAdtApp.writeLog(msgSb.toString(),"ADM_OPER_ROLE_PRI",form.getLstchgopersessid(),"ADT_AUTH","[数据项:]用户名称    [值域:]"+authUsername+"    [数据项:]角色名称    [值域:]"+rolenames,form.getUserId());	
		} 
	}
				 	
		
    	flag = true;
    }
    catch (Exception e)
    { throw new UserRoleHandlerException(e.toString()); }

    return flag;
 }
 
 /**
  * Same flow as userAddRoles, except that the operator name and session id in the log come from
  * the realName and sessionId arguments instead of the form.
  */
 public boolean logUserAddRoles(UserRoleForm form,String sessionId,String userId,String realName,String ipAddress) throws UserRoleHandlerException
 {
    boolean flag = false;

    try 
    { 
    	getBO(form).userAddRoles();    
    	 /**
		  *	日志
		  */
		if (form.getUserId() != null){
			if ((form.getUserId().indexOf(",")<0)&&(form.getUserId().indexOf("`")<0)){
				
				StringBuffer authUsernameSb = new StringBuffer();
				ArrayList authList = (new User()).getUserByIds(form.getUserId());
				for (int i=0;i<authList.size();i++){
					authUsernameSb.append(((UserForm)authList.get(i)).getRealName());
					if (i<authList.size()-1){
						authUsernameSb.append("、");
					}
				}			
				StringBuffer rolenamesSb = new StringBuffer();
				ArrayList rolenamesList = (new Role()).getRoleByIds(form.getRoleId());
				for (int i=0;i<rolenamesList.size();i++){
						rolenamesSb.append(((RoleForm)rolenamesList.get(i)).getRoleName());
					if (i<rolenamesList.size()-1){
						rolenamesSb.append("、");
					}
				}		
				String authUsername = authUsernameSb.toString();
				String rolenames = rolenamesSb.toString();
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(realName);
				msgSb.append("]为用户[");
				msgSb.append(authUsername);
				msgSb.append("]授予了[");
				msgSb.append(rolenames);
				msgSb.append("]等角色");
				LogAdtApp.writeLog(msgSb.toString(),"ADM_OPER_ROLE_PRI",sessionId,"ADT_AUTH","[数据项:]用户名称    [值域:]"+authUsername+"    [数据项:]角色名称    [值域:]"+rolenames,form.getUserId());	
			} 
		}
					 	
			
    	flag = true;
    }
    catch (Exception e)
    { throw new UserRoleHandlerException(e.toString()); }

    return flag;
 }
 
 
 /**
  * Logs whenever userId is non-null, with no single-id check. The message uses the same wording as
  * userAddRoles, and the final log argument comes from getSingleRoleId on roleId.
  */
 public boolean roleAddUsers(UserRoleForm form) throws UserRoleHandlerException
 {
    boolean flag = false;

    try 
    { 
    	getBO(form).roleAddUsers();
    	
    	/**
		 *	日志
		 */
		if (form.getUserId() != null){
			StringBuffer authUsernameSb = new StringBuffer();
			ArrayList authList = (new User()).getUserByIds(form.getUserId());
			String singleUserId = "";
			for (int i=0;i<authList.size();i++){
				singleUserId = ((UserForm)authList.get(i)).getRealName();
				authUsernameSb.append(singleUserId);
				if (i<authList.size()-1){
					authUsernameSb.append("、");
				}
			}
			StringBuffer rolenamesSb = new StringBuffer();
			ArrayList rolenamesList = (new Role()).getRoleByIds(form.getRoleId());
			for (int i=0;i<rolenamesList.size();i++){
					rolenamesSb.append(((RoleForm)rolenamesList.get(i)).getRoleName());
				if (i<rolenamesList.size()-1){
					rolenamesSb.append("、");
				}
			}
			
			String authUsername = authUsernameSb.toString();
			String rolenames = rolenamesSb.toString();
			StringBuffer msgSb = new StringBuffer();
			msgSb.append("[");
			msgSb.append(form.getLstchgopernm());
			msgSb.append("]为用户[");
			msgSb.append(authUsername);
			msgSb.append("]授予了[");
			msgSb.append(rolenames);
			msgSb.append("]等角色");
			LogAdtApp.writeLog(msgSb.toString(),"ADM_OPER_ROLE_PRI",form.getLstchgopersessid(),"ADT_AUTH","[数据项:]用户名称    [值域:]"+authUsername+"    [数据项:]角色名称    [值域:]"+rolenames,(new Role()).getSingleRoleId(form.getRoleId()));				
		}
		 
		flag = true;
		
    }
    catch (Exception e)
    { throw new UserRoleHandlerException(e.toString()); }

    return flag;
 }	

}

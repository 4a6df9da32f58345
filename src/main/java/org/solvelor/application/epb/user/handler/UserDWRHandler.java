/*
 * Each method wraps the incoming UserForm in a new User and delegates the user operation to it.
 * Any exception is rethrown as a UserHandlerException built from the exception's toString text.
 * The boolean results become true only after the delegated call returns. The deletion check and
 * the system-role check consult Role, OperClassData, UserRole and Config instead of User.
 */
package org.solvelor.application.epb.user.handler;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.config.Config;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.operclassdata.OperClassData;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.user.User;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.userrole.UserRole;
import org.solvelor.application.epb.userrole.bean.UserRoleForm;


public class UserDWRHandler {
	
	protected UserForm form = null;

	/**
	 * Replaced by every getBO call; the methods use the returned object rather than reading this
	 * field.
	 */
	private User bo = null;

	private User getBO(UserForm form) {
		bo = new User(form);
		return bo;
	}

	/**
	 * A failure throws rather than returning false, so a returned value is always true.
	 */
	public boolean create(UserForm form) throws UserHandlerException {
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
		}catch(Exception e){
			throw new UserHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean store(UserForm form) throws UserHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		}catch(Exception e){
			throw new UserHandlerException(e.toString());
		}
		return flag;
	}
	public boolean remove(UserForm form) throws UserHandlerException {
		boolean flag = false;
		try {
			// The audit record is written before the removal, so it stays in place even if remove
			// then throws.
			LogAdtDelete.writeAdtDelete("ADM_OPERATOR",form.getLstchgopersessid(),form.getUserId());
			getBO(form).remove();
			flag = true;
		}catch(Exception e){
			throw new UserHandlerException(e.toString());
		}
		return flag;
	}
	public boolean updateEmpidByUserIds(UserForm form,String userIds) throws UserHandlerException {
		boolean flag = false;
		try {
			getBO(form).updateEmpidByUserIds(userIds);
			flag = true;
		}catch(Exception e){
			throw new UserHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean hasUserName(UserForm form) throws UserHandlerException {
		boolean flag = false;
		try {
			flag = getBO(form).hasUserName(form.getUserName());
		}catch(Exception e){
			throw new UserHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * An isCreate value of "0" marks a create attempt. When the name already exists, an audit
	 * entry naming the operator and the rejected user name is written, and the same boolean is
	 * returned either way.
	 */
	public boolean hasUserName(UserForm form,String isCreate) throws UserHandlerException {
		boolean flag = false;
		try {
			flag = getBO(form).hasUserName(form.getUserName());
			if(isCreate!=null&&isCreate.equals("0")&&flag){
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(form.getLstchgopernm());
				msgSb.append("]创建用户失败，“用户名”或“用户标识”重复[");
				msgSb.append(form.getUserName());
				msgSb.append("]");
				
				LogAdtApp.writeLog(msgSb.toString(),
						   "ADM_OPERATOR",
						   form.getLstchgopersessid(),
						   "OPER_CREATEUSERFAIL",
						   "[数据项:]用户标识    [值域:]"+form.getUserName(),
						   "");
			}
		}catch(Exception e){
			throw new UserHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * "0" means no blockers, "1" means the user has roles and "2" means the user has operator
	 * class data. The class-data check runs last, so a user with both gets "2".
	 */
	public String canDelete(UserForm form) throws UserHandlerException {
		String flag = "0";
		try {
			if(new Role().hasRoles(form.getUserId())){
				flag = "1";
			}
			if(new OperClassData().hasOperClassData(form.getUserId())){
				flag = "2";
			}
		}catch(Exception e){
			throw new UserHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean hasSystemRoleByUserId(UserForm form) throws UserHandlerException {
		boolean flag = false;
		try {
			ArrayList list = new UserRole().getRoleByUserId(form.getUserId());
			StringBuffer sb = new StringBuffer();
			for(int i=0;i<list.size();i++){
				sb.append(((UserRoleForm)list.get(i)).getRoleId());
				sb.append(",");
			}
			// Role ids are joined with trailing commas, so 3 and 7 give "3,7,". An empty list
			// leaves this empty and returns false without reading the config.
			if(sb.length()>0){
				StringTokenizer dataIdsSt = new StringTokenizer(sb.toString(),",");
				String systemRoles = Config.getConfigValueByCode("SYSTEM_ROLEIDS");
				while(dataIdsSt.hasMoreTokens()){
					String dataId = dataIdsSt.nextToken().trim();
					// Both sides are padded with commas so only whole ids match. With
					// SYSTEM_ROLEIDS set to "1, 12", spaces are stripped to give ",1,12,", which
					// contains ",12," but not ",2,".
					if(("," + systemRoles.replaceAll(" ", "") + ",").indexOf("," + dataId + ",")>=0){
						flag = true;
						break;
					}
				}
			}
		}catch(Exception e){
			throw new UserHandlerException(e.toString());
		}
		return flag;
	}
}

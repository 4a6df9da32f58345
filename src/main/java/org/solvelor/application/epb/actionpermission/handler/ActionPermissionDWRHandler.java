/*
 * Exposes create, update, delete and home-page reset as methods that return true on success. Each
 * one builds a new ActionPermission from the given form and calls one operation on it. Any
 * exception is rethrown as ActionPermissionHandlerException holding only the exception's text,
 * with no message code, so false is never actually returned. remove logs the deletion before it
 * removes the record.
 */
package org.solvelor.application.epb.actionpermission.handler;

import org.solvelor.application.epb.actionpermission.ActionPermission;
import org.solvelor.application.epb.actionpermission.bean.ActionPermissionForm;
import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.user.User;

/**
 * DWRHandler工具类
 */
public class ActionPermissionDWRHandler {
	protected ActionPermissionForm form = null;
	/**
	 * Replaced on every getBO call, so it only ever holds the object of the latest operation.
	 */
	private ActionPermission bo = null;
   
	/**
	 * 得到bo
	 */
	private ActionPermission getBO(ActionPermissionForm form){
		bo = new ActionPermission(form);
		return bo;  	
    }
	/**
	 * 新增
	 * @param form
	 * @return boolean
	 * @throws ActionPermissionHandlerException
	 */
	public boolean create(ActionPermissionForm form) throws ActionPermissionHandlerException{
		boolean flag=false;
		try{
			this.getBO(form).create();
			flag=true;
		}catch(Exception e){
			throw new ActionPermissionHandlerException(e.toString());
		}
		return flag;
	}
	/**
	 * 更新
	 * @param form
	 * @return boolean
	 * @throws ActionPermissionHandlerException
	 */
	public boolean store(ActionPermissionForm form) throws ActionPermissionHandlerException{
		boolean flag=false;
		try{
			this.getBO(form).store();
			flag=true;
		}catch(Exception e){
			throw new ActionPermissionHandlerException(e.toString());
		}
		return flag;
	}
	/**
	 * 删除
	 * @param form
	 * @return boolean
	 * @throws ActionPermissionHandlerException
	 */
	public boolean remove(ActionPermissionForm form) throws ActionPermissionHandlerException{
		boolean flag=false;
		try{
			//增加删除表记录
			LogAdtDelete.writeAdtDelete("ADM_FUN",form.getLstchgopersessid(),form.getActionId());
			this.getBO(form).remove();
			flag=true;
		}catch(Exception e){
			throw new ActionPermissionHandlerException(e.toString());
		}
		return flag;
	}	
	
	
	/** 复位所有用户首页
	 * @param form
	 * @return boolean
	 * @throws ActionPermissionHandlerException
	 */
	public boolean setAllUserHomePage(ActionPermissionForm form) throws ActionPermissionHandlerException{
		boolean flag=false;
		try{
			// The form argument is not read; the reset comes from User and affects every user.
			new User().resetAllUsersHomePage();
			flag=true;
		}catch(Exception e){
			throw new ActionPermissionHandlerException(e.toString());
		}
		return flag;
	}	

}

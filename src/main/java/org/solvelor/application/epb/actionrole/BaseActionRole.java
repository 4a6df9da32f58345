/*
 * Base business object for role-function links. create, store, remove and the lookup and count
 * methods each delegate to one ActionRoleDAO built from the form. Each maps ActionRoleDAOException
 * to message code 0004 and ConnectionDAOException to 0002. The DAO is created on first use and
 * then reused for the life of the object, so every call works against the form it was built with.
 */
package org.solvelor.application.epb.actionrole;

import java.util.ArrayList;

import org.solvelor.application.epb.actionrole.bean.ActionRoleForm;
import org.solvelor.application.epb.actionrole.dao.ActionRoleDAO;
import org.solvelor.application.epb.actionrole.dao.ActionRoleDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 与角色相关的操作权限business object
 */
public class BaseActionRole extends AbstractBO {
	protected ActionRoleForm form = null;
	private ActionRoleDAO dao = null;

        public BaseActionRole() {
		super();
		// Starts with an empty form, so an object made without arguments still hands the DAO a
		// form.
		form = new ActionRoleForm();
	}
	public BaseActionRole(ActionRoleForm form){
		this.form = form;
	}

	protected ActionRoleDAO getDAO() throws ActionRoleException {
		// Created once; later calls reuse the same DAO even if form is reassigned afterwards.
		if(dao == null){
			try{
				dao = new ActionRoleDAO(form);
			}catch(ConnectionDAOException ce){
				// A connection failure while building the DAO surfaces as code 0002 before any
				// operation runs.
				throw new ActionRoleException(ce, "0002");
			}
		}
		return dao;
	}

	public void create() throws ActionRoleException {
		try{
			getDAO().create();
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
	}

	public void store() throws ActionRoleException {
		try{
			getDAO().store();
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
	}

	public void remove() throws ActionRoleException {
		try{
			getDAO().remove();
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
	}


	/**
	 * 按id取得BO信息
	 * @param id 主键
	 * @throws ActionRoleException
	 * @return ArrayList
	 */
	public ArrayList getActionRoleById(String id) throws ActionRoleException {
		try{
			return getDAO().getActionRoleById(id);
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
	}

    /**
     * 取得所有
     * @throws ActionRoleException
     * @return ArrayList
     */
    public ArrayList getAllActionRole() throws ActionRoleException{
    	try{
			return getDAO().getAllActionRole();
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
    }


    /**
     * 获取所有记录的数目
     * @throws ActionRoleException
     * @return String
     */
    public String getAllActionRoleCount() throws ActionRoleException{
    	String count = "";
    	try{
    		// Counts with an empty condition string; getCount below calls a separate DAO method
    		// that takes no condition.
    		count = getDAO().getCountByCond("");
    	}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
    	// The count comes back as a String, as the DAO returns it.
    	return count;
    }

    /**
     * 记录的数目
     * @throws ActionRoleException
     * @return String
     */
    public String getCount() throws ActionRoleException{
    	String count = "";
    	try{
    		count = getDAO().getCount();
    	}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
    	return count;
    }

}

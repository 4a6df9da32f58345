/*
 * Business object for role–class-detail link records: each operation forwards to a single
 * RoleClassDataDAO and turns its failures into RoleClassDataException. The form given to the
 * constructor, or a new empty one, is handed to that DAO when it is first needed. Errors are
 * mapped the same way everywhere: RoleClassDataDAOException becomes code "0004" and
 * ConnectionDAOException becomes code "0002".
 */
package org.solvelor.application.epb.roleclassdata;

import java.util.ArrayList;

import org.solvelor.application.epb.roleclassdata.bean.RoleClassDataForm;
import org.solvelor.application.epb.roleclassdata.dao.RoleClassDataDAO;
import org.solvelor.application.epb.roleclassdata.dao.RoleClassDataDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 
 *   <p>角色与权限类关系的基础业务对象类.</p>
 *   @see org.solvelor.application.framework.base.AbstractBO
 *   
 *   
 */
public class BaseRoleClassData extends AbstractBO {

	
	/**
	 * Shared with subclasses; RoleClassData reads the role and class-detail id lists from it to
	 * build its SQL.
	 */
	protected RoleClassDataForm form = null;
	
	/**
	 * Stays null until getDAO first runs, then the same instance serves every later call on this
	 * object.
	 */
	private RoleClassDataDAO dao = null;
	
	public BaseRoleClassData() {
		super();
		form = new RoleClassDataForm();
	}
	
	public BaseRoleClassData(RoleClassDataForm form) {
		super();
		this.form = form;
	}
	

	/**
	 * Creates the DAO lazily; if the constructor throws, the field stays null, so the next call
	 * tries again instead of reusing a broken instance.
	 */
	protected RoleClassDataDAO getDAO()  throws RoleClassDataException{
		if (dao == null) {
			try {
				dao = new RoleClassDataDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new RoleClassDataException(ce,"0002");
			}
		}
		return dao;
	}

	
	/**
	 * 创建 业务对象 
	 */
	public void create() throws RoleClassDataException{
		// Delegates to the DAO, which was built from the form held in this object.
		try {
			this.getDAO().create();
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}
	
	
	
	/**
	 *  存储 业务对象
	 */
	public void store() throws RoleClassDataException{
		try {
			this.getDAO().store();
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}
	
	/**
	 *  删除 业务对象
	 */
	public void remove() throws RoleClassDataException{
		try {
			this.getDAO().remove();
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}
	

	
	
	/**
	 *  根据ID查询  角色与权限类关系 信息
	 */
	public  ArrayList getRoleClassDataById(  String id  ) throws RoleClassDataException{
		try {
			return this.getDAO().getRoleClassDataById( id );
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}

	/**
	 * 查询所有 角色与权限类关系 
	 */
	public ArrayList getAllRoleClassData()   throws RoleClassDataException{
		try {
			return this.getDAO().getAllRoleClassData();
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}
	

	
	/**
	 * Hands the DAO's count back as the String it returns; it is not parsed or checked here.
	 */
	public String getAllRoleClassDataCount() throws RoleClassDataException {
		String count = "";
		try {
			count =  this.getDAO().getCountByCond("");
			return count;
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}
	
	
	
	/**
	 * Same error mapping as the other methods, but asks the DAO's getCount instead of the
	 * condition-based count.
	 */
	public String getCount() throws RoleClassDataException {
		String count = "";
		try {
			count =  this.getDAO().getCount();
			return count;
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}

}

/*
 * Business-layer wrapper around AclDAO: each public method forwards to the DAO built from this
 * object's AclForm. It rethrows AclDAOException as AclException code "0004" and
 * ConnectionDAOException as code "0002". The DAO is created on the first call and kept, holding
 * the form it was given then, so assigning another form to the field afterwards doesn't reach it.
 */
package org.solvelor.application.epb.acl;

import java.util.ArrayList;

import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.epb.acl.dao.AclDAO;
import org.solvelor.application.epb.acl.dao.AclDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

//继承自AbstractBO的父类

public class BaseAcl extends AbstractBO {

	//表单对象
	protected AclForm form = null;

	//DAO对象
	private AclDAO dao = null;

	/**
	 * With no form supplied, an empty AclForm is used, so DAO calls bind whatever its unset
	 * getters return.
	 */
	public BaseAcl(){
		form = new AclForm();
	}

	public BaseAcl(AclForm form){
		this.form = form;
	}

	/**
	 * Builds the DAO only once; if construction throws, dao stays null and the next call tries
	 * again.
	 */
	protected AclDAO getDAO() throws AclException{
		if(dao == null){
			try{
				dao = new AclDAO(this.form);
			}catch(ConnectionDAOException ce){
				throw new AclException(ce,"0002");
			}
		}
		return dao;
	}

	public void create() throws AclException{
		try{
			this.getDAO().create();
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
	}

	public void store() throws AclException{
		try{
			this.getDAO().store();
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
	}

	public void remove() throws AclException{
		try{
			this.getDAO().remove();
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
	}

	public ArrayList getAclById(String id) throws AclException{
		ArrayList al = new ArrayList();
		try{
			al = this.getDAO().getAclById(id);
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
		return al;
	}

	public ArrayList getAllAcl() throws AclException{
		ArrayList al = new ArrayList();
		try{
			al = this.getDAO().getAllAcl();
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
		return al;
	}

	/**
	 * An empty condition runs COUNT_ALL_ACL with nothing appended; the result is "" when the query
	 * returns no row.
	 */
	public String getAllAclCount() throws AclException{
		String count = "";
		try{
			count = this.getDAO().getCountByCond("");
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
		return count;
	}

	/**
	 * Unlike getAllAclCount, the statement here comes from the DAO's getCountSQL, and the DAO
	 * answers "0" when that is null or empty.
	 */
	public String getCount() throws AclException{
		String count = "";
		try{
			count = this.getDAO().getCount();
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
		return count;
	}
}

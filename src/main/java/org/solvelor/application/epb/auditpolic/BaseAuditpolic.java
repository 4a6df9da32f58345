/*
 * Business object for audit policies that forwards create, store, remove, lookups and counts to an
 * AuditpolicDAO built from the held form. Every public method follows one pattern: fetch the DAO
 * through getDAO, call the matching DAO method, and rethrow AuditpolicDAOException as an
 * AuditpolicException with code "0004" and ConnectionDAOException with code "0002". The form is
 * the shared state, handed to the DAO once when the DAO is first built.
 */
package org.solvelor.application.epb.auditpolic;

import java.util.ArrayList;

import org.solvelor.application.epb.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.epb.auditpolic.dao.AuditpolicDAO;
import org.solvelor.application.epb.auditpolic.dao.AuditpolicDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/** 
 * 真正的业务方法，如增删改查等方法。
 */
public class BaseAuditpolic extends AbstractBO {
	
	/**
	 * Never null after the default constructor; the other constructor stores the caller's
	 * reference as given, including null.
	 */
	protected AuditpolicForm form = null;
	
	/**
	 * Stays null until the first getDAO call and is then reused for every later call.
	 */
	private AuditpolicDAO dao = null;
	
	/**
	 * 默认构造方法.
	 */
	public BaseAuditpolic() {	
		this.form = new AuditpolicForm();
	}

	/**
	 * 带参构造方法.
	 */
	public BaseAuditpolic(AuditpolicForm form) {
		this.form = form;
	}
	
	// 延迟创建 DAO
	protected AuditpolicDAO getDAO() throws AuditpolicException {
		if(dao == null) {
			try {
				// If construction fails, dao remains null, so the next call tries again; a form
				// assigned to the field after a successful build is not picked up because the
				// cached DAO is kept.
				dao = new AuditpolicDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new AuditpolicException(ce, "0002");
			}
		}
		return dao;
	}

	/**
	 * <p>Title: create</p>	
	 * <p>Function: 创建当前属性的策略.</p>
	 */
	public void create() throws AuditpolicException {
		try {
			this.getDAO().create();
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce, "0002");
		}
	}
	
	/**
	 * <p>Title: store</p>	
	 * <p>Function: 存储当前属性</p>
	 */
	public void store() throws AuditpolicException {
		try {
			this.getDAO().store();
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce, "0002");
		}
	}
	
	/**
	 * <p>Title: remove</p>	
	 * <p>Function: 删除当前属性.</p>
	 */
	public void remove() throws AuditpolicException {
		try {
			this.getDAO().remove();
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce, "0002");
		}
	}
	
	/**
	 * <P>Function: getAuditpolicById</p>
	 * 根据Id获取策略属性
	 * @param   id
	 * @return  ArrayList
	 */
	public ArrayList getAuditpolicById(String id) throws AuditpolicException {
		try {
			return this.getDAO().getAuditpolicById(id);
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce, "0002");
		}
	}
	
	/**
	 * <P>Function: getAllAuditpolic</p>
	 * <P>Description: 获取所有</p>
	 * @return   ArrayList
	 */
	public ArrayList getAllAuditpolic() throws AuditpolicException {
		try {
			return this.getDAO().getAllAuditpolic();
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce, "0002");
		}
	}
	
	/**
	 * <p>Title: getAllAuditpolicCount</p>	
	 * <p>Function: 获取所有属性个数.</p>
	 * @return String	返回记录个数的字符
	 * @throws AuditpolicException
	 */
	public String getAllAuditpolicCount() throws AuditpolicException {
		String count = "";
		try {
			// The result comes back from the DAO as a String, not a number; this passes an empty
			// condition, while getCount below calls a separate no-argument DAO method.
			count = this.getDAO().getCountByCond("");
			return count;
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce, "0002");
		}		
	}
	
	/**
	 * <p>Title: getCount</p>	
	 * <p>Function: 依据当前的表名称获取记录的个数.</p>
	 * @return String	返回记录个数的字符
	 */
	public String getCount() throws AuditpolicException {
		String count = "";
		try {
			count = this.getDAO().getCount();
			return count;
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce, "0002");
		}
	}
}

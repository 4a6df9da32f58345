/*
 * Business object that forwards create, store, remove, lookups and counts to an AdtResourceDAO
 * built around this object's form. The DAO is created on the first call that needs it and is then
 * reused, so every operation works from the same form. Each method maps AdtResourceDAOException to
 * AdtResourceException with code 0004, and ConnectionDAOException to code 0002.
 */
package org.solvelor.application.epb.adtresource;

import java.util.ArrayList;

import org.solvelor.application.epb.adtresource.bean.AdtResourceForm;
import org.solvelor.application.epb.adtresource.dao.AdtResourceDAO;
import org.solvelor.application.epb.adtresource.dao.AdtResourceDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * EPB权限管理模块 -- 权限管理--审计资源信息管理BO  输入数据、返回数据可以为bean、VO、DTO、Form等
 *
 */
public class BaseAdtResource extends AbstractBO {

	/**
	 * The DAO receives this reference when it is first built, so assigning a new form to this
	 * field afterwards does not reach a DAO that already exists.
	 */
	protected AdtResourceForm form = null;

	private AdtResourceDAO dao = null;

	public BaseAdtResource() {
		// The no-argument constructor starts with an empty form rather than null.
		this.form = new AdtResourceForm() ;
	}

	/**
	 * Constructor：通过FORM构建对象。
	 *
	 * @param theForm FORM
	 */
	public BaseAdtResource(AdtResourceForm theForm) {
		this.form = theForm;
	}

	/**
	 * lazy initial DAO. <br>
	 */
	protected AdtResourceDAO getDAO() throws AdtResourceException {
		// The DAO is built only once. If its constructor throws ConnectionDAOException, dao stays
		// null and the next call tries again.
		if (this.dao == null) {
			try {
				this.dao = new AdtResourceDAO(this.form);
			} catch (ConnectionDAOException ce) {
				throw new AdtResourceException(ce, "0002");
			}
		}
		return this.dao;
	}

	/**
	 * 创建审计资源信息到数据库.
	 */
	public void create() throws AdtResourceException {
		try {
			getDAO().create();
		} catch (AdtResourceDAOException te) {
			throw new AdtResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtResourceException(ce, "0002");
		}
	}

	/**
	 * 保存审计资源信息到数据库.
	 */
	public void store() throws AdtResourceException {
		try {
			getDAO().store();
		} catch (AdtResourceDAOException te) {
			throw new AdtResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtResourceException(ce, "0002");
		}
	}

	/**
	 * 从数据库中删除审计资源信息.
	 */
	public void remove()throws AdtResourceException {
		try {
			getDAO().remove();
		} catch (AdtResourceDAOException te) {
			throw new AdtResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtResourceException(ce, "0002");
		}
	}

	/**
	 * 取得所给审计资源ID所对应的审计资源信息.
	 *
	 * @param id 审计资源ID
	 */      
	public ArrayList getAdtResourceById(String id) throws AdtResourceException {
		ArrayList resultList;
		try {
			resultList = getDAO().getAdtResourceById(id);
		} catch (AdtResourceDAOException te) {
			throw new AdtResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtResourceException(ce, "0002");
		}
		return resultList;
	}

	/**
	 * 取得全部审计资源信息.
	 */    
	public ArrayList getAllAdtResource() throws AdtResourceException {
		// AdtResource overrides this method, so callers holding that subclass get the
		// rescd-ordered query instead.
		ArrayList resultList;
		try {
			resultList = getDAO().getAllAdtResource();
		} catch (AdtResourceDAOException te) {
			throw new AdtResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtResourceException(ce, "0002");
		}
		return resultList;
	}

	/**
	 * 取得件数.
	 */
	public String getAllAdtResourceCount()throws AdtResourceException {
		String count = "";
		try {
			// Passes an empty condition string to getCountByCond, unlike getCount, which passes no
			// condition at all.
			count = getDAO().getCountByCond("");
		} catch (AdtResourceDAOException te) {
			throw new AdtResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtResourceException(ce, "0002");
		}
		return count;
	}

	/**
	 * 取得件数.
	 */
	public String getCount() throws AdtResourceException {
		String count = "";
		try {
			count = getDAO().getCount();
		} catch (AdtResourceDAOException te) {
			throw new AdtResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtResourceException(ce, "0002");
		}
		return count;
	}      
}

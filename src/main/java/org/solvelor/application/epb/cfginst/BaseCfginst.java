/*
 * Business layer for Cfginst records that forwards create, store, remove, lookups and counts to a
 * CfginstDAO and turns its errors into CfginstException. The DAO is built lazily from the current
 * form on first use and then reused, so the form must be set before the first call. Every method
 * maps connection failures to code "0002" and DAO failures to code "0004".
 */
package org.solvelor.application.epb.cfginst;

import java.util.ArrayList;

import org.solvelor.application.console.cfginst.bean.CfginstForm;
import org.solvelor.application.epb.cfginst.dao.CfginstDAO;
import org.solvelor.application.epb.cfginst.dao.CfginstDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseCfginst extends AbstractBO {
	/**
	 * Passed to the DAO when it is first created; reassigning this field afterwards does not reach
	 * the cached DAO, which keeps the form it was built with.
	 */
	protected CfginstForm form = null;

	private CfginstDAO dao = null;

	public BaseCfginst() {
		form = new CfginstForm();
	}

	public BaseCfginst(CfginstForm form) {
		this.form = form;
	}

	/**
	 * 获取数据访问DAO层对象
	 * 
	 * @return CfginstDAO
	 * @throws CfginstException
	 */
	protected CfginstDAO getDAO() throws CfginstException {
		// If the constructor throws, dao stays null, so the next call tries to build it again.
		if (dao == null) {
			try {
				dao = new CfginstDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new CfginstException(ce, "0002");
			}
		}
		return dao;
	}

	/**
	 * 创建一个新的对象
	 * 
	 * @throws CfginstException
	 */
	public void create() throws CfginstException {
		try {
			// getDAO() reports its own connection failure as CfginstException, so a
			// ConnectionDAOException caught here comes from create() itself; the same holds in the
			// methods below.
			getDAO().create();
		} catch (CfginstDAOException te) {
			throw new CfginstException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CfginstException(ce, "0002");
		}
	}

	/**
	 * 保存一个对象
	 * 
	 * @throws CfginstException
	 */
	public void store() throws CfginstException {
		try {
			getDAO().store();
		} catch (CfginstDAOException te) {
			throw new CfginstException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CfginstException(ce, "0002");
		}
	}

	/**
	 * 删除该对象
	 * 
	 * @throws CfginstException
	 */
	public void remove() throws CfginstException {
		try {
			getDAO().remove();
		} catch (CfginstDAOException te) {
			throw new CfginstException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CfginstException(ce, "0002");
		}
	}
	
	/**
	 * 根据ID获取数据方法
	 * 
	 * @throws CfginstException
	 */
	public ArrayList getCfginstById(String id) throws CfginstException {
		try {
			return getDAO().getCfginstById(id);
		} catch (CfginstDAOException te) {
			throw new CfginstException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CfginstException(ce, "0002");
		}
	}

	/**
	 * 获取所有数据方法
	 * 
	 * @throws CfginstException
	 */
	public ArrayList getAllCfginst() throws CfginstException {
		try {
			return getDAO().getAllCfginst();
		} catch (CfginstDAOException te) {
			throw new CfginstException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CfginstException(ce, "0002");
		}
	}	

	/**
	 * 获取所有数据的总数
	 * 
	 * @throws CfginstException
	 */
	public String getAllCfginstCount() throws CfginstException {
		String count = "";
		try {
			// Passes "" to the condition-based count instead of using the DAO's getCount(), which
			// getCount() below calls.
			count = getDAO().getCountByCond("");
		} catch (CfginstDAOException te) {
			throw new CfginstException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CfginstException(ce, "0002");
		}
		return count;
	}

	/**
	 * 获取数据的总数
	 * 
	 * @throws CfginstException
	 */
	public String getCount() throws CfginstException {
		String count = "";
		try {
			count = getDAO().getCount();
		} catch (CfginstDAOException te) {
			throw new CfginstException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CfginstException(ce, "0002");
		}
		return count;
	}	

}

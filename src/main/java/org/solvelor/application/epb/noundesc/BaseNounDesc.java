/*
 * A business-object base that reaches the noun-description data through a NounDescDAO it builds on
 * first use from the form it holds. Each public operation calls getDAO and forwards to the
 * matching DAO method. It converts DAO failures into NounDescException with code "0004" and
 * connection failures into code "0002", so callers handle a single exception type. The DAO is
 * created only once, so reassigning the form field after the first call does not change the DAO
 * already built.
 */
package org.solvelor.application.epb.noundesc;

import java.util.ArrayList;

import org.solvelor.application.epb.noundesc.bean.NounDescForm;
import org.solvelor.application.epb.noundesc.dao.NounDescDAO;
import org.solvelor.application.epb.noundesc.dao.NounDescDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseNounDesc extends AbstractBO {

	/**
	 * Protected so subclasses can work with it; it is handed to the DAO when getDAO first runs.
	 */
	protected NounDescForm form = null;

	private NounDescDAO dao = null;

	public BaseNounDesc() {
		this.form = new NounDescForm();
	}

	/**
	 * The given form is kept as passed, including null, and later goes to the NounDescDAO
	 * constructor unchanged.
	 */
	public BaseNounDesc(NounDescForm form) {
		this.form = form;
	}

	/**
	 * 返回NounDescDAO对象.
	 * @return dao 返回一个NounDescDAO对象
	 * @throws NounDescException 
	 */
	protected NounDescDAO getDAO() throws NounDescException {

		if (dao == null) { // 如果dao为空的话,就初始化dao,否则直接返回
			try {
				dao = new NounDescDAO(form);
			} catch (ConnectionDAOException ce) {
				// A connection failure while building the DAO leaves dao null, so the next call
				// tries to build it again.
				throw new NounDescException(ce, "0002");
			}
		}

		return dao;
	}

	/**
	 * 创建NounDesc
	 */
	public void create() throws NounDescException {
		try {
			// Any NounDescException from getDAO is not caught here and reaches the caller with its
			// code "0002". The catches below cover failures raised by the DAO call itself.
			getDAO().create();
		} catch (NounDescDAOException te) {
			throw new NounDescException(te, "0004");

		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce, "0002");

		}

	}

	/**
	 * 保存NounDesc
	 */
	public void store() throws NounDescException {
		try {
			getDAO().store();
		} catch (NounDescDAOException te) {
			throw new NounDescException(te, "0004");

		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce, "0002");

		}

	}

	/**
	 * 删除NounDesc
	 */
	public void remove() throws NounDescException {
		try {
			getDAO().remove();
		} catch (NounDescDAOException te) {
			throw new NounDescException(te, "0004");

		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce, "0002");

		}

	}

	public ArrayList getNounDescById(String id) throws NounDescException {
		try {
			return getDAO().getNounDescById(id);
		} catch (NounDescDAOException te) {
			throw new NounDescException(te, "0004");

		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce, "0002");

		}

	}

	public ArrayList getAllNounDesc() throws NounDescException {
		try {
			return getDAO().getAllNounDesc();
		} catch (NounDescDAOException te) {
			throw new NounDescException(te, "0004");

		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce, "0002");

		}

	}

	public String getAllNounDescCount() throws NounDescException {
		// The initial value is never returned, because every path either assigns the DAO result or
		// throws.
		String count = "";
		try {
			// Unlike getCount, this calls getCountByCond with an empty condition; what that counts
			// is decided by the DAO.
			count = getDAO().getCountByCond("");
		} catch (NounDescDAOException te) {
			throw new NounDescException(te, "0004");

		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce, "0002");

		}
		return count;
	}

	public String getCount() throws NounDescException {
		String count = "";
		try {
			count = getDAO().getCount();
		} catch (NounDescDAOException te) {
			throw new NounDescException(te, "0004");

		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce, "0002");

		}
		return count;
	}
}

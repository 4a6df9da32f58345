/*
 * Business object for mail records that forwards create, store, remove and the queries to a
 * MailDAO built from its form. The DAO is created on first use and then reused. Every DAO failure
 * is rewrapped as a MailException, with code 0004 for MailDAOException and 0002 for
 * ConnectionDAOException.
 */
package org.solvelor.application.epb.mail;

import java.util.ArrayList;

import org.solvelor.application.epb.mail.bean.MailForm;
import org.solvelor.application.epb.mail.dao.MailDAO;
import org.solvelor.application.epb.mail.dao.MailDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseMail extends AbstractBO {
	protected MailForm form = null;
	private MailDAO dao = null;

	public BaseMail() {
		form = new MailForm();
	}

	public BaseMail(MailForm form) {
		this.form = form;
	}

	/**
	 * Binds the DAO to whatever form is held at the first call; replacing form later does not
	 * rebuild it.
	 */
	protected MailDAO getDAO() throws MailException {
		if (dao == null) {
			try {
				dao = new MailDAO(form);
			} catch (ConnectionDAOException ce) {
				// Connection failures while building the DAO get code 0002, the same code the
				// public methods use.
				throw new MailException(ce, "0002");
			}
		}
		return dao;
	}

	public void create() throws MailException {
		try {
			getDAO().create();
		} catch (MailDAOException te) {
			throw new MailException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new MailException(ce, "0002");
		}
	}

	public void store() throws MailException {
		try {
			getDAO().store();
		} catch (MailDAOException te) {
			throw new MailException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new MailException(ce, "0002");
		}
	}

	public void remove() throws MailException {
		try {
			getDAO().remove();
		} catch (MailDAOException te) {
			throw new MailException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new MailException(ce, "0002");
		}
	}

	/****************************************************************************
	 * 基于ID（序列号）获取邮件数据
	 * 
	 * @param id
	 *            String
	 * @return ArrayList
	 * @throws MailException
	 */
	public ArrayList getMailById(String id) throws MailException {
		// Returns the DAO's list as is, so it is null only if the DAO returns null.
		ArrayList al = null;
		try {
			al = getDAO().getMailById(id);
		} catch (MailDAOException te) {
			throw new MailException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new MailException(ce, "0002");
		}
		return al;
	}

	public ArrayList getAllMail() throws MailException {
		ArrayList al = null;
		try {
			al = getDAO().getAllMail();
		} catch (MailDAOException te) {
			throw new MailException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new MailException(ce, "0002");
		}
		return al;
	}

	public String getAllMailCount() throws MailException {
		String count = "";
		try {
			// Passes an empty condition to getCountByCond, unlike getCount, which calls a separate
			// DAO method. The count comes back as a String.
			count = getDAO().getCountByCond("");
		} catch (MailDAOException te) {
			throw new MailException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new MailException(ce, "0002");
		}
		return count;
	}

	public String getCount() throws MailException {
		String count = "";
		try {
			count = getDAO().getCount();
		} catch (MailDAOException te) {
			throw new MailException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new MailException(ce, "0002");
		}
		return count;
	}

}

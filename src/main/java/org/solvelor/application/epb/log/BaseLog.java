/*
 * Business object for log records that sends create, store, remove, lookups and counts to one
 * LogDAO, built on first use from the form held at that moment. Each public operation goes through
 * getDAO, so the DAO and its form are shared by all later calls on the same instance. Every
 * operation wraps a LogDAOException as a LogException with message code "0004", and a
 * ConnectionDAOException with code "0002".
 */
package org.solvelor.application.epb.log;

import java.util.ArrayList;

import org.solvelor.application.epb.log.bean.LogForm;
import org.solvelor.application.epb.log.dao.LogDAO;
import org.solvelor.application.epb.log.dao.LogDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseLog extends AbstractBO {

	/**
	 * Form handed to the DAO when it is built; the no-argument constructor supplies an empty
	 * LogForm so it is never null there.
	 */
	protected LogForm form = null;

	/**
	 * Cached DAO, null until the first getDAO call.
	 */
	private LogDAO dao = null;

	public BaseLog() {
		this.form = new LogForm();
	}

	public BaseLog(LogForm form) {
		this.form = form;
	}

	/**
	 * Builds the DAO only once, so reassigning form after the first call does not reach the DAO,
	 * which keeps the earlier form.
	 */
	protected LogDAO getDAO() throws LogException {
		if (this.dao == null) {
			try {
				this.dao = new LogDAO(this.form);
			} catch (ConnectionDAOException ce) {
				// A connection failure while building the DAO gets the same code "0002" as
				// connection failures in the operations.
				throw new LogException(ce, "0002");
			}
		}
		return this.dao;
	}

	/**
	 * Runs the DAO's create on the shared DAO, with the same error mapping as every operation
	 * below.
	 */
	public void create() throws LogException {

		try {
			this.getDAO().create();
		} catch (LogDAOException te) {
			throw new LogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogException(ce, "0002");
		}
	}

	public void store() throws LogException {

		try {
			this.getDAO().store();
		} catch (LogDAOException te) {
			throw new LogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogException(ce, "0002");
		}
	}

	public void remove() throws LogException {

		try {
			this.getDAO().remove();
		} catch (LogDAOException te) {
			throw new LogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogException(ce, "0002");
		}
	}

	public ArrayList getLogById(String id) throws LogException {
		ArrayList al;
		try {
			al = this.getDAO().getLogById(id);
		} catch (LogDAOException te) {
			throw new LogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogException(ce, "0002");
		}
		return al;
	}

	public ArrayList getAllLog() throws LogException {
		ArrayList al;
		try {
			al = this.getDAO().getAllLog();
		} catch (LogDAOException te) {
			throw new LogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogException(ce, "0002");
		}
		return al;
	}

	/**
	 * Passes an empty condition to getCountByCond; the count comes back as text, and the initial
	 * "" is only replaced on success, since any failure throws.
	 */
	public String getAllLogCount() throws LogException {
		String count = "";
		try {
			count = this.getDAO().getCountByCond("");
		} catch (LogDAOException te) {
			throw new LogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogException(ce, "0002");
		}
		return count;
	}

	/**
	 * Unlike getAllLogCount, this asks the DAO's own getCount, which takes no condition here.
	 */
	public String getCount() throws LogException {
		String count = "";
		try {
			count = this.getDAO().getCount();
		} catch (LogDAOException te) {
			throw new LogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogException(ce, "0002");
		}
		return count;
	}
}

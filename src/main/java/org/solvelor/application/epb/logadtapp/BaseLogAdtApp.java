/*
 * Business object for LogAdtApp records that wraps a LogAdtAppDAO built from its form. Each
 * operation fetches the DAO through getDAO and delegates to it. DAO failures become a
 * LogAdtAppException with code "0004", and connection failures get code "0002". The form must be
 * in place before the first call, because the DAO is created once with the form held at that
 * moment.
 */
package org.solvelor.application.epb.logadtapp;

import java.util.ArrayList;

import org.solvelor.application.epb.logadtapp.bean.LogAdtAppForm;
import org.solvelor.application.epb.logadtapp.dao.LogAdtAppDAO;
import org.solvelor.application.epb.logadtapp.dao.LogAdtAppDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * LogAdtApp Base Action Class. It could be inherited be other classes.
 * 
 */
public class BaseLogAdtApp extends AbstractBO {

	// form
	protected LogAdtAppForm form = null;

	/**
	 * Created lazily by getDAO and reused for the lifetime of this object.
	 */
	private LogAdtAppDAO dao = null;

	/**
	 * LogAdtApp Base Action Class. It could be inherited be other classes.
	 * Starts with an empty form.
	 */
	public BaseLogAdtApp() {
		form = new LogAdtAppForm();
	}

	/**
	 * LogAdtApp Base Action Class. It could be inherited be other classes.
	 * @param form
	 */
	public BaseLogAdtApp(LogAdtAppForm form) {
		this.form = form;
	}

	protected LogAdtAppDAO getDAO() throws LogAdtAppException {
		// The DAO is built only on first use, so replacing the form object afterwards does not
		// reach the cached DAO.
		if (dao == null) {
			try {
				dao = new LogAdtAppDAO(form);
			} catch (ConnectionDAOException ce) {
				// A failure to open the connection while creating the DAO is reported with code
				// "0002", the same code used when an operation loses its connection.
				throw new LogAdtAppException(ce, "0002");
			}
		}

		return dao;
	}

	public void create() throws LogAdtAppException {
		try {
			getDAO().create();
		} catch (LogAdtAppDAOException te) {
			throw new LogAdtAppException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogAdtAppException(ce, "0002");
		}
	}	

	public void store() throws LogAdtAppException {
		try {
			getDAO().store();
		} catch (LogAdtAppDAOException te) {
			throw new LogAdtAppException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogAdtAppException(ce, "0002");
		}
	}	

	public void remove() throws LogAdtAppException {
		try {
			getDAO().remove();
		} catch (LogAdtAppDAOException te) {
			throw new LogAdtAppException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogAdtAppException(ce, "0002");
		}
	}	

	/**
	 * Returns the DAO's list for the given id unchanged; the element type is set by the DAO.
	 */
	public ArrayList  getLogAdtAppById(String id) throws LogAdtAppException {

		ArrayList  al;
		try {
			al = getDAO().getLogAdtAppById(id);
		} catch (LogAdtAppDAOException te) {
			throw new LogAdtAppException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogAdtAppException(ce, "0002");
		}
		return al;

	}	

	public ArrayList  getAllLogAdtApp() throws LogAdtAppException {

		ArrayList  al;
		try {
			al = getDAO().getAllLogAdtApp();
		} catch (LogAdtAppDAOException te) {
			throw new LogAdtAppException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogAdtAppException(ce, "0002");
		}
		return al;

	}	

	public String getAllLogAdtAppCount() throws LogAdtAppException {

		String count="";
		try {
			// Counts via getCountByCond with an empty condition string, unlike getCount, which
			// calls the DAO's own count method.
			count=getDAO().getCountByCond("");
		} catch (LogAdtAppDAOException te) {
			throw new LogAdtAppException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogAdtAppException(ce, "0002");
		}
		return count;

	}
	
	public String getCount() throws LogAdtAppException {
		String count = "";
		try {
			count = getDAO().getCount();
		} catch (LogAdtAppDAOException te) {
			throw new LogAdtAppException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogAdtAppException(ce, "0002");
		}
		return count;

	}
	
}

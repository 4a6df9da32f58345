/*
 * Business object for Gatcherobj records that passes create, store, remove, lookup and count calls
 * to a GatcherobjDAO built from the form this instance holds. Each public method turns DAO
 * failures into GatcherobjException with code "0004" and connection failures with code "0002", so
 * callers catch a single exception type. The DAO is created on first use from the form field and
 * reused for the rest of the instance's life.
 */
package org.solvelor.application.console.gatcherobj;

import java.util.ArrayList;

import org.solvelor.application.console.gatcherobj.bean.GatcherobjForm;
import org.solvelor.application.console.gatcherobj.dao.GatcherobjDAO;
import org.solvelor.application.console.gatcherobj.dao.GatcherobjDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseGatcherobj extends AbstractBO {
	/**
	 * Record values handed to the DAO. The no-argument constructor starts with a new, empty form.
	 */
	protected GatcherobjForm form = null;
	private GatcherobjDAO dao = null;
	public BaseGatcherobj() {
		form = new GatcherobjForm();
	}
	public BaseGatcherobj(GatcherobjForm form) {
		this.form = form;
	}
	// get the Data Access Object
	protected GatcherobjDAO getDAO() throws GatcherobjException {
		// Built lazily. If construction fails, dao stays null and the next call tries again.
		if (dao == null) {
			try {
				dao = new GatcherobjDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new GatcherobjException(ce, "0002");
			}
		}
		return dao;
	}
	// create a Gatcherobj record
	public void create() throws GatcherobjException {
		try {
			getDAO().create();
		} catch (GatcherobjDAOException te) {
			throw new GatcherobjException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new GatcherobjException(ce, "0002");
		}
	}
	// update a Gatcherobj record
	public void store() throws GatcherobjException {
		try {
			getDAO().store();
		} catch (GatcherobjDAOException te) {
			throw new GatcherobjException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new GatcherobjException(ce, "0002");
		}
	}
	// remove a Gatcherobj record by id
	public void remove() throws GatcherobjException {
		try {
			getDAO().remove();
		} catch (GatcherobjDAOException te) {
			throw new GatcherobjException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new GatcherobjException(ce, "0002");
		}
	}
	// return a ArrayList object with a Gatcherobj record by id
	public ArrayList getGatcherobjById(String id) throws GatcherobjException {
		try {
			return getDAO().getGatcherobjById(id);
		} catch (GatcherobjDAOException te) {
			throw new GatcherobjException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new GatcherobjException(ce, "0002");
		}
	}
	// return ArrayList containing with all Gatcherobj records
	public ArrayList getAllGatcherobj() throws GatcherobjException {
		try {
			return getDAO().getAllGatcherobj();
		} catch (GatcherobjDAOException te) {
			throw new GatcherobjException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new GatcherobjException(ce, "0002");
		}
	}
	// return String with Count of ALL Gatcherobj records
	public String getAllGatcherobjCount() throws GatcherobjException {
		try {
			// Passes an empty condition string to the DAO count query, unlike getCount, which
			// calls the DAO's own getCount.
			return getDAO().getCountByCond("");
		} catch (GatcherobjDAOException te) {
			throw new GatcherobjException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new GatcherobjException(ce, "0002");
		}
	}
	// return String with Count of Gatcherobj
	public String getCount() throws GatcherobjException {
		try {
			return getDAO().getCount();
		} catch (GatcherobjDAOException te) {
			throw new GatcherobjException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new GatcherobjException(ce, "0002");
		}
	}
}

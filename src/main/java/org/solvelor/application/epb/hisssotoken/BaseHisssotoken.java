/*
 * Business object that passes create, store, remove, lookup and count calls for one
 * HisssotokenForm to a lazily built HisssotokenDAO. Every method maps DAO errors to a
 * HisssotokenException with code "0004" and connection errors with code "0002", so callers see
 * only HisssotokenException. The DAO is built from the form held at first use and then reused for
 * every later call.
 */
package org.solvelor.application.epb.hisssotoken;

import java.util.ArrayList;

import org.solvelor.application.epb.hisssotoken.bean.HisssotokenForm;
import org.solvelor.application.epb.hisssotoken.dao.HisssotokenDAO;
import org.solvelor.application.epb.hisssotoken.dao.HisssotokenDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseHisssotoken extends AbstractBO {
	protected HisssotokenForm form = null;
	
	/**
	 * Bound to the form at creation; replacing the form field after first use does not rebuild it.
	 */
	private HisssotokenDAO dao = null;
	
	/**
	 * The no-argument constructor starts with an empty form so the DAO always receives a form
	 * object.
	 */
	public BaseHisssotoken() {
		form = new HisssotokenForm();
	}
	
	public BaseHisssotoken(HisssotokenForm form) {
		this.form = form;
	}
	
	protected HisssotokenDAO getDAO()throws HisssotokenException {
		// Built once; a connection failure here leaves dao null, so the next call tries again.
		if(dao == null)
			try {
				dao = new HisssotokenDAO(form);
			} catch (ConnectionDAOException ce) {
				// Uses the same "0002" code as connection failures in the public methods, so
				// callers cannot tell construction failures from call failures.
				throw new HisssotokenException(ce,"0002");
			}
		return dao;
	}
	
	public void create() throws HisssotokenException {
		try {
			getDAO().create();
		} catch (HisssotokenDAOException te) {
			throw new HisssotokenException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new HisssotokenException(ce,"0002");
		}
	}
	
	public void store() throws HisssotokenException {
		try {
			getDAO().store();
		} catch (HisssotokenDAOException te) {
			throw new HisssotokenException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new HisssotokenException(ce,"0002");
		}
	}
	
	public void remove() throws HisssotokenException {
		try {
			getDAO().remove();
		} catch (HisssotokenDAOException te) {
			throw new HisssotokenException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new HisssotokenException(ce,"0002");
		}
	}
	
	public ArrayList getHisssotokenById(String id) throws HisssotokenException {
		try {
			return getDAO().getHisssotokenById(id);
		} catch (HisssotokenDAOException te) {
			throw new HisssotokenException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new HisssotokenException(ce,"0002");
		}
	}
	
	public ArrayList getAllHisssotoken() throws HisssotokenException {
		try {
			return getDAO().getAllHisssotoken();
		} catch (HisssotokenDAOException te) {
			throw new HisssotokenException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new HisssotokenException(ce,"0002");
		}
	}
	
	public String getAllHisssotokenCount() throws HisssotokenException {
		try {
			// Counts through getCountByCond with an empty condition rather than through getCount.
			return getDAO().getCountByCond("");
		} catch (HisssotokenDAOException te) {
			throw new HisssotokenException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new HisssotokenException(ce,"0002");
		}
	}
	
	public String getCount() throws HisssotokenException {
		try {
			return getDAO().getCount();
		} catch (HisssotokenDAOException te) {
			throw new HisssotokenException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new HisssotokenException(ce,"0002");
		}
	}

}

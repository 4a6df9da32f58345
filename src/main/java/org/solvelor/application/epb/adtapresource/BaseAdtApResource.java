/*
 * Base business object for audit-policy resource records: it holds a form and forwards create,
 * store, remove, lookup and count calls to an AdtApResourceDAO. The DAO is created from the held
 * form on the first getDAO call and reused afterwards, so replacing the form field later does not
 * reach an existing DAO. Every operation converts AdtApResourceDAOException into
 * AdtApResourceException with code "0004" and ConnectionDAOException with code "0002", so callers
 * handle one exception type and tell the cause by its code.
 */
package org.solvelor.application.epb.adtapresource;

import java.util.ArrayList;

import org.solvelor.application.epb.adtapresource.bean.AdtApResourceForm;
import org.solvelor.application.epb.adtapresource.dao.AdtApResourceDAO;
import org.solvelor.application.epb.adtapresource.dao.AdtApResourceDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseAdtApResource extends AbstractBO {

	/**
	 * Protected so subclasses such as AdtApResource can read the ids they build SQL from.
	 */
	protected AdtApResourceForm form = null;

	/**
	 * Created lazily by getDAO; stays null until the first operation.
	 */
	private AdtApResourceDAO dao = null;

	public BaseAdtApResource() {
		super();
		// The no-argument constructor starts with a new form, so getDAO never receives a null form
		// on this path.
		form = new AdtApResourceForm();
	}

	public BaseAdtApResource(AdtApResourceForm form) {
		// The given form is kept as is; passing null makes getDAO build the DAO from null.
		this.form = form;
	}

	protected AdtApResourceDAO getDAO() throws AdtApResourceException {
		if (dao == null) {
			try {
				dao = new AdtApResourceDAO(form);
			} catch (ConnectionDAOException ce) {
				// Failure to open a connection while building the DAO already reports code "0002",
				// before any operation starts.
				throw new AdtApResourceException(ce, "0002");
			}
		}
		return dao;
	}

	/**
	 * 
	 * create method is for create AdtApResourceForm object to database.
	 * 
	 */
	public void create() throws AdtApResourceException {
		try {
			getDAO().create();
		} catch (AdtApResourceDAOException te) {
			throw new AdtApResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtApResourceException(ce, "0002");
		}
	}

	/**
	 * 
	 * store method is for update AdtApResourceForm object to database.
	 * 
	 */
	public void store() throws AdtApResourceException {
		try {
			getDAO().store();
		} catch (AdtApResourceDAOException te) {
			throw new AdtApResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtApResourceException(ce, "0002");
		}
	}

	/**
	 * 
	 * remove method is for remove AdtApResourceForm object from database.
	 * 
	 */
	public void remove() throws AdtApResourceException {
		try {
			getDAO().remove();
		} catch (AdtApResourceDAOException te) {
			throw new AdtApResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtApResourceException(ce, "0002");
		}
	}

	/**
	 * 
	 * getAdtApResourceById method is for get AdtApResourceForm object from
	 * database.
	 * 
	 * @param id
	 * @return
	 * @throws AdtApResourceException
	 */
	public ArrayList getAdtApResourceById(String id) throws AdtApResourceException {
		try {
			return getDAO().getAdtApResourceById(id);
		} catch (AdtApResourceDAOException te) {
			throw new AdtApResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtApResourceException(ce, "0002");
		}
	}

	/**
	 * 
	 * getAllAdtApResource method is for get all AdtApResourceForm object from
	 * database.
	 * 
	 * @return
	 * @throws AdtApResourceException
	 */
	public ArrayList getAllAdtApResource() throws AdtApResourceException {
		try {
			return getDAO().getAllAdtApResource();
		} catch (AdtApResourceDAOException te) {
			throw new AdtApResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtApResourceException(ce, "0002");
		}
	}

	public String getAllAdtApResourceCount() throws AdtApResourceException {
		// The initial value is never returned: the method either returns the DAO result or throws.
		String count = "";
		try {
			count = getDAO().getCountByCond("");
			return count;
		} catch (AdtApResourceDAOException te) {
			throw new AdtApResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtApResourceException(ce, "0002");
		}
	}
	
	/**
	 * 统计总数据记录数
	 * 
	 * @return 返回总数据记录数
	 * @throws AdtApResourceException
	 */
	public String getCount() throws AdtApResourceException {
		String count = "";
		try {
			count = getDAO().getCount();
			return count;
		} catch (AdtApResourceDAOException te) {
			throw new AdtApResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtApResourceException(ce, "0002");
		}
	}
}

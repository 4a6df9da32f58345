/*
 * Business object for data-role records that passes each operation to a DataRoleDAO built from its
 * DataRoleForm. Every method calls getDAO and runs one DAO call. It turns DataRoleDAOException
 * into a DataRoleException with code "0004" and ConnectionDAOException into one with code "0002",
 * so callers handle a single exception type. DataRole extends this class and reuses getDAO and the
 * same mapping.
 */
package org.solvelor.application.epb.datarole;

import java.util.ArrayList;

import org.solvelor.application.epb.datarole.bean.DataRoleForm;
import org.solvelor.application.epb.datarole.dao.DataRoleDAO;
import org.solvelor.application.epb.datarole.dao.DataRoleDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseDataRole extends AbstractBO {

	protected DataRoleForm form = null;
	
	private DataRoleDAO dao = null;
	
	public BaseDataRole() {
		// Gives the no-argument instance an empty form, so getDAO does not build its DAO from a
		// null form on this path.
		form = new DataRoleForm();
	}

	/**
	 * @param form
	 */
	public BaseDataRole(DataRoleForm form) {
		this.form = form;
	}

	/**
	 * @return DAO
	 * @throws DataRoleException
	 */
	protected DataRoleDAO getDAO() throws DataRoleException {
		// The DAO is built on the first call from the form held at that moment and then reused. If
		// building it fails, dao stays null and the next call tries again.
		if (dao == null) {
			try {
				dao = new DataRoleDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new DataRoleException(ce, "0002");
			}
		}
		return dao;
	}

	/**
	 * @throws DataRoleException
	 */
	public void create() throws DataRoleException {
		try {
			getDAO().create();
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
	}

	/**
	 * @throws DataRoleException
	 */
	public void store() throws DataRoleException {
		try {
			getDAO().store();
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
	}

	/**
	 * @throws DataRoleException
	 */
	public void remove() throws DataRoleException {
		try {
			getDAO().remove();
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
	}

	/**
	 * @param id
	 * @return ArrayList
	 * @throws DataRoleException
	 */
	public ArrayList getDataRoleById(String id) throws DataRoleException {
		ArrayList al = null;
		try {
			al = getDAO().getDataRoleById(id);
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
		return al;
	}

	/**
	 * @return ArrayList
	 * @throws DataRoleException
	 */
	public ArrayList getAllDataRole() throws DataRoleException {
		ArrayList al = null;
		try {
			al = getDAO().getAllDataRole();
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
		return al;
	}

	/**
	 * @return String
	 * @throws DataRoleException
	 */
	public String getAllDataRoleCount() throws DataRoleException {
		String count = "";
		try {
			// An empty condition is passed, so the count covers all records and comes back as the
			// DAO's string.
			count = getDAO().getCountByCond("");
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
		return count;
	}
	
	/**
	 * @return String
	 * @throws DataRoleException
	 */
	public String getCount() throws DataRoleException {
		String count = "";
		try {
			// Unlike getAllDataRoleCount, this uses the DAO's own getCount, which takes no
			// condition.
			count = getDAO().getCount();
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
		return count;
	}
}

/*
 * Base business object for show modes: each public operation delegates to a ShowModeDAO and turns
 * DAO errors into ShowModeException with a message code. ShowModeDAOException maps to 0004 and
 * ConnectionDAOException to 0002. The DAO is created lazily from the form on first use and reused
 * for the life of the object.
 */
package org.solvelor.application.epb.showmode;

import java.util.ArrayList;

import org.solvelor.application.epb.showmode.bean.ShowModeForm;
import org.solvelor.application.epb.showmode.dao.ShowModeDAO;
import org.solvelor.application.epb.showmode.dao.ShowModeDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseShowMode extends AbstractBO {

	/**
	 * Protected so subclasses can read its values when building their own SQL.
	 */
	protected ShowModeForm form = null;
	private ShowModeDAO dao = null;

	public BaseShowMode() {
		form = new ShowModeForm();
	}

	public BaseShowMode(ShowModeForm form) {
		this.form = form;
	}

	protected ShowModeDAO getDAO() throws ShowModeException {

		// The DAO receives whatever form the field holds on this first call; assigning a new form
		// to the field later does not rebuild the existing DAO.
		if (dao == null) {
			try {
				dao = new ShowModeDAO(form);
			} catch (ConnectionDAOException ce) {
				// A connection failure while building the DAO is reported with code 0002, the same
				// code the operations below use.
				throw new ShowModeException(ce, "0002");
			}
		}
		return dao;
	}

	/**
	 * @method create
	 * @exception ShowModeException
	 */
	public void create() throws ShowModeException {
		try {

			// Create, store and remove take no arguments and act through the DAO built from the
			// form, so the form must hold its values before the first operation.
			this.getDAO().create();

		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ShowModeException(ce, "0002");
		}
	}

	/**
	 * @method store
	 * @exception ShowModeException
	 */
	public void store() throws ShowModeException {
		try {

			this.getDAO().store();

		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ShowModeException(ce, "0002");
		}
	}

	/**
	 * @method remove
	 * @exception ShowModeException
	 */
	public void remove() throws ShowModeException {
		try {
			this.getDAO().remove();
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ShowModeException(ce, "0002");
		}
	}

	/**
	 * @method getShowModeById
	 * @exception ShowModeException
	 */
	public ArrayList getShowModeById(String id) throws ShowModeException {

		try {

			// Returns the DAO's list as is.
			return this.getDAO().getShowModeById(id);

		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ShowModeException(ce, "0002");
		}

	}

	/**
	 * @method getAllShowMode
	 * @exception ShowModeException
	 */
	public ArrayList getAllShowMode() throws ShowModeException {

		try {

			return this.getDAO().getAllShowMode();

		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ShowModeException(ce, "0002");
		}
	}

	/**
	 * @method getAllShowModeCount
	 * @exception ShowModeException
	 */
	public String getAllShowModeCount() throws ShowModeException {

		String count = "";

		try {

			// Passes an empty condition to getCountByCond, whereas getCount calls the DAO's own
			// getCount with no argument.
			count = this.getDAO().getCountByCond("");

			return count;
		} catch (ShowModeDAOException te) {

			throw new ShowModeException(te, "0004");

		} catch (ConnectionDAOException ce) {

			throw new ShowModeException(ce, "0002");
		}

	}

	/**
	 * @method getCount
	 * @exception ShowModeException
	 */
	public String getCount() throws ShowModeException {

		String count = "";
		try {
			count = this.getDAO().getCount();

			return count;
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ShowModeException(ce, "0002");
		}
	}
}

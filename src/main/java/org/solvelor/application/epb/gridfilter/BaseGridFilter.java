/*
 * Provides create, store, remove and lookup operations for grid filters by delegating to a
 * GridFilterDAO built around a GridFilterForm. The form is fixed at construction, and the DAO is
 * created from it on first use and then reused, so every call on one instance works against the
 * same form. Each method turns the DAO's own exception into a GridFilterException with code "0004"
 * and a connection failure into one with code "0002", so callers handle a single exception type.
 */
package org.solvelor.application.epb.gridfilter;

import java.util.ArrayList;

import org.solvelor.application.epb.gridfilter.bean.GridFilterForm;
import org.solvelor.application.epb.gridfilter.dao.GridFilterDAO;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseGridFilter extends AbstractBO {

	/**
	 * Holds the filter data the DAO is built from; the no-argument constructor supplies a new
	 * empty form, the other keeps the caller's.
	 */
	protected GridFilterForm form = null;

	private GridFilterDAO dao = null;

	public BaseGridFilter() {
		this.form = new GridFilterForm();
	}

	public BaseGridFilter(GridFilterForm form) {
		this.form = form;
	}

	/**
	 * Creates the DAO lazily on the first call and caches it. The DAO receives the form reference
	 * held at that moment, so assigning a different form to the field afterwards does not reach
	 * it. A connection failure during creation is reported with code "0002" and leaves the field
	 * null, so the next call tries again.
	 */
	protected GridFilterDAO getDAO() throws GridFilterException {
		if (dao == null) {
			try {
				this.dao = new GridFilterDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new GridFilterException(ce,"0002");
			}
		}
		return this.dao;
	}

	public void create() throws GridFilterException {
		try {
			getDAO().create();
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te,"0004");
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce,"0002");
		}
	}

	public void store() throws GridFilterException {
		try {
			getDAO().store();
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te,"0004");
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce,"0002");
		}
	}

	public void remove() throws GridFilterException {
		try {
			getDAO().remove();
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te,"0004");
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce,"0002");
		}
	}

	public ArrayList getGridFilterById(String id) throws GridFilterException {
		ArrayList al = null;
		try {
			al = getDAO().getGridFilterById(id);
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te,"0004");
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce,"0002");
		}

		return al;
	}

	public ArrayList getAllGridFilter() throws GridFilterException {
		ArrayList al = null;
		try {
			al = getDAO().getAllGridFilter();
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te,"0004");
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce,"0002");
		}
		return al;
	}

	/**
	 * Counts through getCountByCond with an empty condition string, whereas getCount uses the
	 * DAO's own count method; both hand back the count as text.
	 */
	public String getAllGridFilterCount() throws GridFilterException {
		String count = "";
		try {
			count = getDAO().getCountByCond("");
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te,"0004");
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce,"0002");
		}

		return count;
	}

	/**
	 * 取得Database之 Count
	 */
	public String getCount() throws GridFilterException {
		String count = "";
		try {
			count = getDAO().getCount();
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te,"0004");
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce,"0002");
		}
		return count;
	}
}

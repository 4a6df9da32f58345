/*
 * Business object for navigation permissions that forwards each operation to a
 * NavigationPermissionDAO built from its form. The DAO is created lazily on the first call and
 * reused afterwards, so the operations on one instance share the form held when the DAO was made.
 * Connection failures become NavigationPermissionException with code "0002", DAO failures with
 * code "0004", whichever method raised them.
 */
package org.solvelor.application.epb.navigationpermission;

import java.util.ArrayList;

import org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm;
import org.solvelor.application.epb.navigationpermission.dao.NavigationPermissionDAO;
import org.solvelor.application.epb.navigationpermission.dao.NavigationPermissionDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseNavigationPermission extends AbstractBO {
	protected NavigationPermissionForm form = null;

	private NavigationPermissionDAO dao = null;

	/**
	 * Starts with a fresh form, so the DAO built later has a form to read.
	 */
	public BaseNavigationPermission() {
		form = new NavigationPermissionForm();
	}

	public BaseNavigationPermission(NavigationPermissionForm form) {
		this.form = form;
	}

	/**
	 * Caches the DAO in dao; the form is read only at creation, so replacing form after the first
	 * call does not reach the DAO. A failed connection leaves dao null, so the next call tries
	 * again.
	 */
	protected NavigationPermissionDAO getDAO()
			throws NavigationPermissionException {
		if (dao == null) {
			try {
				dao = new NavigationPermissionDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new NavigationPermissionException(ce, "0002");
			}
		}
		return dao;
	}

	public void create() throws NavigationPermissionException {
		try {
			// getDAO may itself throw NavigationPermissionException for a connection failure,
			// which passes straight out; the catches here cover the DAO operation.
			getDAO().create();
		} catch (NavigationPermissionDAOException te) {
			throw new NavigationPermissionException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce, "0002");
		}
	}

	public void store() throws NavigationPermissionException {
		try {
			getDAO().store();
		} catch (NavigationPermissionDAOException te) {
			throw new NavigationPermissionException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce, "0002");
		}
	}

	public void remove() throws NavigationPermissionException {
		try {
			getDAO().remove();
		} catch (NavigationPermissionDAOException te) {
			throw new NavigationPermissionException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce, "0002");
		}
	}

	public ArrayList getNavigationPermissionById(String id)
			throws NavigationPermissionException {
		ArrayList al;
		try {
			al = getDAO().getNavigationPermissionById(id);
		} catch (NavigationPermissionDAOException te) {
			throw new NavigationPermissionException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce, "0002");
		}
		return al;
	}

	public ArrayList getAllNavigationPermission()
			throws NavigationPermissionException {
		ArrayList al;
		try {
			al = getDAO().getAllNavigationPermission();
		} catch (NavigationPermissionDAOException te) {
			throw new NavigationPermissionException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce, "0002");
		}
		return al;
	}

	/**
	 * Passes an empty condition string to getCountByCond and returns its result unchanged; count
	 * starts as an empty string but is only returned after the DAO call succeeds.
	 */
	public String getAllNavigationPermissionCount()
			throws NavigationPermissionException {
		String count = "";
		try {
			count = getDAO().getCountByCond("");
		} catch (NavigationPermissionDAOException te) {
			throw new NavigationPermissionException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce, "0002");
		}
		return count;
	}

	public String getCount() throws NavigationPermissionException {
		String count = "";
		try {
			count = getDAO().getCount();
		} catch (NavigationPermissionDAOException te) {
			throw new NavigationPermissionException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce, "0002");
		}
		return count;
	}

}

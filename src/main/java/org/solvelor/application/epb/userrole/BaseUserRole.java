/*
 * Business object for user-role records that forwards each operation to a UserRoleDAO. The DAO is
 * created lazily from the form on the first getDAO call and then reused, so every later call on
 * the same instance shares it. Every public method maps UserRoleDAOException to a
 * UserRoleException with code "0004" and ConnectionDAOException to one with code "0002", so
 * callers handle a single exception type.
 */
package org.solvelor.application.epb.userrole;

import java.util.ArrayList;

import org.solvelor.application.epb.userrole.bean.UserRoleForm;
import org.solvelor.application.epb.userrole.dao.UserRoleDAO;
import org.solvelor.application.epb.userrole.dao.UserRoleDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;


public class BaseUserRole extends AbstractBO {
	/**
	 * Handed to the DAO when it is first built; the DAO is made from whichever object this field
	 * holds at that moment.
	 */
	protected UserRoleForm form = null;

	private UserRoleDAO dao = null;

	public BaseUserRole() {
		form = new UserRoleForm();
	}

	public BaseUserRole(UserRoleForm form) {
		this.form = form;
	}

	/**
	 * If the DAO constructor throws, dao stays null, so the next call tries to build it again
	 * rather than caching a failed attempt.
	 */
	protected UserRoleDAO getDAO() throws UserRoleException {
		if (dao == null) {
			try {
				dao = new UserRoleDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new UserRoleException(ce, "0002");
			}
		}
		return dao;
	}

	public void create() throws UserRoleException {
		try {
			getDAO().create();
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	public void store() throws UserRoleException {
		try {
			getDAO().store();
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	public void remove() throws UserRoleException {
		try {
			getDAO().remove();
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	public ArrayList getUserRoleById(String id) throws UserRoleException {
		try {
			return getDAO().getUserRoleById(id);
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	public ArrayList getAllUserRole() throws UserRoleException {
		try {
			return getDAO().getAllUserRole();
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	public String getAllUserRoleCount() throws UserRoleException {
		String count = "";
		try {
			// An empty condition string is passed, so no extra filter narrows the count; the
			// result comes back as a String, not a number.
			count = getDAO().getCountByCond("");
			return count;
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	public String getCount() throws UserRoleException {
		String count = "";
		try {
			count = getDAO().getCount();
			return count;
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}


}

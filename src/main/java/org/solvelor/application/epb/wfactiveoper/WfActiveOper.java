/*
 * Wraps WfActiveOperDAO for the handler layer. Each public method fetches this object's DAO, makes
 * one DAO call and rewraps WfActiveOperDAOException and ConnectionDAOException as
 * WfActiveOperException, so callers handle one exception type. The DAO is built on first use from
 * this object's form and then reused. The two lookup methods bind their ids as statement
 * parameters.
 */
package org.solvelor.application.epb.wfactiveoper;

import java.util.ArrayList;

import org.solvelor.application.console.wfactiveoper.WfActiveOperException;
import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperForm;
import org.solvelor.application.epb.wfactiveoper.dao.WfActiveOperDAO;
import org.solvelor.application.epb.wfactiveoper.dao.WfActiveOperDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Business object for the operators of active workflow nodes (WF_AC_OPER / v_wf_ac_oper).
 */
public class WfActiveOper {
	private WfActiveOperForm form = null;

	private WfActiveOperDAO dao = null;

	public WfActiveOper() {
		form = new WfActiveOperForm();
	}

	/**
	 * The DAO is given this same form object, so create, store and remove send whatever fields it
	 * holds when they run.
	 */
	public WfActiveOper(WfActiveOperForm form) {
		this.form = form;
	}

	/**
	 * The DAO is built once, from the form held at that moment.
	 */
	protected WfActiveOperDAO getDAO() throws WfActiveOperException {
		// If the DAO constructor throws ConnectionDAOException, dao stays null, so the next call
		// tries to build it again.
		if (dao == null) {
			try {
				dao = new WfActiveOperDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfActiveOperException(ce);
			}
		}
		return dao;
	}

	public void create() throws WfActiveOperException {
		try {
			getDAO().create();
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}

	public void store() throws WfActiveOperException {
		try {
			getDAO().store();
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}

	public void remove() throws WfActiveOperException {
		try {
			getDAO().remove();
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}

	public ArrayList getAllWfActiveOper() throws WfActiveOperException {
		try {
			return getDAO().getAllWfActiveOper();
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}

	/**
	 * Number of all rows of v_wf_ac_oper, as the text the database returns.
	 */
	public String getAllWfActiveOperCount() throws WfActiveOperException {
		try {
			// An empty condition counts every row. The DAO returns "" rather than "0" when the
			// query yields no row.
			return getDAO().getCountByCond("");
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}

	/**
	 * The operators of one active node.
	 */
	public ArrayList getWfActiveOperByAcnodeId(String acnodeid)
			throws WfActiveOperException {
		try {
			// The id is bound to the placeholder, so its text is never spliced into the SQL. A
			// null id matches no row under SQL's = comparison.
			return getDAO().getWfActiveOperByCond(" WHERE acnodeid = ?",
					new String[] { acnodeid });
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}

	/**
	 * One operator of one active node.
	 */
	public ArrayList getActiveOper(String acnodeid, String nodeoperid)
			throws WfActiveOperException {
		try {
			// Both values are bound in order, acnodeid to the first placeholder and nodeoperid to
			// the second. The list holds one form per matching row.
			return getDAO().getWfActiveOperByCond(
					" WHERE acnodeid = ? AND nodeoperid = ?",
					new String[] { acnodeid, nodeoperid });
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}
}

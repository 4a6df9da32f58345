/*
 * Business layer for message type push records. Each instance wraps one MsgtppushForm and passes
 * create, store, remove and listing calls to a MsgtppushDAO built from that form. DAO and
 * connection exceptions come back as MsgtppushException. getPushTypeByMsgtpid builds SQL against
 * v_adm_msg_typepush filtered by msgtpid, sorted by pushtpname, and runs it through the DAO.
 */
package org.solvelor.application.console.msgtppush;

import java.util.ArrayList;

import org.solvelor.application.console.msgtppush.bean.MsgtppushForm;
import org.solvelor.application.console.msgtppush.dao.MsgtppushDAO;
import org.solvelor.application.console.msgtppush.dao.MsgtppushDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Msgtppush {

	private MsgtppushForm form = null;

	private MsgtppushDAO dao = null;

	public Msgtppush() {
		form = new MsgtppushForm();
	}

	public Msgtppush(MsgtppushForm form) {
		this.form = form;
	}

	/**
	 * The DAO is built on first use and reused, so every later call works on the form given at
	 * construction. If the connection fails, dao stays null and the next call tries again.
	 */
	protected MsgtppushDAO getDAO() throws MsgtppushException {
		if (dao == null) {
			try {
				dao = new MsgtppushDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new MsgtppushException(ce.toString());
			}
		}
		return dao;
	}

	public void create() throws MsgtppushException {
		try {
			getDAO().create();
		} catch (MsgtppushDAOException te) {
			throw new MsgtppushException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtppushException(ce);
		}
	}

	public void store() throws MsgtppushException {
		try {
			getDAO().store();
		} catch (MsgtppushDAOException te) {
			throw new MsgtppushException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtppushException(ce);
		}
	}

	public void remove() throws MsgtppushException {
		try {
			getDAO().remove();
		} catch (MsgtppushDAOException te) {
			throw new MsgtppushException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtppushException(ce);
		}
	}

	public ArrayList getAllMsgtppush() throws MsgtppushException {
		// The empty list is replaced by the DAO's result and is returned only if the call
		// succeeds.
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllMsgtppush();
		} catch (MsgtppushDAOException te) {
			throw new MsgtppushException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtppushException(ce);
		}
		return al;
	}

	public ArrayList getPushTypeByMsgtpid(String msgtpid)
			throws MsgtppushException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_msg_typepush ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND msgtpid = '");
		// escape quotes so the value stays inside the SQL literal
		sb.append(msgtpid == null ? null : msgtpid.replace("'", "''"));
		// A value such as a'b is written as 'a''b'. A null msgtpid appends the text "null", giving
		// the filter msgtpid = 'null'.
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" pushtpname ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (MsgtppushDAOException te) {
			throw new MsgtppushException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtppushException(ce);
		}
		return al;
	}

}

/*
 * Business layer for the records described by WfDataOperStatForm. create, store, remove and the
 * full listing pass straight to a DAO built from the held form. updatePostil and getPostil build
 * SQL text themselves and run it through the DAO's runUpdateSql and runQuerySql. The DAO is
 * created on first use and then reused. Every DAO or connection exception is rethrown as
 * WfDataOperStatException.
 */
package org.solvelor.application.console.wfdataoperstat;

import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstat.bean.WfDataOperStatForm;
import org.solvelor.application.console.wfdataoperstat.dao.WfDataOperStatDAO;
import org.solvelor.application.console.wfdataoperstat.dao.WfDataOperStatDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Business Component Class: WfDataOperStat
 * 
 */
public class WfDataOperStat {
	private WfDataOperStatForm form = null;

	private WfDataOperStatDAO dao = null;

	/**
	 * 
	 * Constructor 1.<br>
	 * 
	 */
	public WfDataOperStat() {
		form = new WfDataOperStatForm();
	}

	/**
	 * 
	 * Constructor 2.<br>
	 * 
	 */
	public WfDataOperStat(WfDataOperStatForm form) {
		this.form = form;
	}

	/**
	 * Creates the DAO only once. If the connection fails, dao stays null, so the next call tries
	 * again.
	 */
	protected WfDataOperStatDAO getDAO() throws WfDataOperStatException {
		if (dao == null) {
			try {
				dao = new WfDataOperStatDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfDataOperStatException(ce.toString());
			}
		}
		return dao;
	}

	public void create() throws WfDataOperStatException {
		try {
			getDAO().create();
		} catch (WfDataOperStatDAOException te) {
			throw new WfDataOperStatException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDataOperStatException(ce);
		}
	}

	public void store() throws WfDataOperStatException {
		try {
			getDAO().store();
		} catch (WfDataOperStatDAOException te) {
			throw new WfDataOperStatException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDataOperStatException(ce);
		}
	}

	public void remove() throws WfDataOperStatException {
		try {
			getDAO().remove();
		} catch (WfDataOperStatDAOException te) {
			throw new WfDataOperStatException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDataOperStatException(ce);
		}
	}

	/**
	 * The empty list is replaced by the DAO result; on an error the method throws and returns
	 * nothing.
	 */
	public ArrayList getAllWfDataOperStat() throws WfDataOperStatException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllWfDataOperStat();
		} catch (WfDataOperStatDAOException te) {
			throw new WfDataOperStatException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDataOperStatException(ce);
		}
		return al;
	}
	
	/**
	 * 修改受理意见
	 * @param wfinstid
	 * @param acnodeid
	 * @param userId
	 * @param postil
	 * @throws WfDataOperStatException
	 */
	public void updatePostil(String wfinstid,  String acnodeid,String userId,  String postil)
			throws WfDataOperStatException {
		StringBuffer sb = new StringBuffer();
		// A null postil clears the opinion (SQL NULL), not the text 'null'.
		sb.append(postil == null ? "UPDATE WF_APPDATA_OPERSTAT SET postil = NULL" : "UPDATE WF_APPDATA_OPERSTAT SET postil = '" + escapeSql(postil) + "'");
		// Each key value is quote-escaped, so an acnodeid of O'Brien becomes 'O''Brien' in the
		// WHERE clause. The userId argument is matched against the nodeoperid column.
		sb.append(" where wfinstid = '");
		sb.append(escapeSql(wfinstid));
		sb.append("'");
		sb.append(" and acnodeid = '");
		sb.append(escapeSql(acnodeid));
		sb.append("'");
		sb.append(" and nodeoperid = '");
		sb.append(escapeSql(userId));
		sb.append("'");
		
		
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDataOperStatDAOException nde) {
			throw new WfDataOperStatException(nde);
		} catch (ConnectionDAOException ce) {
			throw new WfDataOperStatException(ce);
		}
	}
	
	
	
	/**
	 * 查询受理意见的信息
	 * 
	 * @param acnodeid
	 * @param nodeoperid
	 * @param nodeopercodeid
	 * @return
	 * @throws WfDataOperStatException
	 */
	public ArrayList getPostil(String acnodeid, 
			String nodeoperid, 
			String nodeopercodeid) throws WfDataOperStatException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM wf_appdata_operstat ");
		// Only rows that already have a postil are returned, and they must match all three keys.
		sb.append(" WHERE postil is not null ");
		sb.append(" AND acnodeid = '");
		sb.append(escapeSql(acnodeid));
		sb.append("'");
		sb.append(" AND nodeoperid = '");
		sb.append(escapeSql(nodeoperid));
		sb.append("'");
		sb.append(" AND nodeopercodeid = '");
		sb.append(escapeSql(nodeopercodeid));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDataOperStatDAOException te) {
			throw new WfDataOperStatException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDataOperStatException(ce);
		}
		return al;
	}

	/** Doubles single quotes so a value can sit inside a SQL string literal. */
	private static String escapeSql(String value) {
		// Works like this: "it's" becomes "it''s", and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
}

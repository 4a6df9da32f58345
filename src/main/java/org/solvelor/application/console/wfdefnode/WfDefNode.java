/*
 * Reads and changes workflow node definitions by building SQL text and running it through a lazily
 * created WfDefNodeDAO. The form given at construction is passed to the DAO, which uses it for
 * create, store and remove, while the query methods build SQL over the v_wf_defnode view with
 * every value passed through escapeSql. Each method turns WfDefNodeDAOException and
 * ConnectionDAOException into WfDefNodeException, so callers handle one type. The single-value
 * lookups run a query and take the first row, returning "" when nothing matches.
 */
package org.solvelor.application.console.wfdefnode;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.console.wfdefnode.dao.WfDefNodeDAO;
import org.solvelor.application.console.wfdefnode.dao.WfDefNodeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNode

{

	/**
	 * Node data the DAO works on; the no-argument constructor supplies an empty form.
	 */
	private WfDefNodeForm form = null;

	/**
	 * Created on first use by getDAO and reused afterwards, so the form must be in place before
	 * the first DAO call.
	 */
	private WfDefNodeDAO dao = null;

	public WfDefNode() {
		form = new WfDefNodeForm();
	}

	public WfDefNode(WfDefNodeForm aForm) {
		form = aForm;
	}

	// Doubles single quotes so a value cannot break out of its SQL string literal.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Lazily builds the DAO from the current form; a connection failure here is rethrown as
	 * WfDefNodeException with the cause's text.
	 */
	protected WfDefNodeDAO getDAO() throws WfDefNodeException {
		if (dao == null) {
			try {
				dao = new WfDefNodeDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfDefNodeException(ce.toString());
			}
		}
		return dao;
	}

	public void create() throws WfDefNodeException {
		try {
			getDAO().create();
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
	}

	public void store() throws WfDefNodeException {
		try {
			getDAO().store();
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
	}

	public void remove() throws WfDefNodeException {
		try {
			getDAO().remove();
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
	}

	public ArrayList getAllWfDefNode() throws WfDefNodeException {

		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllWfDefNode();
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
		return al;
	}

	/**
	 * Takes the first element of getAllCounts as a String, or "" when the list is empty.
	 */
	public String getAllCountStr() throws WfDefNodeException {
		ArrayList al = getAllCounts();
		String countsStr = "";
		if (al.size() > 0) {
			countsStr = (String) al.get(0);
		}
		return countsStr;
	}

	public ArrayList getNodesByWfId(String wfid) throws WfDefNodeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfid = '");
		// escapeSql turns a value like O'Brien into O''Brien, keeping it inside the quoted
		// literal.
		sb.append(escapeSql(wfid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
		return al;
	}

	/**
	 * Returns the nodes of a workflow that come after a given position, e.g. wfid "W1" and sortseq
	 * "3" produce WHERE wfid = 'W1' and sortseq > '3', ordered by sortseq.
	 */
	public ArrayList getNodesByWfInstId(String wfid, String sortseq)
			throws WfDefNodeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode ");
		sb.append(" where wfid = '");
		sb.append(escapeSql(wfid));
		sb.append("' and sortseq > '");
		sb.append(escapeSql(sortseq));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
		return al;
	}

	/**
	 * Builds the same query as getWfDefNodeByWfnodeid, a match on wfnodeid.
	 */
	public ArrayList getWfDefNodeByID(String wfnodeid) throws WfDefNodeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
		return al;
	}

	public ArrayList getWfDefNodeByWfnodeid(String wfnodeid)
			throws WfDefNodeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
		return al;
	}

	/**
	 * Deletes from the wf_defnode table itself, not from the v_wf_defnode view the queries read.
	 */
	public void removeByWfnodeid(String wfnodeid) throws WfDefNodeException {

		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM wf_defnode ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}

	}

	/**
	 * Lists one workflow's nodes in sortseq order, optionally narrowed by name and enabled flag.
	 */
	public ArrayList searchDefNode(String wfid, String wfnodename,
			String enabled) throws WfDefNodeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfid = '");
		sb.append(escapeSql(wfid));
		sb.append("'");
		// Name and enabled filters apply only when non-empty. A name matches if it contains the
		// value in any case.
		if (wfnodename != null && !wfnodename.equals("")) {
			sb.append(" AND (LOWER(wfnodename) LIKE LOWER('%");
			sb.append(escapeSql(wfnodename));
			sb.append("%' ) ");
			sb.append(" OR wfnodename LIKE UPPER('%");
			sb.append(escapeSql(wfnodename));
			sb.append("%' ) )");
		}
		if (enabled != null && !enabled.equals("")) {
			sb.append(" and enabled = '");
			sb.append(escapeSql(enabled));
			sb.append("'");
		}
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
		return al;
	}

	/**
	 * Counts every node in the view with no workflow filter, returning the DAO's single-value
	 * result list.
	 */
	public ArrayList getAllCounts() throws WfDefNodeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT COUNT(wfnodeid)as counts FROM v_wf_defnode ");

		try {
			al = getDAO().simplexResult(sb.toString());
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
		return al;
	}

	/**
	 * Matches on nodecd alone, so nodes from several workflows sharing a code are all returned.
	 */
	public ArrayList getNodeByCode(String nodecd) throws WfDefNodeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND nodecd = '");
		sb.append(escapeSql(nodecd));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
		return al;
	}

	/**
	 * Returns the nodecd of the first matching row, or "" if no node has that id.
	 */
	public String getNodeCodeByID(String wfnodeid) throws WfDefNodeException {
		ArrayList al = new ArrayList();
		String nodecd = "";
		al = getWfDefNodeByWfnodeid(wfnodeid);

		if (al.size() > 0) {
			nodecd = ((WfDefNodeForm) al.get(0)).getNodecd();
		}
		return nodecd;
	}

	/**
	 * The EXISTS subquery keeps only nodes whose wfid belongs to a WF_DEFINE row with the given
	 * WFCODE, so a node is found by workflow code plus node code.
	 */
	public ArrayList getNode(String wfCode, String nodecd)
			throws WfDefNodeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode ");
		sb.append(" WHERE EXISTS(SELECT 'x' FROM WF_DEFINE");
		sb.append(" WHERE WF_DEFINE.WFID = V_WF_DEFNODE.wfid AND WF_DEFINE.WFCODE='");
		sb.append(escapeSql(wfCode));
		sb.append("')");
		sb.append(" AND nodecd = '");
		sb.append(escapeSql(nodecd));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDAOException te) {
			throw new WfDefNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeException(ce);
		}
		return al;
	}

	/**
	 * Returns the wfnodeid of the first row from getNode, or "" when no node matches.
	 */
	public String getNodeId(String wfCode, String nodecd)
			throws WfDefNodeException {
		String nodeId = "";
		ArrayList al = getNode(wfCode, nodecd);
		if (al.size() > 0) {
			nodeId = ((WfDefNodeForm) al.get(0)).getWfnodeid();
		}
		return nodeId;
	}

}

/*
 * Lets callers act on workflow node dump records through a WfDefNodeDumpDAO that is built lazily
 * from one form. create, store and remove act on that form. The query and delete methods build SQL
 * text against the v_wf_defnode_dump view or the wf_defnode_dump table and pass it to runQuerySql
 * or runUpdateSql. Single quotes in each value are doubled before it goes into the SQL. Every DAO
 * or connection exception is rethrown as WfDefNodeDumpException. The form is fixed at construction
 * and the DAO is bound to it on first use.
 */
package org.solvelor.application.console.wfdefnodedump;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodedump.bean.WfDefNodeDumpForm;
import org.solvelor.application.console.wfdefnodedump.dao.WfDefNodeDumpDAO;
import org.solvelor.application.console.wfdefnodedump.dao.WfDefNodeDumpDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNodeDump {

	/**
	 * Source of the DAO's data; the no-argument constructor supplies a fresh empty form.
	 */
	private WfDefNodeDumpForm form = null;

	/**
	 * Stays null until getDAO succeeds, then is reused for every later call.
	 */
	private WfDefNodeDumpDAO dao = null;

	public WfDefNodeDump() {
		form = new WfDefNodeDumpForm();
	}

	public WfDefNodeDump(WfDefNodeDumpForm form) {
		this.form = form;
	}

	/**
	 * If the DAO constructor fails, dao stays null, so the next call tries again; the failure is
	 * rethrown with only its toString text.
	 */
	protected WfDefNodeDumpDAO getDAO() throws WfDefNodeDumpException
	{
		if (dao == null) {
			try {
				dao = new WfDefNodeDumpDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfDefNodeDumpException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Example: "a'b" becomes "a''b". A null input stays null, and StringBuffer.append then
		// writes the text "null", so the condition reads = 'null'.
		return value == null ? null : value.replace("'", "''");
	}

	public void create() throws WfDefNodeDumpException {
		try {
			// Acts on the constructor's form through the DAO; create, store and remove share the
			// same exception wrapping.
			getDAO().create();
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
	}

	public void store() throws WfDefNodeDumpException {
		try {
			getDAO().store();
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
	}
	public void remove() throws WfDefNodeDumpException {
		try {
			getDAO().remove();
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
	}

	/**
	 * The empty list is replaced by whatever the DAO returns; it is returned only when the query
	 * succeeds.
	 */
	public ArrayList getAllWfDefNodeDump() throws WfDefNodeDumpException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllWfDefNodeDump();
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
		return al;
	}

	/**
	 * 根据wfnodeid,nodeoperstatId（节点执行状态ID）获取相应的快照信息
	 */
	public ArrayList getNodeDumpByNodeId(String wfnodeid,String nodeoperstatId) throws WfDefNodeDumpException {
		// The nodeoperstatId condition is added only for a non-null, non-empty value, and no ORDER
		// BY is added. Example: ("n1", "") gives " SELECT *   FROM v_wf_defnode_dump  WHERE 1 = 1
		// AND wfnodeid = 'n1'".
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode_dump ");
		// "1 = 1" lets every following condition begin with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");
		if (nodeoperstatId != null && !nodeoperstatId.equals("")) {
			sb.append(" AND nodeoperstatId = '");
			sb.append(escapeSql(nodeoperstatId));
			sb.append("'");
		}
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
		return al;
	}
	/**
	 * 根据wfnodeid获取相应的快照信息
	 */
	public ArrayList getNodeDumpByNodeId(String wfnodeid) throws WfDefNodeDumpException {
		// Unlike the two-argument overload, this one sorts the rows by sortseq.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode_dump ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
		return al;
	}
	/**
	 * 根据wfnodeid,nodeoperstatId（节点执行状态ID）获取相应的快照信息
	 */
	public ArrayList getNodeDumpByNodeIdAndStatId(String wfnodeid,String nodeoperstatId) throws WfDefNodeDumpException {
		// Same optional nodeoperstatId filter as the two-argument getNodeDumpByNodeId, but it also
		// sorts by sortseq.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode_dump ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");
		if (nodeoperstatId != null && !nodeoperstatId.equals("")) {
			sb.append(" AND nodeoperstatId = '");
			sb.append(escapeSql(nodeoperstatId));
			sb.append("'");
		}
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
		return al;
	}
	/**
	 * Filters on dumpnodeid alone, with no ordering.
	 */
	public ArrayList getWfDefNodeDumpByDumpnodeid(String dumpnodeid) throws WfDefNodeDumpException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode_dump ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND dumpnodeid = '");
		sb.append(escapeSql(dumpnodeid));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
		return al;
	}

	/**
	 * Here the nodeoperstatId condition is always applied, so an empty string matches only rows
	 * whose value is empty.
	 */
	public ArrayList getWfDefNodeDumpByNodeoperstatId(String nodeoperstatId) throws WfDefNodeDumpException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode_dump ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND nodeoperstatId = '");
		sb.append(escapeSql(nodeoperstatId));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
		return al;
	}
	/**
	 * Same filter as the one-argument getNodeDumpByNodeId, but without the sortseq ordering.
	 */
	public ArrayList getWfDefNodeDumpByWfnodeid(String wfnodeid) throws WfDefNodeDumpException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode_dump ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
		return al;
	}

	/**
	 * 根据wfnodeid和nodeoperstatId删除相应的快照
	 */
	public void removeByClassDetailId(String wfnodeid,String nodeoperstatId) throws WfDefNodeDumpException {
		// Deletes from the base table rather than the view, and both conditions are always
		// applied.
		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM wf_defnode_dump ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");
		sb.append(" AND nodeoperstatId = '");
		sb.append(escapeSql(nodeoperstatId));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
	}
	/**
	 * 删除全部快照
	 */
	public void removeByDumpnodeid() throws WfDefNodeDumpException {
		// No WHERE clause is added, so every row of wf_defnode_dump is deleted whatever the form
		// holds.
		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM wf_defnode_dump ");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
	}
	/**
	 * 根据nodeoperstatId删除相应的快照
	 */
	public void removeByNodeoperstatId(String nodeoperstatId) throws WfDefNodeDumpException {
		// Deletes the table rows whose nodeoperstatId matches, for every wfnodeid.
		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM wf_defnode_dump ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND nodeoperstatId = '");
		sb.append(escapeSql(nodeoperstatId));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
	}
	/**
	 * 根据wfnodeid删除相应的快照
	 */
	public void removeByWfnodeid(String wfnodeid) throws WfDefNodeDumpException {
		// Deletes the table rows whose wfnodeid matches, for every nodeoperstatId.
		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM wf_defnode_dump ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce);
		}
	}
}

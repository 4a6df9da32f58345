/*
 * Adds lookups and deletes for wf_defnode_dump keyed by wfnodeid, nodeoperstatId or dumpnodeid.
 * Each method starts its SQL with " WHERE 1 = 1" so that every condition can be appended with "
 * AND", and quotes each value through escapeSql. Lookups pass only the WHERE clause to
 * getWfDefNodeDumpByCond; removals build a full DELETE statement for runUpdateSql. Failures map to
 * codes "0004" and "0002" as in the base class.
 */
package org.solvelor.application.epb.wfdefnodedump;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodedump.bean.WfDefNodeDumpForm;
import org.solvelor.application.epb.wfdefnodedump.dao.WfDefNodeDumpDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * wf_defnode_dump表的业务逻辑处理类
 * 
 */
public class WfDefNodeDump extends BaseWfDefNodeDump {

	/**
	 * wf_defnode_dump表的业务逻辑处理类的构造函数
	 */
	public WfDefNodeDump(){
		super();
	}
  
	/**
	 * wf_defnode_dump表的业务逻辑处理类的构造函数
	 * @param form wf_defnode_dump表的 WfDefNodeDumpForm
	 */
	public WfDefNodeDump(WfDefNodeDumpForm form){
		super(form);
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubling quotes keeps a value inside its literal, so "O'Neil" becomes "O''Neil". A null
		// stays null, and StringBuffer.append then writes the text "null", giving a condition such
		// as wfnodeid = 'null'.
		return value == null ? null : value.replace("'", "''");
	}

  	/**
  	 * nodeoperstatId is added only when non-null and non-empty, so ("n1", "") yields " WHERE 1 = 1
  	 * AND wfnodeid = 'n1'". Unlike the one-argument overload, this adds no ORDER BY.
  	 */
  	public ArrayList getNodeDumpByNodeId(String wfnodeid,String nodeoperstatId) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	sb.append(" WHERE 1 = 1");
	sb.append(" AND wfnodeid = '"); 
	sb.append(escapeSql(wfnodeid)); 
	sb.append("'"); 
	if(nodeoperstatId!=null && !nodeoperstatId.equals("")) {
		sb.append(" AND nodeoperstatId = '"); 
		sb.append(escapeSql(nodeoperstatId)); 
		sb.append("'"); 
	}

		try {
			return getDAO().getWfDefNodeDumpByCond(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 
  
	/**
	 * Same filter as getWfDefNodeDumpByWfnodeid but ordered by sortseq.
	 */
	public ArrayList getNodeDumpByNodeId(String wfnodeid) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	sb.append(" WHERE 1 = 1");
	sb.append(" AND wfnodeid = '"); 
	sb.append(escapeSql(wfnodeid)); 
	sb.append("'"); 
	sb.append(" ORDER BY");
	sb.append(" sortseq");

		try {
			return getDAO().getWfDefNodeDumpByCond(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 
  
	/**
	 * Unlike the two-argument getNodeDumpByNodeId, both conditions are always added, so an empty
	 * nodeoperstatId matches only rows whose value is ''.
	 */
	public ArrayList getNodeDumpByNodeIdAndStatId(String wfnodeid, String nodeoperstatId) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	sb.append(" WHERE 1 = 1");
	sb.append(" AND wfnodeid = '"); 
	sb.append(escapeSql(wfnodeid)); 
	sb.append("'"); 
		sb.append(" AND nodeoperstatId = '"); 
		sb.append(escapeSql(nodeoperstatId)); 
		sb.append("'"); 
	sb.append(" ORDER BY");
	sb.append(" sortseq");

		try {
			return getDAO().getWfDefNodeDumpByCond(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 

	/**
	 * Filters by dumpnodeid and sorts by sortseq.
	 */
	public ArrayList getWfDefNodeDumpByDumpnodeid(String dumpnodeid) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	sb.append(" WHERE 1 = 1");
	sb.append(" AND dumpnodeid = '"); 
	sb.append(escapeSql(dumpnodeid)); 
	sb.append("'"); 
	sb.append(" ORDER BY");
	sb.append(" sortseq");

		try {
			return getDAO().getWfDefNodeDumpByCond(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 

	public ArrayList getWfDefNodeDumpByNodeoperstatId(String nodeoperstatId) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	sb.append(" WHERE 1 = 1");
	sb.append(" AND nodeoperstatId = '"); 
	sb.append(escapeSql(nodeoperstatId)); 
	sb.append("'"); 
	sb.append(" ORDER BY");
	sb.append(" sortseq");

		try {
			return getDAO().getWfDefNodeDumpByCond(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 

	/**
	 * The order of the returned rows is left to the database, since no ORDER BY is added.
	 */
	public ArrayList getWfDefNodeDumpByWfnodeid(String wfnodeid) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	sb.append(" WHERE 1 = 1");
	sb.append(" AND wfnodeid = '"); 
	sb.append(escapeSql(wfnodeid)); 
	sb.append("'"); 

		try {
			return getDAO().getWfDefNodeDumpByCond(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 
 
	/**
	 * Deletes only the rows that match both wfnodeid and nodeoperstatId.
	 */
	public void removeByClassDetailId(String wfnodeid, String nodeoperstatId) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	// The removals pass a whole statement, unlike the lookups, which pass only the WHERE clause.
	sb.append(" DELETE FROM wf_defnode_dump");
	sb.append(" WHERE 1 = 1");
	sb.append(" AND wfnodeid = '"); 
	sb.append(escapeSql(wfnodeid)); 
	sb.append("'"); 
		sb.append(" AND nodeoperstatId = '"); 
		sb.append(escapeSql(nodeoperstatId)); 
		sb.append("'"); 
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 

	/**
	 * Deletes every row with the given dumpnodeid.
	 */
	public void removeByDumpnodeid(String dumpnodeid) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	sb.append(" DELETE FROM wf_defnode_dump");
	sb.append(" WHERE 1 = 1");
	sb.append(" AND dumpnodeid = '"); 
	sb.append(escapeSql(dumpnodeid)); 
	sb.append("'"); 
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 

	/**
	 * Deletes every row with the given nodeoperstatId, across all nodes.
	 */
	public void removeByNodeoperstatId(String nodeoperstatId) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	sb.append(" DELETE FROM wf_defnode_dump");
	sb.append(" WHERE 1 = 1");
	sb.append(" AND nodeoperstatId = '"); 
	sb.append(escapeSql(nodeoperstatId)); 
	sb.append("'"); 
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 

	/**
	 * Deletes every row of the given node, whatever its nodeoperstatId.
	 */
	public void removeByWfnodeid(String wfnodeid) throws WfDefNodeDumpException {
	StringBuffer sb = new StringBuffer();
	sb.append(" DELETE FROM wf_defnode_dump");
	sb.append(" WHERE 1 = 1");
	sb.append(" AND wfnodeid = '"); 
	sb.append(escapeSql(wfnodeid)); 
	sb.append("'"); 
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	 
  
}

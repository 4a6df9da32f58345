/*
 * Operations for node log history rows. An instance holds a WfNodeLogHisForm and, on first use,
 * builds one WfNodeLogHisDAO from it, which later calls reuse. create, store and remove pass the
 * form to that DAO. The query methods build SQL text against the v_his_wf_node_instlog view, while
 * removeByAcnodeid deletes from the his_wf_node_instlog table. DAO and connection exceptions are
 * rethrown as WfNodeLogHisException, keeping only their text.
 */
package org.solvelor.application.console.wfnodeloghis;

import java.util.ArrayList;

import org.solvelor.application.console.wfnodeloghis.bean.WfNodeLogHisForm;
import org.solvelor.application.console.wfnodeloghis.dao.WfNodeLogHisDAO;
import org.solvelor.application.console.wfnodeloghis.dao.WfNodeLogHisDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfNodeLogHis {
	private WfNodeLogHisForm form = null;
	
	/**
	 * Built lazily by getDAO from form, then reused by every later call on this instance.
	 */
	private WfNodeLogHisDAO dao = null;
			
	public WfNodeLogHis(){
		form = new WfNodeLogHisForm();	
	}

	public WfNodeLogHis(WfNodeLogHisForm form){
		this.form = form;	
	}
	
	/**
	 * If the DAO cannot be opened, dao stays null and the exception's text is rethrown, so the
	 * next call tries again.
	 */
	protected WfNodeLogHisDAO getDAO() throws WfNodeLogHisException {
		if (dao == null) {
			try {
				dao = new WfNodeLogHisDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfNodeLogHisException(ce.toString());
			}
		}		
		return dao;
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Example: O'Brien becomes O''Brien; null stays null, and StringBuffer.append then writes
		// the four letters null into the query.
		return value == null ? null : value.replace("'", "''");
	}

	public void create() throws WfNodeLogHisException{
		try{
			getDAO().create();
		} catch(WfNodeLogHisDAOException te){
			throw new WfNodeLogHisException(te);
		} catch(ConnectionDAOException ce){
			throw new WfNodeLogHisException(ce);
		}
	}

	public void store() throws WfNodeLogHisException{
		try{
			getDAO().store();
		} catch(WfNodeLogHisDAOException te){
			throw new WfNodeLogHisException(te);
		} catch(ConnectionDAOException ce){
			throw new WfNodeLogHisException(ce);
		}
	}

	public void remove() throws WfNodeLogHisException{
		try{
			getDAO().remove();
		} catch(WfNodeLogHisDAOException te){
			throw new WfNodeLogHisException(te);
		} catch(ConnectionDAOException ce){
			throw new WfNodeLogHisException(ce);
		}
	}
		
	public ArrayList getAllWfNodeLogHis() throws WfNodeLogHisException{		
        ArrayList al = new ArrayList();
		try{
		    al = getDAO().getAllWfNodeLogHis();
		}catch(WfNodeLogHisDAOException te){
			throw new WfNodeLogHisException(te);
		} catch(ConnectionDAOException ce){
			throw new WfNodeLogHisException(ce);
		}								
		return al;
	}

	/**
	 * 取所有流程历史节点数量: the number of rows getAllWfNodeLogHis returns (all of them on an
	 * unpaged form).
	 */
	public String getAllWfNodeLogHisCount() throws WfNodeLogHisException{
		// Runs the full query and counts rows in memory, so it costs as much as
		// getAllWfNodeLogHis.
		return String.valueOf(getAllWfNodeLogHis().size());
	}
		
	public ArrayList getWfNodeLogByWfinstid(String wfinstid) throws WfNodeLogHisException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM v_his_wf_node_instlog ");
		// 1 = 1 lets every real condition begin with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfinstid = '");
		sb.append(escapeSql(wfinstid));
		sb.append("'");
	    // Rows come back with the largest taskcommittime first.
	    sb.append(" ORDER BY "); 
	    sb.append(" taskcommittime DESC  ");

		try{
		    al = getDAO().runQuerySql(sb.toString());
		}catch(WfNodeLogHisDAOException te){
			throw new WfNodeLogHisException(te);
		} catch(ConnectionDAOException ce){
			throw new WfNodeLogHisException(ce);
		}
		
		return al;
	}
	
		
	/**
	 * Builds the same SQL text as getWfNodeLogHisByID.
	 */
	public ArrayList getWfNodeLogHisByAcnodeid(String acnodeid) throws WfNodeLogHisException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM v_his_wf_node_instlog ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND acnodeid = '");
		sb.append(escapeSql(acnodeid));
		sb.append("'");
		
		try{
		    al = getDAO().runQuerySql(sb.toString());
		}catch(WfNodeLogHisDAOException te){
			throw new WfNodeLogHisException(te);
		} catch(ConnectionDAOException ce){
			throw new WfNodeLogHisException(ce);
		}
		
		return al;
	}
	
		
	public ArrayList getWfNodeLogHisByID(String acnodeid) throws WfNodeLogHisException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM v_his_wf_node_instlog ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND acnodeid = '");
		sb.append(escapeSql(acnodeid));
		sb.append("'");
		
		try{
		    al = getDAO().runQuerySql(sb.toString());
		}catch(WfNodeLogHisDAOException te){
			throw new WfNodeLogHisException(te);
		} catch(ConnectionDAOException ce){
			throw new WfNodeLogHisException(ce);
		}
		
		return al;
	}
	
	
	/**
	 * Deletes from the his_wf_node_instlog table, not the view the queries read, through
	 * runUpdateSql; every row with that acnodeid is removed.
	 */
	public void removeByAcnodeid(String acnodeid) throws WfNodeLogHisException{
		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM his_wf_node_instlog ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND acnodeid = '");
		sb.append(escapeSql(acnodeid));
		sb.append("'");
		
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(WfNodeLogHisDAOException te){
			throw new WfNodeLogHisException(te);
		} catch(ConnectionDAOException ce){
			throw new WfNodeLogHisException(ce);
		}
	}
}

/*
 * Business logic for workflow instance nodes. create, store and remove hand the form given at
 * construction to a WfInstNodeDAO that is built on first use. The query methods assemble SQL text
 * around escaped arguments and pass it to the DAO's simplexResult, runQuerySql or runUpdateSql.
 * Every DAO or connection failure is rethrown as WfInstNodeException. The DAO is created once per
 * instance from the form it holds, so each instance works with one form.
 */
package org.solvelor.application.console.wfinstnode;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstappdata.WfInstAppData;
import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;
import org.solvelor.application.console.wfinstnode.dao.WfInstNodeDAO;
import org.solvelor.application.console.wfinstnode.dao.WfInstNodeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 智能工作流实例化节点表(wf_inst_node)业务逻辑层类，负责组织提供接口给控制台客户端调用
 * 
 * @see WfInstNodeForm
 */

public class WfInstNode {

	/**
	 * Null only when the form constructor is given null; the no-argument constructor supplies an
	 * empty form.
	 */
	private WfInstNodeForm form = null;

	private WfInstNodeDAO dao = null;

	public WfInstNode() {
		form = new WfInstNodeForm();
	}

	public WfInstNode(WfInstNodeForm form) {
		this.form = form;
	}

	/**
	 * Builds the DAO on first use and caches it, so later calls reuse the same DAO and form. A
	 * ConnectionDAOException from the constructor becomes a WfInstNodeException carrying its text.
	 */
	protected WfInstNodeDAO getDAO() throws WfInstNodeException {
		if (dao == null) {
			try {
				dao = new WfInstNodeDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfInstNodeException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted literal; for example,
		// O'Brien becomes O''Brien. Null comes back as null, and StringBuffer.append then writes
		// the text null into the SQL.
		return value == null ? null : value.replace("'", "''");
	}

	public void create() throws WfInstNodeException {

		try {
			getDAO().create();
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
	}

	public void store() throws WfInstNodeException {

		try {
			getDAO().store();
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
	}

	public void remove() throws WfInstNodeException {

		try {
			getDAO().remove();
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
	}

	/**
     * 获取实例所有节点.
     * @return
     * @throws WfInstNodeException
     */
    public ArrayList getAllWfInstNode() throws WfInstNodeException  {
    	ArrayList al = new ArrayList();
    	
    	try {
			al = getDAO().getAllWfInstNode();
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
		return al;
    	
    }
	
    
    /**
     * 根据实例Id和顺序号获取最新的颜色
     * @param wfInstId
     * @param sequence
     * @return
     */
    public String getNewNodeColor(String wfInstId,String sequence) throws WfInstNodeException{
        ArrayList al = new ArrayList();
        String color = "";
        StringBuffer sb = new StringBuffer();
        // For wfInstId I1 and sequence 3 this builds select
        // pk_wf.fun_getNewNodeColor('I1','3')color from dual, and the function's value is expected
        // as the first list element.
        sb.append("select pk_wf.fun_getNewNodeColor('");
        sb.append(escapeSql(wfInstId));
        sb.append("','");
        sb.append(escapeSql(sequence));
        sb.append("')color from dual");
        
        try {
        	al = getDAO().simplexResult(sb.toString());
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
		// An empty result leaves the color as the empty string; a first element that is not a
		// String fails the cast.
		if(al.size()>0){
		     color= (String)al.get(0);
		}
        return color;
    }
     
    /**
     * 根据单据获取节点颜色
     * @param dataIds
     * @param sequence
     * @return
     */
    public String getNewNodeColorByDataIds(String dataIds,String sequence) throws Exception{
    	
        String color = "";
        
        if(dataIds != null && !dataIds.equals("")){ 
        	// Keeps the text before the first backtick, so D1`D2` yields D1. If dataIds has no
        	// backtick, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        	String dataId = dataIds.substring(0, dataIds.indexOf("`"));    
            
        	WfInstAppData wfInstAppDataBean = new WfInstAppData();      
        	
        	ArrayList instList = wfInstAppDataBean.getWfinstByDataId(dataId);
        	
        	// Only the first instance found for the data id is used; with none, the empty color is
        	// returned without a query.
        	if(instList.size()>0){
        		
        		String wfInstId = ((WfInstAppDataForm)instList.get(0)).getWfinstid();
    		             	
		        ArrayList al = new ArrayList();
		        
		        StringBuffer sb = new StringBuffer();
		        sb.append("select pk_wf.fun_getNewNodeColor('");
		        sb.append(escapeSql(wfInstId));
		        sb.append("','");
		        sb.append(escapeSql(sequence));
		        sb.append("')color from dual");
		        
		        try {
		        	al = getDAO().simplexResult(sb.toString());
				} catch (WfInstNodeDAOException te) {
					throw new WfInstNodeException(te);
				} catch (ConnectionDAOException ce) {
					throw new WfInstNodeException(ce);
				}
				if(al.size()>0){
				     color= (String)al.get(0);
				}

        	}        	      	    	
        }
        
        return color;
    }
    
    /**
     * 根据节点Id获取最新的颜色
     * @param wfInstId
     * @param nodeId
     * @return
     */
    public String getNodeColor(String wfInstId,String nodeId) throws WfInstNodeException{
        ArrayList al = new ArrayList();
        String color = "";
        StringBuffer sb = new StringBuffer();
        // Same shape as getNewNodeColor, but calls fun_getNodeColor with a node id in place of a
        // sequence.
        sb.append("select pk_wf.fun_getNodeColor('");
        sb.append(escapeSql(wfInstId));
        sb.append("','");
        sb.append(escapeSql(nodeId));
        sb.append("')color from dual");
        
        try {
        	al = getDAO().simplexResult(sb.toString());
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
		if(al.size()>0){
		     color= (String)al.get(0);
		}
        return color;
    }
    
    
	public ArrayList getDescNodesByWfInstId(String wfinstid) throws WfInstNodeException {
    	ArrayList al = new ArrayList();
    	StringBuffer sb = new StringBuffer();
    	sb.append(" SELECT *  ");
    	sb.append(" FROM v_wf_instdef_node " );  	
    	// The always-true 1 = 1 lets each filter be appended with a leading AND.
    	sb.append(" WHERE 1 = 1 ");
    	sb.append(" AND wfinstid = '"); 
    	sb.append(escapeSql(wfinstid));
    	sb.append("'");
    	sb.append(" ORDER BY ");
    	// Descending sortseq; getNodesByWfInstId returns the same rows in ascending order.
    	sb.append(" sortseq DESC  ");
    	
    	try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
		return al;
		
    }
    	
    public ArrayList getNodesByWfInstId(String wfinstid) throws WfInstNodeException {
    	ArrayList al = new ArrayList();
    	
    	StringBuffer sb = new StringBuffer();
    	sb.append(" SELECT *  ");
    	sb.append(" FROM v_wf_instdef_node " );  	
    	sb.append(" WHERE 1 = 1 ");
    	sb.append(" AND wfinstid = '"); 
    	sb.append(escapeSql(wfinstid));
    	sb.append("'");
    	sb.append(" ORDER BY ");
    	sb.append(" sortseq ");
    	
    	try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
		return al;
		
    }
    
    /**
     * 当前节点之后的节点信息.
     * @param wfInstId
     * @param currentSeq
     * @return
     */
    public ArrayList getNodesByWfInstId(String wfInstId,String currentSeq) throws WfInstNodeException {
    	ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_instdef_node " );  	       
        sb.append(" where wfinstid = '" );
		sb.append(escapeSql(wfInstId));
		// sortseq is compared with currentSeq given as a quoted literal, so only rows past the
		// current one are returned, in ascending order.
		sb.append("' and sortseq > '" );
		sb.append(escapeSql(currentSeq));
        sb.append("'" );
        sb.append(" order by sortseq");
        
        try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
		return al;
		
    }
       
    /**
     * 实例删除,根据实例ID.
     * @param wfinstid
     * @throws WfInstNodeException 
     */
    public void removeByInstanceId(String wfinstid) throws WfInstNodeException {
    	StringBuffer sb = new StringBuffer();
    	// Deletes every wf_instdef_node row with this instance id through runUpdateSql, using the
    	// argument rather than the form's values for the filter.
    	sb.append("  DELETE FROM wf_instdef_node ");
    	sb.append(" WHERE 1 = 1 ");
    	sb.append(" AND wfinstid = '"); 
    	sb.append(escapeSql(wfinstid));
    	sb.append("'");    	   	
		
        try {
			getDAO().runUpdateSql(sb.toString());
		} catch (WfInstNodeDAOException te) {
			throw new WfInstNodeException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeException(ce);
		}
    }

}

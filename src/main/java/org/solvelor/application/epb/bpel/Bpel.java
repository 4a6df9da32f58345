/*
 * Adds process-node operations to BaseBpel: recording node status, actioners and waiters,
 * archiving, and looking up or deleting records by application data id. Actioner and waiter
 * changes pass a positional String array to a b_pk_bpel stored procedure through callProcedure.
 * The lookup and the deletes build SQL text whose value is quoted through escapeSqlLiteral. The
 * six-argument setNode combines these for a move from one node to the next, once per
 * backtick-separated data id, and every DAO failure maps to BpelException with code "0004" or
 * "0002", as in BaseBpel.
 */
package org.solvelor.application.epb.bpel;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.bpel.bean.BpelForm;
import org.solvelor.application.epb.bpel.dao.BpelDAOException;
import org.solvelor.application.epb.code.Code;
import org.solvelor.application.epb.code.CodeException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Bpel extends BaseBpel
{
	public Bpel(){
		super();
	}
	
	public Bpel(BpelForm form){
		super(form);
	}
	
	/**
	 * 设置业务流程节点的完成状态
	 * @param	bpelid		业务流程ID
	 * @param	dataid		被引用的数据id号
	 * @param	bpelcode		业务流程类别代码
	 * @param	nodecd		业务流程节点代码
	 * @param	transstat		业务流程的流转状态
	 * @param	orgid		交易操作机构
	 * @param	operid		操作员
	 * @param	dielinedate		业务流程节点完成期限
	 */	
	public void setNode(String bpelid, String dataid, String bpelcode, String nodecd, String transstat, String orgid, String operid, String dielinedate)
		throws BpelException {
		
		try
    	{
    		// Passes all eight arguments to the DAO in the same order; the status value transstat
    		// is chosen by the caller, such as "0" and "1" in the six-argument overload below.
    		this.getDAO().setNode(bpelid, dataid, bpelcode, nodecd, transstat, orgid, operid, dielinedate);
    	}
    	catch(BpelDAOException te)
    	{
    		throw new BpelException(te, "0004");
    	}
    	catch(ConnectionDAOException ce)
    	{
    		throw new BpelException(ce, "0002");
    	}
	}
	
                              	
	/**
	 * 业务流程归档
	 * @param	bpelid		业务流程id
	 */	  		
	public void bpelArch(String bpelid)
		  throws BpelException {
    	try
    	{
    		this.getDAO().bpelArch(bpelid);
    	}
    	catch(BpelDAOException te)
    	{
    		throw new BpelException(te, "0004");
    	}
    	catch(ConnectionDAOException ce)
    	{
    		throw new BpelException(ce, "0002");
    	}
    }
    
    /**
     * 根据业务ID,更新业务表记录的状态标志,写入业务流程历史信息表
     * @param userId		操作员ID
     * @param dataIds		被索引表的ID,以"`"分隔
     * @param categoryCode	业务流程类别代码
     * @param currentNode	当前业务流程节点代码
     * @param nextNode		对应上述流程节点的下一步流转节点代码
     * @param waiterid		待办人id
     */
    public void setNode(String userId, String dataIds, String categoryCode, String currentNode, String nextNode, String waiterid)
    	  throws BpelException{
    	
    	try {
    		new BpelForm();
    		Code code = new Code();
    		
			// Node codes are turned into node ids once, before the loop, since they do not vary
			// per data id; the ids feed the actioner and waiter procedures, while setNode itself
			// takes the codes.
			String currentBpelNodeId = code.getCodeId(categoryCode, currentNode);
			String nextBpelNodeId = code.getCodeId(categoryCode, nextNode);
    
    		// StringTokenizer skips empty tokens, so "a``b" yields the two ids "a" and "b", and an
    		// empty dataIds string runs the loop zero times; surrounding spaces are removed by the
    		// trim below.
    		StringTokenizer st = new StringTokenizer(dataIds, "`");
			// The loop's calls go through this fresh Bpel, built with the no-argument constructor,
			// so they use its own DAO over a new BpelForm rather than this object's DAO.
			Bpel bpel = new Bpel();
				
			String dataId = "";
			String bpeldId = "";
    		while (st.hasMoreTokens()) { 
    			dataId = st.nextToken().trim();
    			// If the lookup returns no row, bpeldId is "" and is still passed to every call
    			// below.
    			bpeldId = bpel.getBpeldIdByDataId(dataId);
    					
				//记录业务流程历史状态
			    bpel.setNode(bpeldId, dataId, categoryCode, currentNode, "0", "", userId, "");
			    // The current node is written with status "0" before the next node is written with
			    // "1"; both rows use the same process id, data id and user.
			    bpel.setNode(bpeldId, dataId, categoryCode, nextNode, "1", "", userId, "");
					
				//记录业务流程行为者
				bpel.setBpelActioner(bpeldId, currentBpelNodeId,dataId,userId);
				//清除待办人
				bpel.clearBpelWaiter(bpeldId, currentBpelNodeId, dataId);	
				// Waiters are cleared on both the current and the next node before the new waiter
				// is added, so the add comes last for each data id.
				bpel.clearBpelWaiter(bpeldId, nextBpelNodeId, dataId);
				//增加下一级待办人
				bpel.addBpelWaiter(bpeldId, nextBpelNodeId, dataId, waiterid);	
    		}					
    	}
    	catch(BpelException e){
    		// Any step that throws ends the loop at that data id, after earlier ids have already
    		// been processed; the exception is rebuilt from its text, keeping its own message
    		// code.
    		throw new BpelException(e.toString(), e.getMsgcd());
    	}
    	catch(CodeException e){
    		throw new BpelException(e.toString(), e.getMsgcd());
    	}
    }

    /**
	 * 设置业务流程的行为者
	 * @param	bpelid		业务流程ID
	 * @param	bpelnodeid		业务流程节点ID
	 * @param	dataid		被引用的数据id号
	 * @param	userId		行为者ID
	 */
	public void setBpelActioner(String bpelid, String bpelnodeid, String dataid, String userId)
		throws BpelException {
		// Element order is the procedure's parameter order: process id, node id, data id, user id.
		// The waiter calls below build their arrays the same way.
		String[] inParams = new String[4];
		inParams[0] = bpelid;
		inParams[1] = bpelnodeid;
		inParams[2] = dataid;
		inParams[3] = userId;
		try {
			this.getDAO().callProcedure("b_pk_bpel.pro_setactioner", inParams, 0);
			return;
		} catch (BpelDAOException te) {
			throw new BpelException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new BpelException(ce, "0002");
		}			
	}
	
	/**
	 * 清除业务流程待办人
	 * @param	bpelid		业务流程ID
	 * @param	bpelnodeid		业务流程节点ID
	 * @param	dataid		被引用的数据id号
	 */
	public void clearBpelWaiter(String bpelid, String bpelnodeid, String dataid)
		throws BpelException {
		String[] inParams = new String[3];
		inParams[0] = bpelid;
		inParams[1] = bpelnodeid;
		inParams[2] = dataid;
		
    	try
    	{
    		this.getDAO().callProcedure("b_pk_bpel.pro_clrwaiter", inParams, 0);
    	}
    	catch(BpelDAOException te)
    	{
    		throw new BpelException(te, "0004");
    	}
    	catch(ConnectionDAOException ce)
    	{
    		throw new BpelException(ce, "0002");
    	}
	}
	
	/**
	 * 调取业务流程存储过程,存储业务流程历史状态
	 * @param	bpelId		业务流程ID
	 * @param	currentDataId		当前节点的数据ID
	 * @param	nextDataId		下一节点的数据ID
	 * @param	bpelCategoryCode		业务流程类别代码
	 * @param	currentNodeCode		当前业务流程节点代码
	 * @param	nextNodeCode		下一业务流程节点代码
	 * @param	orgId		交易操作机构
	 * @param	userId		操作员ID
	 * @param	dielineDate		业务流程节点完成期限
	 */
	public void batchSetNodeAuto(String bpelId, String currentDataId,
	String nextDataId, String bpelCategoryCode, String currentNodeCode,
	String nextNodeCode, String orgId, String userId, String dielineDate)
	throws BpelException {
		String[] inParams = new String[9];
		inParams[0] = bpelId;
		inParams[1] = currentDataId;
		inParams[2] = nextDataId;
		inParams[3] = bpelCategoryCode;
		inParams[4] = currentNodeCode;
		inParams[5] = nextNodeCode;
		inParams[6] = orgId;
		inParams[7] = userId;
		inParams[8] = dielineDate;
    	try {
    		this.getDAO().callProcedure("b_pk_bpel.pro_setnode_auto", inParams, 0);
    	} catch(BpelDAOException te) {
    		throw new BpelException(te, "0004");
    	} catch(ConnectionDAOException ce) {
    		throw new BpelException(ce, "0002");
    	}
	}
	
	/**
	 * 增加业务流程待办人
	 * @param	bpelid		业务流程ID
	 * @param	bpelnodeid		业务流程节点ID
	 * @param	dataid		被引用的数据id号
	 * @param	userId		待办人id
	 */
	public void addBpelWaiter(String bpelid, String bpelnodeid, String dataid, String userId)
		throws BpelException {
		String[] inParams = new String[4];
		inParams[0] = bpelid;
		inParams[1] = bpelnodeid;
		inParams[2] = dataid;
		inParams[3] = userId;
		
    	try
    	{
    		this.getDAO().callProcedure("b_pk_bpel.pro_addwaiter", inParams, 0);
    	}
    	catch(BpelDAOException te)
    	{
    		throw new BpelException(te, "0004");
    	}
    	catch(ConnectionDAOException ce)
    	{
    		throw new BpelException(ce, "0002");
    	} 
		
	}	
	
	/**
	 * 根据业务ID取得业务流程ID
	 * @param		appdataid		被索引表的ID
	 * @return	bpelId		业务流程ID号
	 */
	public String getBpeldIdByDataId(String appdataid)
		throws BpelException 
	{
		String bpelId = "";
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		
		// The value is embedded as a SQL string literal, so its quotes are doubled first: a'b
		// becomes 'a''b' in the query.
		sb.append(" SELECT b_pk_bpel.fun_getbpelidbyappdataid('");
		sb.append(escapeSqlLiteral(appdataid));
		sb.append("') FROM dual");
		
    	try {
    		al = this.getDAO().simplexResult(sb.toString());
    	} catch(BpelDAOException te) {
    		throw new BpelException(te, "0004");
    	} catch(ConnectionDAOException ce) {
    		throw new BpelException(ce, "0002");
    	}
    	// Only the first element of the result list is used, cast to String; an empty list leaves
    	// the "" default.
    	if(al.size() > 0) {
    		bpelId = (String)al.get(0);
    	}
		
		return bpelId;
	}		
    
   /**
     * 根据业务ID号移去业务流程待办人信息
     * @param appdataid		被索引表的ID
     */
    public void removeBpelWaiterByDataId(String appdataid) 
		throws BpelException {
    	StringBuffer sb = new StringBuffer();
    	
    	// Deletes every waiter row for this data id, whatever process or node it belongs to.
    	sb.append(" DELETE FROM ADM_BPELWAITER");
    	sb.append(" WHERE appdataid = '");
    	sb.append(escapeSqlLiteral(appdataid));
    	sb.append("'");
		try {
			this.getDAO().runUpdateSql(sb.toString());
		} catch(BpelDAOException te){
			throw new BpelException(te, "0004");
		} catch(ConnectionDAOException ce){
			throw new BpelException(ce, "0002");
		}
    }
 
   /**
     * 根据业务ID号移去业务流程历史信息
     * @param appdataid		被索引表的ID
     */
    public void removeByDataId(String appdataid) 
		throws BpelException {
    	StringBuffer sb = new StringBuffer();
    	
    	// Deletes every status history row for this data id; waiter rows are handled separately by
    	// removeBpelWaiterByDataId.
    	sb.append(" DELETE FROM adm_bpelstat");
    	sb.append(" WHERE appdataid = '");
    	sb.append(escapeSqlLiteral(appdataid));
    	sb.append("'");
		try {
			this.getDAO().runUpdateSql(sb.toString());
		} catch(BpelDAOException te){
			throw new BpelException(te, "0004");
		} catch(ConnectionDAOException ce){
			throw new BpelException(ce, "0002");
		}
    }

    /**
     * 转义SQL字符串常量中的单引号
     * @param value 原始值
     * @return 转义后的值,原始值为null时返回null
     */
    private static String escapeSqlLiteral(String value) {
    	// Null passes through unchanged, and StringBuffer.append(null) then writes the text null,
    	// so the query compares against the literal 'null'.
    	return value == null ? null : value.replace("'", "''");
    }
}

/*
 * Adds workflow-node operations to BaseBpel. These include moving data items between nodes,
 * recording who acted, managing waiter lists, and looking up or deleting BPEL state by application
 * data id. Most operations call a `b_pk_bpel` stored procedure through the DAO with a positional
 * string array. The rest build SQL text, with values escaped by escapeSql. The six-argument
 * setNode chains the others: it resolves node codes to ids, then for each data id it closes the
 * current node, opens the next, records the actor and resets waiters.
 */
package org.solvelor.application.console.bpel;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.bpel.bean.BpelForm;
import org.solvelor.application.console.bpel.dao.BpelDAOException;
import org.solvelor.application.console.code.Code;
import org.solvelor.application.console.code.CodeException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Bpel extends BaseBpel{

	public Bpel(){
	}

	public Bpel(BpelForm form){
		super(form);
	}

	/**
	 * Passes the eight values straight to the DAO. transstat is set by callers such as the
	 * six-argument overload.
	 */
	public void setNode(String bpelid, String dataid, String bpelcode, String nodecd, String transstat, String orgid, String operid, String dielinedate)throws BpelException{
		try{
			this.getDAO().setNode(bpelid, dataid, bpelcode, nodecd, transstat, orgid, operid, dielinedate);
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
	}
	
	public void bpelArch(String bpelid)throws BpelException{
		try{
			this.getDAO().bpelArch(bpelid);
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
	}	
	
	/**
	 * dataIds is backtick-separated: "A`B" is processed as A and then B, each trimmed. Every item
	 * runs the same six steps in order. An exception stops the loop, and items handled before the
	 * failing one are not reversed here.
	 */
	public void setNode(String userId, String dataIds, String categoryCode, String currentNode, String nextNode,String waiterid) throws BpelException {
		try {
			new BpelForm();
			Code code = new Code();
			// Node codes are turned into node ids once, before the loop, because the actioner and
			// waiter procedures take ids while setNode takes codes.
			String currentBpelNodeId = code.getCodeId(categoryCode,currentNode);
			String nextBpelNodeId = code.getCodeId(categoryCode,nextNode);
			StringTokenizer st = new StringTokenizer(dataIds,"`");
			// A separate Bpel instance with its own form and lazily created DAO is used for all
			// per-item calls.
			Bpel bpel = new Bpel();
			String dataId ="";
			String bpeldId="";
			while(st.hasMoreTokens()){
				dataId = st.nextToken().trim();
				bpeldId = bpel.getBpeldIdByDataId(dataId);
				bpel.setNode(bpeldId, dataId, categoryCode, currentNode, "0", "", userId, ""); /* set current step to end */
				bpel.setNode(bpeldId, dataId, categoryCode, nextNode, "1", "", userId, "");     /* set next step to now */
				bpel.setBpelActioner(bpeldId,currentBpelNodeId,dataId,userId);
				// Waiters on both nodes are cleared before the new waiter is added, so the next
				// node ends with only `waiterid` added for this item.
				bpel.clearBpelWaiter(bpeldId,currentBpelNodeId,dataId);
				bpel.clearBpelWaiter(bpeldId,nextBpelNodeId,dataId);
				bpel.addBpelWaiter(bpeldId,nextBpelNodeId,dataId,waiterid);
			}

		} catch (BpelException e) {
			throw new BpelException(e.toString(),e.getMsgcd());
		} catch (CodeException e) {
			throw new BpelException(e.toString(),e.getMsgcd());
		}
	}


	public void setBpelActioner(String bpelid,String bpelnodeid,String dataid,String userId)throws BpelException{
		// The array order must match the procedure's parameter order: bpel id, node id, data id,
		// user id.
		String[] inParams = new String[4];
		inParams[0] = bpelid;
		inParams[1] = bpelnodeid;
		inParams[2] = dataid;
		inParams[3] = userId;
		try{
			this.getDAO().callProcedure("b_pk_bpel.pro_setactioner",inParams,0);
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
	}

	public void clearBpelWaiter(String bpelid, String bpelnodeid,String dataid) throws BpelException {
		String[] inParams = new String[3];
		inParams[0] = bpelid;
		inParams[1] = bpelnodeid;
		inParams[2] = dataid;
		try{
			this.getDAO().callProcedure("b_pk_bpel.pro_clrwaiter",inParams,0);
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
	}

	public void batchSetNodeAuto(String bpelId, String currentDataId, String nextDataId, String bpelCategoryCode, String currentNodeCode, String nextNodeCode, String orgId, String userId, String dielineDate) throws BpelException {
		// Nine positional parameters in the procedure's order; dielineDate is passed through as a
		// string.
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
		try{
			this.getDAO().callProcedure("b_pk_bpel.pro_setnode_auto",inParams,0);
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
	}

	public void addBpelWaiter(String bpelid, String bpelnodeid,String dataid,String userId) throws BpelException {
		String[] inParams = new String[4];
		inParams[0] = bpelid;
		inParams[1] = bpelnodeid;
		inParams[2] = dataid;
		inParams[3] = userId;
		try{
			this.getDAO().callProcedure("b_pk_bpel.pro_addwaiter",inParams,0);
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
	}

	/**
	 * Returns the bpel id from the database function, or "" when the query yields no rows.
	 */
	public String getBpeldIdByDataId(String appdataid) throws BpelException {
		String bpelId="";
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT b_pk_bpel.fun_getbpelidbyappdataid(");
		sb.append("'");
		// StringBuffer appends a null String as the text null, so a null id is sent as the literal
		// 'null'.
		sb.append(escapeSql(appdataid));
		sb.append("') FROM dual");
		try{
			al = this.getDAO().simplexResult(sb.toString());
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
		// Only the first column of the first row is used.
		if(al.size()>0) bpelId =(String) al.get(0);
		return bpelId;
	}

	/**
	 * Deletes every waiter row for the data id, whatever bpel or node it belongs to.
	 */
	public void removeBpelWaiterByDataId(String appdataid) throws BpelException {

		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM ADM_BPELWAITER");
		sb.append(" WHERE appdataid = ");
		sb.append("'");
		sb.append(escapeSql(appdataid));
		sb.append("'");
		try{
			this.getDAO().runUpdateSql(sb.toString());
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
	}

	/**
	 * Deletes the node-state rows in adm_bpelstat for the data id; waiter rows are removed
	 * separately by removeBpelWaiterByDataId.
	 */
	public void removeByDataId(String appdataid) throws BpelException {

		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM adm_bpelstat");
		sb.append(" WHERE appdataid = ");
		sb.append("'");
		sb.append(escapeSql(appdataid));
		sb.append("'");
		try{
			this.getDAO().runUpdateSql(sb.toString());
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
	}

	/* doubles single quotes so the value stays inside its SQL string literal */
	private static String escapeSql(String value){
		// A null value stays null instead of throwing; for example, O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}
}

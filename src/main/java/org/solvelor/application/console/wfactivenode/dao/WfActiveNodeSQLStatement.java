/*
 * SQL text for writing rows of the wf_acnode table and reading them back through the v_wf_acnode
 * view, with each placeholder bound by position.
 */
package org.solvelor.application.console.wfactivenode.dao;

public interface WfActiveNodeSQLStatement
{
	public static final String INSERT_WFACTIVENODE 
		= "INSERT INTO  wf_acnode (wfinstid,wfnodeid,nodestatId,upnodeid,upnodeacid,taskadvicetime,taskaccepttime,taskcommittime,chgdatapri) VALUES (?,?,?,?,?,?,?,?,?)";
	
	/**
	 * Binds the nine insert columns in the same order, then acnodeid as the tenth parameter.
	 */
	public static final String UPDATE_WFACTIVENODE 
		= "UPDATE   wf_acnode SET wfinstid = ? ,wfnodeid = ? ,nodestatId = ? ,upnodeid = ? ,upnodeacid = ? ,taskadvicetime = ? ,taskaccepttime = ? ,taskcommittime = ? ,chgdatapri = ? WHERE acnodeid = ? ";
	
	public static final String DELETE_WFACTIVENODE 
		= "DELETE FROM  wf_acnode  WHERE acnodeid = ? ";
	
	public static final String SELECT_ALL_WFACTIVENODE 
		= "SELECT * FROM  v_wf_acnode ";	
	
	public static final String SELECT_WFACTIVENODE_BYID 
		= "SELECT * FROM  v_wf_acnode  WHERE acnodeid = ? ";
	
	

}

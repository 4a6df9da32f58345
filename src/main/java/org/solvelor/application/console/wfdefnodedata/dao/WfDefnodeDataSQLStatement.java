/*
 * SQL text that writes WF_DEFNODE_DATA rows and reads them back through v_WF_DEFNODE_DATA, each
 * keyed by wfnodeid and colid.
 */
package org.solvelor.application.console.wfdefnodedata.dao;

public interface WfDefnodeDataSQLStatement
{

	String INSERT_WFDEFNODEDATA = "INSERT INTO  WF_DEFNODE_DATA (wfnodeid,colid,visible,writemark,notnullmark) VALUES (?,?,?,?,?)";

	/**
	 * Seven parameters: the five new values, then the current wfnodeid and colid, so the key
	 * itself can be changed.
	 */
	String UPDATE_WFDEFNODEDATA = "UPDATE   WF_DEFNODE_DATA SET wfnodeid = ? ,colid = ? ,visible = ? ,writemark = ? ,notnullmark = ? WHERE wfnodeid = ?  AND colid = ? ";

	String DELETE_WFDEFNODEDATA = "DELETE FROM  WF_DEFNODE_DATA  WHERE wfnodeid = ?  AND colid = ? ";

	String SELECT_ALL_WFDEFNODEDATA = "SELECT * FROM  v_WF_DEFNODE_DATA ";

	String SELECT_WFDEFNODEDATA_BYID = "SELECT * FROM  v_WF_DEFNODE_DATA  WHERE wfnodeid = ?  AND colid = ? ";

}

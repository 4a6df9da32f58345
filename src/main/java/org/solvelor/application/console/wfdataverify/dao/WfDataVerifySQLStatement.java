/*
 * Parameterized SQL for rows of wf_defnode_dataverify keyed by wfnodeid and colid; the writes
 * target the table, while the reads query the v_wf_defnode_dataverify view.
 */
package org.solvelor.application.console.wfdataverify.dao;

public interface WfDataVerifySQLStatement {
	 static final String INSERT_WFDATAVERIFY = "INSERT INTO  wf_defnode_dataverify (wfnodeid,colid,visible,writemark,notnullmark) VALUES (?,?,?,?,?)";

	 /**
	  * Binds seven parameters: the five new values, then the current wfnodeid and colid that
	  * select the row.
	  */
	 static final String UPDATE_WFDATAVERIFY = "UPDATE   wf_defnode_dataverify SET wfnodeid = ? ,colid = ? ,visible = ? ,writemark = ? ,notnullmark = ? WHERE wfnodeid = ?  AND colid = ? ";

	 static final String DELETE_WFDATAVERIFY = "DELETE FROM  wf_defnode_dataverify  WHERE wfnodeid = ?  AND colid = ? ";

	 static final String SELECT_ALL_WFDATAVERIFY = "SELECT * FROM  v_wf_defnode_dataverify ";

	 static final String SELECT_WFDATAVERIFY_BYID = "SELECT * FROM  v_wf_defnode_dataverify  WHERE wfnodeid = ?  AND colid = ? ";

}

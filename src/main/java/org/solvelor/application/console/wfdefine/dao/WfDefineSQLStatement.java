/*
 * SQL text constants for inserting, updating, deleting and selecting WF_DEFINE rows, each with
 * positional placeholders.
 */
package org.solvelor.application.console.wfdefine.dao;

public interface WfDefineSQLStatement {
	String INSERT_WFDEFINE = "INSERT INTO  WF_DEFINE (wfcode,wfname,wfcomm,enabled) VALUES (?,?,?,?)";
	/**
	 * Bind order is wfcode, wfname, wfcomm, enabled, then wfid.
	 */
	String UPDATE_WFDEFINE = "UPDATE   WF_DEFINE SET wfcode = ? ,wfname = ? ,wfcomm = ? ,enabled = ? WHERE wfid = ? ";
	String DELETE_WFDEFINE = "DELETE FROM  WF_DEFINE  WHERE wfid = ? ";
	String SELECT_ALL_WFDEFINE = "SELECT * FROM  WF_DEFINE ";
	String SELECT_WFDEFINE_BYID = "SELECT * FROM  WF_DEFINE  WHERE wfid = ? ";
}

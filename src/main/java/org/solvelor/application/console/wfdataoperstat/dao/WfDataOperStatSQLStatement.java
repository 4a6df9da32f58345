/*
 * Holds parameterized SQL for inserting, updating, deleting and selecting wf_appdata_operstat
 * rows, where wfinstid, acnodeid, dataid and nodeoperid together pick out one row.
 */
package org.solvelor.application.console.wfdataoperstat.dao;

public interface WfDataOperStatSQLStatement {
	
	public static final String INSERT_WFDATAOPERSTAT = "INSERT INTO  wf_appdata_operstat (wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil) VALUES (?,?,?,?,?,?)";
	
	/**
	 * Takes ten parameters: first the six new column values in the insert's order, then the four
	 * current key values, so an update can also rewrite the key.
	 */
	public static final String UPDATE_WFDATAOPERSTAT = "UPDATE   wf_appdata_operstat SET wfinstid = ? ,acnodeid = ? ,dataid = ? ,nodeoperid = ? ,nodeopercodeid = ? ,postil = ? WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ";
	
	public static final String DELETE_WFDATAOPERSTAT = "DELETE FROM  wf_appdata_operstat  WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ";
	
	public static final String SELECT_ALL_WFDATAOPERSTAT = "SELECT * FROM  wf_appdata_operstat ";
	
	public static final String SELECT_WFDATAOPERSTAT_BYID = "SELECT * FROM  wf_appdata_operstat  WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ";

}

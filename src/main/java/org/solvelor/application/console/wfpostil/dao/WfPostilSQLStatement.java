/*
 * Holds the SQL text for v_wf_postil: insert, update and delete, reads of all rows or one row, and
 * a row count, with each row picked out by four key columns.
 */
package org.solvelor.application.console.wfpostil.dao;

public interface WfPostilSQLStatement {
	
	public static final String INSERT_WFPOSTIL = "INSERT INTO v_wf_postil (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)";
	/**
	 * The first eight placeholders take new values in insert order; the last four take the old key
	 * values, so a row's key columns can also be changed.
	 */
	public static final String UPDATE_WFPOSTIL = "UPDATE v_wf_postil SET acnodeid = ? ,dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ";
	public static final String DELETE_WFPOSTIL = "DELETE FROM v_wf_postil WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ";
	/**
	 * Reads six columns, username through wfcomm, that the insert and update never write.
	 */
	public static final String SELECT_ALL_WFPOSTIL = "SELECT v_wf_postil.acnodeid,v_wf_postil.dataid,v_wf_postil.nodeopercodeid,v_wf_postil.nodeoperid,v_wf_postil.postil,v_wf_postil.wfid,v_wf_postil.wfinstid,v_wf_postil.wfnodeid,v_wf_postil.username,v_wf_postil.taskcommittime,v_wf_postil.wfnodename,v_wf_postil.wfcode,v_wf_postil.wfname,v_wf_postil.wfcomm FROM v_wf_postil";
	public static final String SELECT_WFPOSTIL_BYID = "SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid,username,taskcommittime,wfnodename,wfcode,wfname,wfcomm FROM v_wf_postil WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ";
	public static final String COUNT_ALL_WFPOSTIL = "SELECT COUNT(1) FROM v_wf_postil";
	
}

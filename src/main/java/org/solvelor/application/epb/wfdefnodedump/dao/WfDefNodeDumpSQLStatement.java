/*
 * Holds the SQL text for the node-dump data. Inserts, updates and deletes act on the
 * wf_defnode_dump table, while the select and count read the v_wf_defnode_dump view, which adds
 * the name, end-mark, sort and jump columns.
 */
package org.solvelor.application.epb.wfdefnodedump.dao;

public interface WfDefNodeDumpSQLStatement {

	/**
	 * Six positional placeholders, filled in the listed column order.
	 */
	public static final String INSERT_WFDEFNODEDUMP = "INSERT INTO wf_defnode_dump (chgdatapri,dumpnodeid,dumpway,expiatemethod,nodeoperstatId,wfnodeid) VALUES (?,?,?,?,?,?)";

	/**
	 * Nine parameters: six new values in column order, then the current dumpnodeid, nodeoperstatId
	 * and wfnodeid that pick the row, so key columns can also be changed.
	 */
	public static final String UPDATE_WFDEFNODEDUMP = "UPDATE wf_defnode_dump SET chgdatapri = ? ,dumpnodeid = ? ,dumpway = ? ,expiatemethod = ? ,nodeoperstatId = ? ,wfnodeid = ? WHERE dumpnodeid = ?  AND nodeoperstatId = ?  AND wfnodeid = ? ";

	/**
	 * As written there is no WHERE clause, so it removes every row.
	 */
	public static final String DELETE_WFDEFNODEDUMP = "DELETE FROM wf_defnode_dump";

	public static final String SELECT_ALL_WFDEFNODEDUMP = "SELECT v_wf_defnode_dump.chgdatapri,v_wf_defnode_dump.dumpnodeid,v_wf_defnode_dump.dumpway,v_wf_defnode_dump.expiatemethod,v_wf_defnode_dump.nodeoperstatId,v_wf_defnode_dump.wfnodeid,v_wf_defnode_dump.nodeoperstatname,v_wf_defnode_dump.endnodemarkValue,v_wf_defnode_dump.wfnodename,v_wf_defnode_dump.sortseq,v_wf_defnode_dump.jumpmark FROM v_wf_defnode_dump";

	/**
	 * The three key placeholders follow the same order as the update's last three.
	 */
	public static final String SELECT_WFDEFNODEDUMP_BYID = "SELECT chgdatapri,dumpnodeid,dumpway,expiatemethod,nodeoperstatId,wfnodeid,nodeoperstatname,endnodemarkValue,wfnodename,sortseq,jumpmark FROM v_wf_defnode_dump WHERE dumpnodeid = ?  AND nodeoperstatId = ?  AND wfnodeid = ? ";

	public static final String COUNT_ALL_WFDEFNODEDUMP = "SELECT COUNT(1) FROM v_wf_defnode_dump";
}

/*
 * SQL strings for the wf_defnode_entry table, whose rows are matched on the dataid and wfnodeid
 * pair; placeholders bind by position.
 */
package org.solvelor.application.epb.wfdefnodeentry.dao;

public abstract interface WfDefNodeEntrySQLStatement{

	public static final String INSERT_WFDEFNODEENTRY = "INSERT INTO wf_defnode_entry (dataid,wfnodeid) VALUES (?,?)";

	/**
	 * Takes four parameters: the new dataid and wfnodeid first, then the current pair that locates
	 * the row.
	 */
	public static final String UPDATE_WFDEFNODEENTRY = "UPDATE wf_defnode_entry SET dataid = ? ,wfnodeid = ? WHERE dataid = ?  AND wfnodeid = ? ";

	/**
	 * It has no WHERE clause, so run unchanged it deletes every row.
	 */
	public static final String DELETE_WFDEFNODEENTRY = "DELETE FROM wf_defnode_entry";

	public static final String SELECT_ALL_WFDEFNODEENTRY = "SELECT wf_defnode_entry.dataid,wf_defnode_entry.wfnodeid FROM wf_defnode_entry";

	public static final String SELECT_WFDEFNODEENTRY_BYID = "SELECT dataid,wfnodeid FROM wf_defnode_entry WHERE dataid = ?  AND wfnodeid = ? ";

	public static final String COUNT_ALL_WFDEFNODEENTRY = "SELECT COUNT(1) FROM wf_defnode_entry";
}

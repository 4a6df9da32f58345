/*
 * Holds the SQL text for node-operator rows keyed by nodeoperid, wfinstid and wfnodeid: inserts
 * and updates go to the wf_instdef_node_oper table, while selects and counts read the
 * v_wf_instdef_node_oper view, which also returns username and sortseq.
 */
package org.solvelor.application.epb.wfinstnodeoper.dao;

public interface WfInstNodeOperSQLStatement {
	public static final String INSERT_WFINSTNODEOPER =
		"INSERT INTO wf_instdef_node_oper (nodeoperid,wfinstid,wfnodeid) VALUES (?,?,?)";

	/**
	 * Takes six parameters in order: the three new key values first, then the three current values
	 * that find the row.
	 */
	public static final String UPDATE_WFINSTNODEOPER =
		"UPDATE wf_instdef_node_oper " +
		"SET nodeoperid = ? ," +
		"wfinstid = ? ," +
		"wfnodeid = ? " +
		"WHERE nodeoperid = ?  " +
		"AND wfinstid = ?  " +
		"AND wfnodeid = ? ";

	public static final String DELETE_WFINSTNODEOPER =
		"DELETE FROM wf_instdef_node_oper";

	public static final String SELECT_ALL_WFINSTNODEOPER =
		"SELECT v_wf_instdef_node_oper.nodeoperid," +
		"v_wf_instdef_node_oper.wfinstid," +
		"v_wf_instdef_node_oper.wfnodeid," +
		"v_wf_instdef_node_oper.username," +
		"v_wf_instdef_node_oper.sortseq " +
		"FROM v_wf_instdef_node_oper";

	public static final String SELECT_WFINSTNODEOPER_BYID =
		"SELECT nodeoperid," +
		"wfinstid," +
		"wfnodeid," +
		"username," +
		"sortseq " +
		"FROM v_wf_instdef_node_oper " +
		"WHERE nodeoperid = ?  " +
		"AND wfinstid = ?  " +
		"AND wfnodeid = ? ";

	public static final String COUNT_ALL_WFINSTNODEOPER =
		"SELECT COUNT(1) FROM v_wf_instdef_node_oper";

}

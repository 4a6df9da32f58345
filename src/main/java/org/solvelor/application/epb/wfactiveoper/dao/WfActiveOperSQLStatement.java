/*
 * Holds the SQL text for operator records of active workflow nodes: inserts, updates and deletes
 * go to the wf_ac_oper table, while selects and the count read the v_wf_ac_oper view, which adds
 * username.
 */
package org.solvelor.application.epb.wfactiveoper.dao;

public interface WfActiveOperSQLStatement {
	public static final String INSERT_WFACTIVEOPER = "INSERT INTO wf_ac_oper (acnodeid,nodeoperid,nodestatId,postil,taskaccepttime,taskadvicetime,taskcommittime) VALUES (?,?,?,?,?,?,?)";

	/**
	 * Takes nine parameters: the seven new column values in order, then the current acnodeid and
	 * nodeoperid that find the row, so the key columns can change too.
	 */
	public static final String UPDATE_WFACTIVEOPER = "UPDATE wf_ac_oper SET acnodeid = ? ,nodeoperid = ? ,nodestatId = ? ,postil = ? ,taskaccepttime = ? ,taskadvicetime = ? ,taskcommittime = ? WHERE acnodeid = ?  AND nodeoperid = ? ";

	public static final String DELETE_WFACTIVEOPER = "DELETE FROM wf_ac_oper";

	public static final String SELECT_ALL_WFACTIVEOPER = "SELECT v_wf_ac_oper.acnodeid,v_wf_ac_oper.nodeoperid,v_wf_ac_oper.nodestatId,v_wf_ac_oper.postil,v_wf_ac_oper.taskaccepttime,v_wf_ac_oper.taskadvicetime,v_wf_ac_oper.taskcommittime,v_wf_ac_oper.username FROM v_wf_ac_oper";

	public static final String SELECT_WFACTIVEOPER_BYID = "SELECT acnodeid,nodeoperid,nodestatId,postil,taskaccepttime,taskadvicetime,taskcommittime,username FROM v_wf_ac_oper WHERE acnodeid = ?  AND nodeoperid = ? ";

	public static final String COUNT_ALL_WFACTIVEOPER = "SELECT COUNT(1) FROM v_wf_ac_oper";

}

/*
 * Holds SQL text for the wf_defnode_operclass table and its view: writes target the table and
 * reads target the view. The DAO refers to SELECT_ALL_WFDEFNODEOPER1 directly and writes the same
 * text as the other constants out as literals.
 */
package org.solvelor.application.epb.wfdefnodeoper1.dao;

public interface WfDefNodeOper1SQLStatement {
	public static final String INSERT_WFDEFNODEOPER1 = "INSERT INTO wf_defnode_operclass (dataid,filterstr,operclasstype,wfnodeid) VALUES (?,?,?,?)";
	public static final String UPDATE_WFDEFNODEOPER1 = "UPDATE wf_defnode_operclass SET dataid = ? ,filterstr = ? ,operclasstype = ? ,wfnodeid = ? WHERE nodeoperclassid = ? ";
	/**
	 * Ends at the table name so a WHERE clause can be appended, as remove does with its IN list.
	 */
	public static final String DELETE_WFDEFNODEOPER1 = "DELETE FROM wf_defnode_operclass";
	/**
	 * Ends at the view name with no WHERE, so getWfDefNodeOper1ByCond can append a condition that
	 * starts with a space.
	 */
	public static final String SELECT_ALL_WFDEFNODEOPER1 = "SELECT v_wf_defnode_operclass.dataid,v_wf_defnode_operclass.filterstr,v_wf_defnode_operclass.nodeoperclassid,v_wf_defnode_operclass.operclasstype,v_wf_defnode_operclass.wfnodeid,v_wf_defnode_operclass.dataname,v_wf_defnode_operclass.wfnodename,v_wf_defnode_operclass.p_dataId,v_wf_defnode_operclass.operclasscd,v_wf_defnode_operclass.operclassnm FROM v_wf_defnode_operclass";
	public static final String SELECT_WFDEFNODEOPER1_BYID = "SELECT dataid,filterstr,nodeoperclassid,operclasstype,wfnodeid,dataname,wfnodename,p_dataId,operclasscd,operclassnm FROM v_wf_defnode_operclass WHERE nodeoperclassid = ? ";
	/**
	 * COUNT(1) yields a single row, whose first column the DAO's count methods read.
	 */
	public static final String COUNT_ALL_WFDEFNODEOPER1 = "SELECT COUNT(1) FROM v_wf_defnode_operclass";
}

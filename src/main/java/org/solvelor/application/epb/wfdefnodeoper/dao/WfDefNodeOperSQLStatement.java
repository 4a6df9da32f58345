/*
 * SQL text for writing, deleting, listing, fetching and counting node operation class records:
 * writes target the wf_defnode_operclass table, while reads and the count use the
 * v_wf_defnode_operclass view.
 */
package org.solvelor.application.epb.wfdefnodeoper.dao;

/**
 * <p>标题: dao</p>
 * <p>描述: SQL语句接口</p>
 */
public interface WfDefNodeOperSQLStatement {
    /**
     * nodeoperclassid is not among the inserted columns; binds dataid, filterstr, operclasstype,
     * wfnodeid.
     */
    public static final String INSERT_WFDEFNODEOPER = "INSERT INTO wf_defnode_operclass (dataid,filterstr,operclasstype,wfnodeid) VALUES (?,?,?,?)";

    /**
     * Binds the same four values in insert order, then nodeoperclassid fifth.
     */
    public static final String UPDATE_WFDEFNODEOPER = "UPDATE wf_defnode_operclass SET dataid = ? ,filterstr = ? ,operclasstype = ? ,wfnodeid = ? WHERE nodeoperclassid = ? ";

    public static final String DELETE_WFDEFNODEOPER = "DELETE FROM wf_defnode_operclass";

    /**
     * Adds dataname, wfnodename and p_dataId, which neither insert nor update writes.
     */
    public static final String SELECT_ALL_WFDEFNODEOPER = "SELECT v_wf_defnode_operclass.dataid,v_wf_defnode_operclass.filterstr,v_wf_defnode_operclass.nodeoperclassid,v_wf_defnode_operclass.operclasstype,v_wf_defnode_operclass.wfnodeid,v_wf_defnode_operclass.dataname,v_wf_defnode_operclass.wfnodename,v_wf_defnode_operclass.p_dataId FROM v_wf_defnode_operclass";

    /**
     * Same column order as the list query.
     */
    public static final String SELECT_WFDEFNODEOPER_BYID = "SELECT dataid,filterstr,nodeoperclassid,operclasstype,wfnodeid,dataname,wfnodename,p_dataId FROM v_wf_defnode_operclass WHERE nodeoperclassid = ? ";

    public static final String COUNT_ALL_WFDEFNODEOPER = "SELECT COUNT(1) FROM v_wf_defnode_operclass";
}

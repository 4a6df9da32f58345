/*
 * SQL text for the DAO: writes target the wf_oper_instlog table, while reads and counts use the
 * v_wf_oper_instlog view, which adds node name, instance id, node id and user name columns.
 */
package org.solvelor.application.epb.wfoperlog.dao;

public interface WfOperLogSQLStatement {
    String INSERT_WFOPERLOG = "INSERT INTO wf_oper_instlog " +
            "(acnodeid,consume,nodeoperid,taskaccepttime,taskadvicetime,taskcommittime) " +
            "VALUES (?,?,?,?,?,?)";
    /**
     * Takes eight parameters: the six new column values, then the current acnodeid and nodeoperid
     * that locate the row, so the key pair itself can be changed.
     */
    String UPDATE_WFOPERLOG = "UPDATE wf_oper_instlog " +
            "SET acnodeid = ? ," +
            "consume = ? ," +
            "nodeoperid = ? ," +
            "taskaccepttime = ? ," +
            "taskadvicetime = ? ," +
            "taskcommittime = ? " +
            "WHERE acnodeid = ?  AND nodeoperid = ? ";
    String DELETE_WFOPERLOG = "DELETE FROM wf_oper_instlog";
    String SELECT_ALL_WFOPERLOG = "SELECT v_wf_oper_instlog.acnodeid,v_wf_oper_instlog.consume,v_wf_oper_instlog.nodeoperid,v_wf_oper_instlog.taskaccepttime," +
            "v_wf_oper_instlog.taskadvicetime,v_wf_oper_instlog.taskcommittime,v_wf_oper_instlog.wfnodename,v_wf_oper_instlog.wfinstid,v_wf_oper_instlog.wfnodeid," +
            "v_wf_oper_instlog.username " +
            "FROM v_wf_oper_instlog";
    String SELECT_WFOPERLOG_BYID = "SELECT acnodeid,consume,nodeoperid,taskaccepttime,taskadvicetime,taskcommittime,wfnodename,wfinstid,wfnodeid,username " +
            "FROM v_wf_oper_instlog WHERE acnodeid = ?  AND nodeoperid = ? ";
    /**
     * Counts the same unfiltered view that SELECT_ALL_WFOPERLOG reads.
     */
    String COUNT_ALL_WFOPERLOG = "SELECT COUNT(1) FROM v_wf_oper_instlog";

}

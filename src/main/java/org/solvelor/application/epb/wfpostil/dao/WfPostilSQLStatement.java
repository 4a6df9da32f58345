/*
 * Collects the SQL text for inserting, updating, deleting, listing, fetching by key and counting
 * rows of v_wf_postil; each ? is bound by position, in the order its string lists the columns.
 */
package org.solvelor.application.epb.wfpostil.dao;

/**
 * <p>描述：工作流任务处理批注SQL语句接口类</p>
 *
 */
public interface WfPostilSQLStatement {
    public String INSERT_WFPOSTIL =
            "INSERT INTO v_wf_postil (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)";

    /**
     * Takes twelve parameters: the eight new column values first, then the current acnodeid,
     * dataid, nodeoperid and wfinstid that select the row.
     */
    public String UPDATE_WFPOSTIL =
            "UPDATE v_wf_postil SET acnodeid = ? ,dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ";

    /**
     * Has no WHERE clause, so run as it stands it removes every row.
     */
    public String DELETE_WFPOSTIL = "DELETE FROM v_wf_postil";

    public String SELECT_ALL_WFPOSTIL =
            "SELECT v_wf_postil.acnodeid," +
            "v_wf_postil.dataid," +
            "v_wf_postil.nodeopercodeid," +
            "v_wf_postil.nodeoperid," +
            "v_wf_postil.postil," +
            "v_wf_postil.wfid," +
            "v_wf_postil.wfinstid," +
            "v_wf_postil.wfnodeid," +
            "v_wf_postil.taskcommittime," +
            "v_wf_postil.wfnodename," +
            "v_wf_postil.username," +
            "v_wf_postil.wfcode," +
            "v_wf_postil.wfname," +
            "v_wf_postil.wfcomm FROM v_wf_postil";

    /**
     * Uses the same four-column key as the UPDATE and returns fourteen columns, six of which the
     * INSERT never writes.
     */
    public String SELECT_WFPOSTIL_BYID =
            "SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid,taskcommittime,wfnodename,username,wfcode,wfname,wfcomm FROM v_wf_postil WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ";

    public String COUNT_ALL_WFPOSTIL =
            "SELECT COUNT(1) FROM v_wf_postil";
}

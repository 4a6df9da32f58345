/*
 * Holds the SQL text used to persist and read workflow instances, as constants bound positionally
 * through JDBC-style question-mark parameters.
 */
package org.solvelor.application.console.wfinstance.dao;

/**
 * Writes go to the wf_instance table, while both reads query the v_wf_instance view. Inserts bind
 * six values in the order wfid, wfinstdefid, initoperid, begintime, gearend, wfinstcontext, and
 * wfinstid is not among them. Updates take those same six values in that order, with wfinstid as
 * the seventh parameter.
 */
public interface WfInstanceSQLStatement {

    //添加
    public static final String INSERT_WFINSTANCE =
            "INSERT INTO  wf_instance (" +
            "wfid" +
        "," + "wfinstdefid" +
        "," + "initoperid" +
        "," + "begintime" +
        "," + "gearend" +
        "," + "wfinstcontext" +

            ") VALUES (?,?,?,?,?,?)";

    //修改
    public static final String UPDATE_WFINSTANCE =
        "UPDATE   wf_instance SET " +
            "wfid = ? " +
        "," + "wfinstdefid = ? " +
        "," + "initoperid = ? " +
        "," + "begintime = ? " +
        "," + "gearend = ? " +
        "," + "wfinstcontext = ? " +

             "WHERE wfinstid = ? ";
        //删除
        public static final String DELETE_WFINSTANCE =
            "DELETE FROM  wf_instance  WHERE wfinstid = ? ";
        //查询所有
        public static final String SELECT_ALL_WFINSTANCE =
            "SELECT * FROM  v_wf_instance ";

        //查询通过ID
        public static final String SELECT_WFINSTANCE_BYID =
            "SELECT * FROM  v_wf_instance  WHERE wfinstid = ? ";

}

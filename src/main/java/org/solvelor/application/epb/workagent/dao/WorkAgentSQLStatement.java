/*
 * Holds SQL text for work-agent records: inserts, updates and deletes target table adm_workagent,
 * while reads and the count query view v_adm_workagent.
 */
package org.solvelor.application.epb.workagent.dao;

public interface WorkAgentSQLStatement {

    /**
     * Six parameters are bound in column order; agentid is not set here.
     */
    public static final String INSERT_WORKAGENT =
            "INSERT INTO adm_workagent (agentoperid,agentseq,begintime,enabled,endtime,operid) VALUES (?,?,?,?,?,?)";

    /**
     * Binds the six columns first, then agentid as the seventh parameter.
     */
    public static final String UPDATE_WORKAGENT =
            "UPDATE adm_workagent SET agentoperid = ? ,agentseq = ? ,begintime = ? ,enabled = ? ,endtime = ? ,operid = ? WHERE agentid = ? ";

    /**
     * With no WHERE clause, as written this removes every row.
     */
    public static final String DELETE_WORKAGENT =
            "DELETE FROM adm_workagent";

    public static final String SELECT_ALL_WORKAGENT =
            "SELECT v_adm_workagent.agentid,v_adm_workagent.agentoperid,v_adm_workagent.agentseq,v_adm_workagent.begintime,v_adm_workagent.enabled,v_adm_workagent.endtime,v_adm_workagent.operid,v_adm_workagent.agentlogin_name,v_adm_workagent.agentusername,v_adm_workagent.login_name,v_adm_workagent.username FROM v_adm_workagent";

    /**
     * Same eleven columns as the full select, filtered by one agentid parameter.
     */
    public static final String SELECT_WORKAGENT_BYID =
            "SELECT agentid,agentoperid,agentseq,begintime,enabled,endtime,operid,agentlogin_name,agentusername,login_name,username FROM v_adm_workagent WHERE agentid = ? ";

    public static final String COUNT_ALL_WORKAGENT =
     "SELECT COUNT(1) FROM v_adm_workagent";
}

package org.solvelor.application.console.wfoperstatloghis.dao;

/**
 * 数据库操作
 */
public interface WfOperStatLogHisSQLStatement {

	/**
     * 保存 <code>his_wf_operstat_instlog</code> 数据对象的JDBC SQL 语句
     * <pre>
     * "INSERT INTO his_wf_operstat_instlog (wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid) "
     * "VALUES (?,?,?,?,?,?,?,?)"
     * </pre>
     */
	public final static String INSERT_WFOPERSTATLOGHIS = 
        "INSERT INTO his_wf_operstat_instlog (wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid) "
        + "VALUES (?,?,?,?,?,?,?,?)";

    /**
     * 修改 <code>his_wf_operstat_instlog</code> 数据对象的JDBC SQL 语句
     * <pre>
     * "UPDATE his_wf_operstat_instlog SET wfinstid = ? "
     * ",acnodeid = ? "
     * ",dataid = ? "
     * ",nodeoperid = ? "
     * ",nodeopercodeid = ? "
     * ",postil = ? "
     * ",wfid = ? "
     * ",wfnodeid = ? "
     * "WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? "
     * </pre>
     */
	public final static String UPDATE_WFOPERSTATLOGHIS = 
        "UPDATE his_wf_operstat_instlog SET wfinstid = ? "
        + ",acnodeid = ? "
        + ",dataid = ? "
        + ",nodeoperid = ? "
        + ",nodeopercodeid = ? "
        + ",postil = ? "
        + ",wfid = ? "
        + ",wfnodeid = ? "
        + "WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ";

    /**
     * 删除 <code>his_wf_operstat_instlog</code> 数据对象的JDBC SQL 语句
     * <pre>
     * "DELETE FROM his_wf_operstat_instlog WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? "
     * </pre>
     */
	public final static String DELETE_WFOPERSTATLOGHIS = 
        "DELETE FROM his_wf_operstat_instlog WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ";

    /**
     * 获得 所有 <code>his_wf_operstat_instlog</code> 数据对象的JDBC SQL 语句
     * <pre>
     * " SELECT v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.acnodeid,"
     * "v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeoperid"
     * ",v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.postil,"
     * "v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfnodeid"
     * ",v_his_wf_operstat_instlog.username,v_his_wf_operstat_instlog.taskcommittime"
     * ",v_his_wf_operstat_instlog.wfnodename "
     * "FROM v_his_wf_operstat_instlog"
     * </pre>
     */
	public final static String SELECT_ALL_WFOPERSTATLOGHIS = 
        " SELECT v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.acnodeid,"
        + "v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeoperid"
        + ",v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.postil,"
        + "v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfnodeid"
        + ",v_his_wf_operstat_instlog.username,v_his_wf_operstat_instlog.taskcommittime"
        + ",v_his_wf_operstat_instlog.wfnodename "
        + "FROM v_his_wf_operstat_instlog";

    /**
     * 获得 指定的 <code>his_wf_operstat_instlog</code> 数据对象的JDBC SQL 语句
     * <pre>
     * " SELECT wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid,username,"
     * "taskcommittime,wfnodename "
     * "FROM v_his_wf_operstat_instlog "
     * "WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? "
     * </pre>
     */
	public final static String SELECT_WFOPERSTATLOGHIS_BYID = 
        " SELECT wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid,username,"
        + "taskcommittime,wfnodename "
        + "FROM v_his_wf_operstat_instlog "
        + "WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ";

    /**
     * 获得 <code>his_wf_operstat_instlog</code> 数据对象的总行数的JDBC SQL 语句
     * <pre>
     * " SELECT COUNT(1) FROM v_his_wf_operstat_instlog"
     * </pre>
     */
    public final static String COUNT_ALL_WFOPERSTATLOGHIS = 
        " SELECT COUNT(1) FROM v_his_wf_operstat_instlog";

}

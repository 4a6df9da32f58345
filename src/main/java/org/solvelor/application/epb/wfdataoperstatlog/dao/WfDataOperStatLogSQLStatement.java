package org.solvelor.application.epb.wfdataoperstatlog.dao;

/**
 * <p>
 * Description:WfDataOperStatLog Store to DataBase 's SQL
 * </p>
 */
public interface WfDataOperStatLogSQLStatement {
	/**
	 * 插入
	 */
	public final static String INSERT_WFDATAOPERSTATLOG = "INSERT INTO wf_appdata_operstat_instlog (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)";
	/**
	 * 更新
	 */
	public final static String UPDATE_WFDATAOPERSTATLOG = "UPDATE wf_appdata_operstat_instlog SET acnodeid = ? ,"+
    "dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfid = ? ,"+
    "wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ? "+
    " AND dataid = ? "+
    " AND nodeoperid = ? "+
    " AND wfinstid = ? ";
	/**
	 * 删除
	 */
	public final static String DELETE_WFDATAOPERSTATLOG = "DELETE FROM wf_appdata_operstat_instlog";
	/**
	 * 查询
	 */
	public final static String SELECT_ALL_WFDATAOPERSTATLOG = "SELECT v_wf_appdata_operstat_instlog.acnodeid,v_wf_appdata_operstat_instlog.dataid,"+
		"v_wf_appdata_operstat_instlog.nodeopercodeid,v_wf_appdata_operstat_instlog.nodeoperid,v_wf_appdata_operstat_instlog.postil,"+
		"v_wf_appdata_operstat_instlog.wfid,v_wf_appdata_operstat_instlog.wfinstid,v_wf_appdata_operstat_instlog.wfnodeid,"+
		"v_wf_appdata_operstat_instlog.taskcommittime,v_wf_appdata_operstat_instlog.wfnodename,"+
		"v_wf_appdata_operstat_instlog.username FROM v_wf_appdata_operstat_instlog";
	/**
	 * 查询
	 */
	public final static String SELECT_WFDATAOPERSTATLOG_BYID = "SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,"+
	"postil,wfid,wfinstid,wfnodeid,taskcommittime,wfnodename,username FROM v_wf_appdata_operstat_instlog"+
	" WHERE acnodeid = ? "+
	" AND dataid = ? "+
	" AND nodeoperid = ? "+
	" AND wfinstid = ? ";
	/**
	 * 查询大小
	 */
	public final static String COUNT_ALL_WFDATAOPERSTATLOG = "SELECT COUNT(1) FROM v_wf_appdata_operstat_instlog";
}

/*
 * Keeps the SQL text as constants: writes target the wf_appdata_operstat_instlog table and reads
 * use its v_ view, while update, delete and single-row lookup all match on wfinstid, acnodeid,
 * dataid and nodeoperid.
 */
package org.solvelor.application.console.wfdataoperstatlog.dao;

/**
*  Description : WfDataOperStatLog数据库访问SQL语句 文件
*/
public interface WfDataOperStatLogSQLStatement
{
    String INSERT_WFDATAOPERSTATLOG     = "INSERT INTO  wf_appdata_operstat_instlog (wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)";
    /**
     * Binds the eight new column values first, then the four old key values, so it takes twelve
     * parameters in all.
     */
    String UPDATE_WFDATAOPERSTATLOG     = "UPDATE   wf_appdata_operstat_instlog SET wfinstid = ? ,acnodeid = ? ,dataid = ? ,nodeoperid = ? ,nodeopercodeid = ? ,postil = ? ,wfid = ? ,wfnodeid = ? WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ";
    String DELETE_WFDATAOPERSTATLOG     = "DELETE FROM  wf_appdata_operstat_instlog  WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ";
    String SELECT_ALL_WFDATAOPERSTATLOG = "SELECT * FROM  v_wf_appdata_operstat_instlog ";
    String SELECT_WFDATAOPERSTATLOG_BYID= "SELECT * FROM  v_wf_appdata_operstat_instlog  WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ";
}

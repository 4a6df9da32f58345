/*
 * Holds the SQL text for the node run-log records. Insert, update and delete act on the
 * wf_node_instlog table, while the two selects and the count read the v_wf_node_instlog view,
 * which returns five columns beyond the ten the insert writes. Callers bind parameters in the
 * column order each string lists.
 */
package org.solvelor.application.epb.wfnodelog.dao;

public interface WfNodeLogSQLStatement
{

   /*
    *  INSERT, DELETE, UPDATE COMMAND STRING.
    */

   public static final String INSERT_WFNODELOG = "INSERT INTO wf_node_instlog (acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?,?)";

   /**
    * The first ten placeholders set the new values in the same order as the insert; the eleventh,
    * in the WHERE clause, picks the row by its current acnodeid, so a caller can change the key by
    * passing the old id last.
    */
   public static final String UPDATE_WFNODELOG = "UPDATE wf_node_instlog SET acnodeid = ? ,chgdatapri = ? ,consume = ? ,taskaccepttime = ? ,taskadvicetime = ? ,taskcommittime = ? ,upnodeacid = ? ,upnodeid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ? ";

   /**
    * Has no WHERE clause, so as written it removes every row; a caller that needs a single row has
    * to append its own condition.
    */
   public static final String DELETE_WFNODELOG = "DELETE FROM wf_node_instlog";


   /*
    * QUERY COMMAND STRING.
    * 所有流程节点运行日志信息查询语句
    */
   public static final String SELECT_ALL_WFNODELOG = "SELECT v_wf_node_instlog.acnodeid,v_wf_node_instlog.chgdatapri,v_wf_node_instlog.consume,v_wf_node_instlog.taskaccepttime,v_wf_node_instlog.taskadvicetime,v_wf_node_instlog.taskcommittime,v_wf_node_instlog.upnodeacid,v_wf_node_instlog.upnodeid,v_wf_node_instlog.wfinstid,v_wf_node_instlog.wfnodeid,v_wf_node_instlog.acnodeoperName,v_wf_node_instlog.wfnodename,v_wf_node_instlog.appdatastateId,v_wf_node_instlog.multiopernexusId,v_wf_node_instlog.nodeopercatgoryid FROM v_wf_node_instlog";

   /*
    * QUERY COMMAND STRING.
    * 按流程节点操作标识查询流程节点运行日志明细信息语句
    */
   public static final String SELECT_WFNODELOG_BYID = "SELECT acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,acnodeoperName,wfnodename,appdatastateId,multiopernexusId,nodeopercatgoryid FROM v_wf_node_instlog WHERE acnodeid = ? ";

   /*
    * QUERY COMMAND STRING.
    * 所有流程节点运行日志信息统计语句
    */
   public static final String COUNT_ALL_WFNODELOG = "SELECT COUNT(1) FROM v_wf_node_instlog";

}

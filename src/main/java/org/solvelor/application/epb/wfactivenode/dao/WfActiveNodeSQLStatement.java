/*
 * Holds the SQL text for the active-node table wf_acnode and its view v_wf_acnode as interface
 * constants. The insert and update statements write to the table and bind the same nine columns in
 * the same order. The update then binds acnodeid as a tenth parameter in its WHERE clause. The
 * select and count statements read from the view, which adds names and workflow fields beyond the
 * table columns. The delete text has no WHERE clause, so as written it removes every row unless
 * more text is appended to it.
 */
package org.solvelor.application.epb.wfactivenode.dao;

/**
 * <p>系统名称: org.solvelor</p>
 * <p>项目名称: 流程·节点·实例==定义流程的动作</p>
 * <p>功能名称: 流程,节点,实例==定义流程的动作SQL语句执行接口</p>
 */
public interface WfActiveNodeSQLStatement {

  // INSERT
  String INSERT_WFACTIVENODE = "INSERT INTO wf_acnode (chgdatapri," +
        "nodestatId,taskaccepttime,taskadvicetime,taskcommittime," +
        "upnodeacid,upnodeid,wfinstid,wfnodeid) " +
        "VALUES (?,?,?,?,?,?,?,?,?)";

  // UPDATE
  String UPDATE_WFACTIVENODE = "UPDATE wf_acnode SET chgdatapri = ? ," +
        "nodestatId = ? ,taskaccepttime = ? ,taskadvicetime = ? ," +
        "taskcommittime = ? ,upnodeacid = ? ,upnodeid = ? ,wfinstid = ? ," +
        "wfnodeid = ? WHERE acnodeid = ? ";

  // DELETE
  String DELETE_WFACTIVENODE = "DELETE FROM wf_acnode";

  // SELECT
  String SELECT_ALL_WFACTIVENODE = "SELECT v_wf_acnode.acnodeid,v_wf_acnode.chgdatapri," +
        "v_wf_acnode.nodestatId,v_wf_acnode.taskaccepttime,v_wf_acnode.taskadvicetime," +
        "v_wf_acnode.taskcommittime,v_wf_acnode.upnodeacid,v_wf_acnode.upnodeid," +
        "v_wf_acnode.wfinstid,v_wf_acnode.wfnodeid,v_wf_acnode.upnodeName," +
        "v_wf_acnode.multidatamarkValue,v_wf_acnode.begintime," +
        "v_wf_acnode.wfinstcontext,v_wf_acnode.wfnodename,v_wf_acnode.sortseq," +
        "v_wf_acnode.appdatastateId,v_wf_acnode.multiopernexusId," +
        "v_wf_acnode.nodeopercatgoryid,v_wf_acnode.nodecd,v_wf_acnode.acnodeopername," +
        "v_wf_acnode.upoperName,v_wf_acnode.username,v_wf_acnode.wfname,v_wf_acnode.wfcode " +
        "FROM v_wf_acnode";

  /**
   * Lists the same 25 view columns, in the same order, as the full select, so both queries give
   * rows of one layout; its single parameter binds acnodeid.
   */
  String SELECT_WFACTIVENODE_BYID = "SELECT acnodeid,chgdatapri," +
        "nodestatId,taskaccepttime,taskadvicetime,taskcommittime," +
        "upnodeacid,upnodeid,wfinstid,wfnodeid,upnodeName," +
        "multidatamarkValue,begintime,wfinstcontext,wfnodename,sortseq," +
        "appdatastateId,multiopernexusId,nodeopercatgoryid,nodecd," +
        "acnodeopername,upoperName,username,wfname,wfcode FROM v_wf_acnode " +
        "WHERE acnodeid = ? ";

  // COUNT
  String COUNT_ALL_WFACTIVENODE = "SELECT COUNT(1) FROM v_wf_acnode";
}

package org.solvelor.application.epb.wfinstnode.dao;

/**
 * <p>Description: 提供数据库表wf_instdef_node对应的对象DML支持</p>
 */
public interface WfInstNodeSQLStatement {

  /**
   * wf_instdef_node的插入SQL语句
   */
  public static final String INSERT_WFINSTNODE =
    "INSERT INTO wf_instdef_node (jumpmark,routermark,sortseq,wfinstid,wfnodeid) VALUES (?,?,?,?,?)";

  /**
   * wf_instdef_node的存储SQL语句
   */
  public static final String UPDATE_WFINSTNODE =
    "UPDATE wf_instdef_node SET jumpmark = ? ,routermark = ? ,sortseq = ? ,wfinstid = ? ,wfnodeid = ? WHERE wfinstid = ?  AND wfnodeid = ? ";

  /**
   * wf_instdef_node的删除SQL语句
   */
  public static final String DELETE_WFINSTNODE =
    "DELETE FROM wf_instdef_node";

  /**
   * v_wf_instdef_node的选择SQL语句
   */
  public static final String SELECT_ALL_WFINSTNODE =
    "SELECT v_wf_instdef_node.jumpmark,v_wf_instdef_node.routermark,v_wf_instdef_node.sortseq,v_wf_instdef_node.wfinstid,v_wf_instdef_node.wfnodeid,v_wf_instdef_node.endnodemarkValue,v_wf_instdef_node.wfnodename,v_wf_instdef_node.appdatastateId,v_wf_instdef_node.multiopernexusId,v_wf_instdef_node.nodeopercatgoryid FROM v_wf_instdef_node";

  /**
   * v_wf_instdef_node的按主键选择SQL语句
   */
  public static final String SELECT_WFINSTNODE_BYID =
    "SELECT jumpmark,routermark,sortseq,wfinstid,wfnodeid,endnodemarkValue,wfnodename,appdatastateId,multiopernexusId,nodeopercatgoryid FROM v_wf_instdef_node WHERE wfinstid = ?  AND wfnodeid = ? ";

  /**
   * v_wf_instdef_node的所有数据统计语句
   */
  public static final String COUNT_ALL_WFINSTNODE =
    "SELECT COUNT(1) FROM v_wf_instdef_node";

}

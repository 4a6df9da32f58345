package org.solvelor.application.console.wfdefnodeoper.dao;

/**
 * 定义一些SQL
 */
public interface WfDefNodeOperSQLStatement 
{
 
  /**
   * 插入记录SQL
   */
  public static final String INSERT_WFDEFNODEOPER = "INSERT INTO  wf_defnode_operclass (wfnodeid,operclasstype,dataid,filterstr) VALUES (?,?,?,?)";

  /**
   * 修改记录SQL
   */
  public static final String UPDATE_WFDEFNODEOPER = "UPDATE   wf_defnode_operclass SET wfnodeid = ? ,operclasstype = ? ,dataid = ? ,filterstr = ? WHERE nodeoperclassid = ? ";

  /**
   * 删除记录SQL
   */
  public static final String DELETE_WFDEFNODEOPER = "DELETE FROM  wf_defnode_operclass  WHERE nodeoperclassid = ? ";
  
  /**
   * 查找所有记录SQL
   */
  public static final String SELECT_ALL_WFDEFNODEOPER = "SELECT * FROM  v_wf_defnode_operclass ";
  
  /**
   * 通过主键ID查找记录SQL
   */
  public static final String SELECT_WFDEFNODEOPER_BYID = "SELECT * FROM  v_wf_defnode_operclass  WHERE nodeoperclassid = ? ";

}

/*
 * SQL text for wf_ac_oper rows: inserts, updates and deletes act on the table, while selects read
 * the v_wf_ac_oper view, and keyed statements match acnodeid and nodeoperid together.
 */
package org.solvelor.application.console.wfactiveoper.dao;

/**
 * <p>Description: WfActiveOper的类DAO对象的SQL语句</p>
 */

public interface WfActiveOperSQLStatement {
  /*数据操作*/
  public static final String INSERT_WFACTIVEOPER = "INSERT INTO  wf_ac_oper (acnodeid,nodeoperid,taskadvicetime,taskaccepttime,taskcommittime,postil,nodestatId) VALUES (?,?,?,?,?,?,?)";
  /**
   * Binds nine parameters: the seven new column values, then the current acnodeid and nodeoperid,
   * so the key columns themselves can be changed.
   */
  public static final String UPDATE_WFACTIVEOPER = "UPDATE   wf_ac_oper SET acnodeid = ? ,nodeoperid = ? ,taskadvicetime = ? ,taskaccepttime = ? ,taskcommittime = ? ,postil = ? ,nodestatId = ? WHERE acnodeid = ?  AND nodeoperid = ? ";
  public static final String DELETE_WFACTIVEOPER = "DELETE FROM  wf_ac_oper  WHERE acnodeid = ?  AND nodeoperid = ? ";
  /*检索操作*/
  public static final String SELECT_ALL_WFACTIVEOPER = "SELECT * FROM  v_wf_ac_oper ";
	public static final String SELECT_WFACTIVEOPER_BYID="SELECT * FROM  v_wf_ac_oper  WHERE acnodeid = ?  AND nodeoperid = ? ";
}

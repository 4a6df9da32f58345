package org.solvelor.application.console.state.dao;

/**
 * 状态SQL声明
 */
public interface StateSQLStatement 
{
    /**
     * 插入
     */
    public final static String INSERT_STATE = 
      "INSERT INTO app_appdatastat (appdataid,stattypeid,statid,statval,statchgtime,stattypename,statkind)"
      + " VALUES (?,?,?,?,?,?,?)";
    
    /**
     * 更新
     */
    public final static String UPDATE_STATE =
        "UPDATE app_appdatastat SET appdataid = ? ,stattypeid = ? ,statid = ? ,statval = ? ,statchgtime = ? ,stattypename = ? ,statkind = ? "
      + "WHERE appdataid = ?  AND stattypeid = ?  AND statid = ? ";
    
    /**
     * 删除
     */
    public final static String DELETE_STATE = 
      "DELETE FROM app_appdatastat";
       
    /**
     * 查询所有
     */
    public final static String SELECT_ALL_STATE = 
      "SELECT app_appdatastat.appdataid,app_appdatastat.stattypeid,app_appdatastat.statid,app_appdatastat.statval,app_appdatastat.statchgtime,app_appdatastat.stattypename,app_appdatastat.statkind"
      + " FROM app_appdatastat";    
    
    /**
     * 通过关键字查询
     */
    public final static String SELECT_STATE_BYID = 
        "SELECT appdataid,stattypeid,statid,statval,statchgtime,stattypename,statkind"
      + " FROM app_appdatastat"
      + " WHERE appdataid = ?  AND stattypeid = ?  AND statid = ? ";
      
   /**
    * 统计
    */
    public final static String COUNT_ALL_STATE = 
      "SELECT COUNT(1) FROM app_appdatastat";

}

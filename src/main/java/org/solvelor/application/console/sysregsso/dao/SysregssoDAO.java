/*
 * Reads and writes SSO system registration rows for the SysregssoForm given at construction,
 * following the same pattern as the account DAO. create, store and remove bind syscd, sysnm,
 * enabled and sysid from that form into SQL held in SysregssoSQLStatement. The query methods turn
 * each row's syscd, sysnm, enabled, sysid and enabledName columns into a new SysregssoForm. Each
 * method opens a connection with getConnection, uses the inherited conn, stmt and result fields,
 * and closes them in finally. An SQLException is rethrown as SysregssoDAOException, carrying the
 * SQL text.
 */
package org.solvelor.application.console.sysregsso.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.sysregsso.bean.SysregssoForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class SysregssoDAO extends AbstractDAO {

  /**
   * The form whose values the write methods bind when they run; the query methods create their own
   * forms and leave this one untouched.
   */
  private SysregssoForm form = null;

  /**
   * 构造函数
   *
   * @param form
   * @throws ConnectionDAOException
   */
  public SysregssoDAO(SysregssoForm form) throws org.solvelor.application.framework.base.dao.ConnectionDAOException {
    // Only the reference is stored; the form's getters are called later, when a write method
    // executes.
    this.form = form;

    /**
     * 获得LOG对象
     */
    this.getInstance();
    this.getLogInstance();
  }
  
  /**
  * 功能：SysregssoForm值对象数据库添加 
  *
  */
  public synchronized void create( )
          throws SysregssoDAOException,ConnectionDAOException{

    // The connection is obtained outside the try, so a ConnectionDAOException escapes without the
    // finally block running.
    getConnection();

    try {
      log.info("SysregssoDAO.create().PrepareSQL = "+SysregssoSQLStatement.INSERT_SYSREGSSO);
      stmt = conn.prepareStatement(SysregssoSQLStatement.INSERT_SYSREGSSO);
            // Binds syscd, sysnm and enabled as parameters 1 to 3; sysid is not part of this
            // insert.
            stmt.setString(1, form.getSyscd()); 
            stmt.setString(2, form.getSysnm()); 
            stmt.setString(3, form.getEnabled()); 
      stmt.executeUpdate();
    }catch (SQLException se) {
      // The message embeds form.toString(), so the values that failed to insert appear wherever
      // the exception is logged.
      throw new SysregssoDAOException("[异常分析] 当调用SysregssoDAO.insert()时发生异常:\n"
        + "[异常分析] 当前SQL语句为:["+SysregssoSQLStatement.INSERT_SYSREGSSO+"]\n"
        + "[异常分析] 当前SQL参数为:["+"\n"
        +form.toString()+"]\n"
        + "[异常分析] 异常信息为:"+se.toString());
    }finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * 功能：SysregssoForm值对象数据库更新 
   */
   public void store( )
          throws SysregssoDAOException,ConnectionDAOException{

    getConnection();

    try {
      
      log.info("SysregssoDAO.store().PrepareSQL = "+SysregssoSQLStatement.UPDATE_SYSREGSSO);
           stmt = conn.prepareStatement(SysregssoSQLStatement.UPDATE_SYSREGSSO);

            // The three SET values keep the same positions as in create; UPDATE_SYSREGSSO must
            // list its columns in that order.
            stmt.setString(1, form.getSyscd()); 
            stmt.setString(2, form.getSysnm()); 
            stmt.setString(3, form.getEnabled()); 
            // sysid is bound fourth, as the key that selects the row to update.
            stmt.setString(4, form.getSysid());

      stmt.executeUpdate();
    }catch (SQLException se) {
      throw new SysregssoDAOException("[异常分析] 当调用SysregssoDAO.store()时发生异常:\n"
        + "[异常分析] 当前SQL语句为:["+SysregssoSQLStatement.UPDATE_SYSREGSSO+"]\n"
        + "[异常分析] 当前SQL参数为:["+"\n"
        +form.toString()+"]\n"
        + "[异常分析] 异常信息为:"+se.toString());
    }finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * 功能：SysregssoForm值对象删除 
   *
   */
  public void remove( )
          throws SysregssoDAOException,ConnectionDAOException{

    getConnection();

    try {
      log.info("SysregssoDAO.remove().PrepareSQL = "+SysregssoSQLStatement.DELETE_SYSREGSSO);
      stmt = conn.prepareStatement(SysregssoSQLStatement.DELETE_SYSREGSSO);
           // Only sysid is bound; the other fields of the form play no part in the delete.
           stmt.setString(1, form.getSysid());

      stmt.executeUpdate();
    }catch (SQLException se) {
      throw new SysregssoDAOException("[异常分析] 当调用SysregssoDAO.remove()时发生异常:\n"
        + "[异常分析] 当前SQL语句为:["+SysregssoSQLStatement.DELETE_SYSREGSSO+"]\n"
        + "[异常分析] 当前SQL参数为:["+"\n"
        +form.toString()+"]\n"
        + "[异常分析] 异常信息为:"+se.toString());
    }finally {
      closeStatement();
      closeConnection();
    }
  }



  /**
   * 取得SysregssoForm值对象集合 
  * @return ArrayList
  */
  public java.util.ArrayList getAllSysregsso()
        throws SysregssoDAOException,ConnectionDAOException{

    getConnection();

    // The list exists before the query runs, so when no rows match the caller receives an empty
    // list.
    java.util.ArrayList al = new ArrayList();

    try {

      log.info("SysregssoDAO.getAllSysregsso().PrepareSQL = "+SysregssoSQLStatement.SELECT_ALL_SYSREGSSO);
      stmt = conn.prepareStatement(SysregssoSQLStatement.SELECT_ALL_SYSREGSSO);
      result = stmt.executeQuery();

    while(result.next()){

    // A new form per row shadows the field, so the form supplied to the constructor is never
    // modified by a query.
    SysregssoForm form = new SysregssoForm();

    form.setSyscd(result.getString("syscd")); 
    form.setSysnm(result.getString("sysnm")); 
    form.setEnabled(result.getString("enabled")); 
    form.setSysid(result.getString("sysid")); 
    // enabledName is read by name, so SELECT_ALL_SYSREGSSO must return that column along with the
    // four base columns.
    form.setEnabledName(result.getString("enabledName")); 
    
    al.add(form);
    }

  }catch (SQLException se) {
    throw new SysregssoDAOException("[异常分析] 当调用SysregssoDAO.getAllSysregsso()时发生异常:\n"
      + "[异常分析] 当前SQL语句为:["+SysregssoSQLStatement.SELECT_ALL_SYSREGSSO+"]\n"
      + "[异常分析] 异常信息为:"+se.toString());
  }finally {
    closeResultSet();
    closeStatement();
    closeConnection();
  }
  return al;
  }

  /**
  * 功能：按照id取得SysregssoForm 值对象
  * 入口参数：id 关键字 
  * @param id  String 
  * @return ArrayList
  */
  public java.util.ArrayList getSysregssoByID(String id)
            throws SysregssoDAOException,ConnectionDAOException{

    getConnection();

    java.util.ArrayList al = new ArrayList();

    try {

      log.info("SysregssoDAO.getSysregssoByID().PrepareSQL = "+SysregssoSQLStatement.SELECT_SYSREGSSO_BYID);
      stmt = conn.prepareStatement(SysregssoSQLStatement.SELECT_SYSREGSSO_BYID);

          // id is bound as the only parameter; zero matching rows give an empty list, and several
          // matches all appear.
          stmt.setString(1, id); 

      result = stmt.executeQuery();

    while(result.next()){

    SysregssoForm form = new SysregssoForm();

    form.setSyscd(result.getString("syscd")); 
    form.setSysnm(result.getString("sysnm")); 
    form.setEnabled(result.getString("enabled")); 
    form.setSysid(result.getString("sysid")); 
    
    form.setEnabledName(result.getString("enabledName")); 
        al.add(form);
     }

  }catch (SQLException se) {
    throw new SysregssoDAOException("[异常分析] 当调用SysregssoDAO.getSysregssoByID(String id)时发生异常:\n"
      + "[异常分析] 当前SQL语句为:["+SysregssoSQLStatement.SELECT_SYSREGSSO_BYID+"]\n"
      + "[异常分析] 当前SQL参数为:["+id+"]\n"
     + "[异常分析] 异常信息为:"+se.toString());
  }finally {
    closeResultSet();
    closeStatement();
    closeConnection();
  }
  return al;
  }

  /**
   * 按条件取得SysregssoForm值对象集合，condition直接拼接在查询语句之后
   * @param condition String
   * @return ArrayList
   */
  public java.util.ArrayList getSysregssoByCond( String condition )
            throws SysregssoDAOException,ConnectionDAOException{

    getConnection();

    java.util.ArrayList al = new ArrayList();
    try {

      log.info("SysregssoDAO.getSysregssoByCond().PrepareSQL = "+SysregssoSQLStatement.SELECT_ALL_SYSREGSSO+condition);
      // For example, a condition of " WHERE enabled = '1'" filters the rows; the string needs its
      // own leading space, and an empty string returns every row.
      stmt = conn.prepareStatement(SysregssoSQLStatement.SELECT_ALL_SYSREGSSO+condition);

      result = stmt.executeQuery();

    while(result.next()){

    SysregssoForm form = new SysregssoForm();

    form.setSyscd(result.getString("syscd")); 
    form.setSysnm(result.getString("sysnm")); 
    form.setEnabled(result.getString("enabled")); 
    form.setSysid(result.getString("sysid")); 
    
    form.setEnabledName(result.getString("enabledName")); 
    al.add(form);
     }

  }catch (SQLException se) {
    throw new SysregssoDAOException("[异常分析] 当调用SysregssoDAO.getSysregssoByCond(String condition)时发生异常:\n"
     + "[异常分析] 当前SQL语句为:["+SysregssoSQLStatement.SELECT_ALL_SYSREGSSO+condition+"]\n"
     + "[异常分析] 异常信息为:"+se.toString());

  }finally {
    closeResultSet();
    closeStatement();
    closeConnection();
  }

  return al;
  }
  
  /**
   * 运行一段sql语句rs
   * @param sql String
   * @return ArrayList
   */
   public java.util.ArrayList runQuerySql(String sql)
         throws SysregssoDAOException,ConnectionDAOException{

     getConnection();

     java.util.ArrayList al = new ArrayList();
     try {

       log.info("SysregssoDAO.runQuerySql().PrepareSQL = "+sql);
       // The caller's SQL must return the five columns syscd, sysnm, enabled, sysid and
       // enabledName, or the mapping below fails with an SQLException.
       stmt = conn.prepareStatement(sql);

       result = stmt.executeQuery();

     while(result.next()){
     

     SysregssoForm form = new SysregssoForm();

     form.setSyscd(result.getString("syscd")); 
     form.setSysnm(result.getString("sysnm")); 
     form.setEnabled(result.getString("enabled")); 
     form.setSysid(result.getString("sysid")); 
     form.setEnabledName(result.getString("enabledName")); 
     al.add(form);
      }

   }catch (SQLException se) {
     throw new SysregssoDAOException("[异常分析] 当调用SysregssoDAO.runQuerySql(String sql)时发生异常:\n"
           + "[异常分析] 当前SQL语句为:["+sql+"]\n"
           + "[异常分析] 异常信息为:"+se.toString());
   }finally {
     closeResultSet();
     closeStatement();
     closeConnection();
   }

   return al;
   }
   
   /**
    * 运行一段更新sql语句
    * @param sql String
    */
    public void runUpdateSql(String sql)
          throws SysregssoDAOException,ConnectionDAOException{

      getConnection();

      try {

        log.info("SysregssoDAO.runUpdateSql().PrepareSQL = "+sql);
        // The statement is executed as given, with no parameters, and its update count is
        // discarded.
        stmt = conn.prepareStatement(sql);

        stmt.executeUpdate();

     }catch (SQLException se) {
       throw new SysregssoDAOException("[异常分析] 当调用SysregssoDAO.runUpdateSql(String sql)时发生异常:\n"
            + "[异常分析] 当前SQL语句为:["+sql+"]\n"
            + "[异常分析] 异常信息为:"+se.toString());
     }finally {
       closeStatement();         //关闭命令
       closeConnection();        //关闭连接
     }
    }
    
    /**
     * 运行sql的select ，获得结果rs，取得简单值的结果
     *
     * @param sql String
     */
     public java.util.ArrayList simplexResult(String sql)
           throws SysregssoDAOException,ConnectionDAOException{

       getConnection();

       java.util.ArrayList al = new ArrayList();
       try {

         log.info("SysregssoDAO.simplexResult().PrepareSQL = "+sql);
         stmt = conn.prepareStatement(sql);

         result = stmt.executeQuery();
         rsmd = stmt.getMetaData();
         // Only the first row is read, one string per column in select order; an empty result
         // gives an empty list.
         if(result.next()){
           for(int i=0;i <rsmd.getColumnCount();i++){
             al.add(result.getString(i+1));
           }
         }

     }catch (SQLException se) {
       throw new SysregssoDAOException("[异常分析] 当调用SysregssoDAO.simplexResult(String sql)时发生异常:\n"
             + "[异常分析] 当前SQL语句为:["+sql+"]\n"
             + "[异常分析] 异常信息为:"+se.toString());
     }finally {
       closeStatement();
       closeConnection();
     }
     return al;
     }   
    
  

}

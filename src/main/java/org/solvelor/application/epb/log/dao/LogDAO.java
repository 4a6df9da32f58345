/*
 * Stores and fetches log entries through JDBC using SQL texts kept as constants in
 * LogSQLStatement, with the LogForm given to the constructor supplying the level, time, operator
 * id, session id and log id that get bound as parameters. Each data method gets a connection from
 * the base class, prepares and runs one statement, copies rows into new LogForm objects, plain
 * strings or string arrays, and closes the statement and connection in finally. Failures surface
 * as LogDAOException carrying the SQL text and the SQLException's text. runQuerySql is the shared
 * reader behind getAllLog and getLogByCond, and it passes the held form to the inherited
 * getQuerySQL each time.
 */
package org.solvelor.application.epb.log.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.log.bean.LogForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>标题: SOLVELOR</p>
 * <p>功能描述: LogDAO</p>
 * <p>功能说明: 只完成数据存取，不作业务处理。
 */

public class LogDAO extends AbstractDAO{

  //数据对象(Form)
  private LogForm form = null;

  //构造方法
  public LogDAO(LogForm form) throws ConnectionDAOException {
  	this.form = form;
    // These two base-class calls are the only statements here that can raise the declared
    // ConnectionDAOException.
    getInstance();
    getLogInstance();
  }

  //新增LOG
  public synchronized void create() throws LogDAOException, ConnectionDAOException {
    getConnection();
    try {
      log.info("LogDAO.create().PrepareSQL = "+LogSQLStatement.INSERT_LOG);
      stmt = conn.prepareStatement(LogSQLStatement.INSERT_LOG);
      // Bound in the order level, time, operator id, session id, so INSERT_LOG's placeholders must
      // follow that order; the form's log id is not bound on insert.
      stmt.setString(1,form.getLogLevel());
      stmt.setString(2,form.getLogTime());
      stmt.setString(3,form.getOperId());
      stmt.setString(4,form.getSessionId());
      stmt.executeUpdate();
    }catch(SQLException se) {
      throw new LogDAOException("[异常分析] 当调用LogDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+LogSQLStatement.INSERT_LOG+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally {
      closeStatement();
      closeConnection();
    }
  }

  //修改LOG
  public void store() throws LogDAOException, ConnectionDAOException {
    getConnection();
    try {
      log.info("LogDAO.store().PrepareSQL = "+LogSQLStatement.UPDATE_LOG);
      stmt = conn.prepareStatement(LogSQLStatement.UPDATE_LOG);
      stmt.setString(1,form.getLogLevel());
      stmt.setString(2,form.getLogTime());
      stmt.setString(3,form.getOperId());
      stmt.setString(4,form.getSessionId());
      // The log id is bound fifth, after the four data values, so UPDATE_LOG's key placeholder
      // must come last; an id that matches no row is not reported, because the update count is
      // ignored.
      stmt.setString(5,form.getLogId());
      stmt.executeUpdate();
    }catch(SQLException se) {
      throw new LogDAOException("[异常分析] 当调用LogDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+LogSQLStatement.UPDATE_LOG+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally {
      closeStatement();
      closeConnection();
    }
  }

  //删除LOG
  public void remove() throws LogDAOException, ConnectionDAOException {
    getConnection();
  	try {
      String logId = form.getLogId();
      // For "4, 9" the condition becomes " WHERE LOGID IN (?,?)" bound to "4" and "9"; a null
      // logId gives LOGID IN (?) bound to NULL, which matches no row.
      String[] ids = (logId == null) ? new String[]{null} : logId.split(",");
      StringBuffer condition =new StringBuffer();
      condition.append(" WHERE");
      condition.append(" LOGID IN (");
      for(int i=0;i<ids.length;i++){
        if(i>0) condition.append(",");
        condition.append("?");
      }
      condition.append(")");
      log.info("LogDAO.remove().PrepareSQL = "+LogSQLStatement.DELETE_LOG+condition.toString());
      // DELETE_LOG is used as a prefix, so its text must end where a WHERE clause can follow.
      stmt = conn.prepareStatement(LogSQLStatement.DELETE_LOG+condition.toString());
      // One value per placeholder, at index i + 1; trim removes spaces left around the commas.
      for(int i=0;i<ids.length;i++)
        stmt.setString(i+1,(ids[i] == null) ? null : ids[i].trim());
      stmt.executeUpdate();
    }catch(SQLException se) {
      throw new LogDAOException("[异常分析] 当调用LogDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+LogSQLStatement.DELETE_LOG+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally {
      closeStatement();
      closeConnection();
    }
  }

  //取得所有LOG
  public ArrayList getAllLog() throws LogDAOException, ConnectionDAOException{
    // The unfiltered SELECT_ALL_LOG still goes through getQuerySQL with the held form inside
    // runQuerySql before it runs.
    return runQuerySql(LogSQLStatement.SELECT_ALL_LOG);
  }

  //取得单个LOG
  public ArrayList getLogById(String id)throws LogDAOException,ConnectionDAOException{
    // Binds the id directly and skips getQuerySQL; its row mapping matches runQuerySql, so both
    // depend on the same eight column names.
    getConnection();
    ArrayList al = new ArrayList();
    try{
      log.info("LogDAO.getLogById().PrepareSQL = "+LogSQLStatement.SELECT_LOG_BYID);
      stmt = conn.prepareStatement(LogSQLStatement.SELECT_LOG_BYID);
      stmt.setString(1,id);
      result = stmt.executeQuery();
      while(result.next()){
        // The local LogForm shadows the field, so each row gets a new object and the held form is
        // left untouched.
        LogForm form = new LogForm();
        form.setLogLevel(result.getString("LOG_LEVEL"));
        form.setLogTime(result.getString("LOG_TIME"));
        form.setOperId(result.getString("OPERID"));
        form.setSessionId(result.getString("SESSIONID"));
        form.setLogId(result.getString("LOGID"));
        // username, log_levelName and realname are read here, but create and store never write
        // them.
        form.setUserName(result.getString("username"));
        form.setLogLevelName(result.getString("log_levelName"));
        form.setRealName(result.getString("realname"));
        al.add(form);
      }
    }catch(SQLException se){
      throw new LogDAOException("[异常分析] 当调用LogDAO.getLogByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+LogSQLStatement.SELECT_LOG_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally{
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  //取得符合条件的Log
  public ArrayList getLogByCond(String condition) throws LogDAOException, ConnectionDAOException{
    // condition is appended unbound and without a separator, so it must begin with a space, for
    // example " WHERE OPERID = '7'".
    return runQuerySql(LogSQLStatement.SELECT_ALL_LOG+condition);
  }

  //取得查询SQL的所得记录集
  public ArrayList runQuerySql(String sql)throws LogDAOException,ConnectionDAOException{
    getConnection();
    ArrayList al = new ArrayList();
    // The text logged, prepared and quoted on failure is what getQuerySQL returns for sql and the
    // held form, not sql itself.
    String querySQL = getQuerySQL(sql,form);
    try{
      log.info("LogDAO.runQuerySql().PrepareSQL = "+querySQL);
      stmt = conn.prepareStatement(querySQL);
      result = stmt.executeQuery();
      // Any query passed in must return all eight named columns; a missing one makes getString
      // throw, which is reported as LogDAOException.
      while(result.next()){
        LogForm form = new LogForm();
        form.setLogLevel(result.getString("LOG_LEVEL"));
        form.setLogTime(result.getString("LOG_TIME"));
        form.setOperId(result.getString("OPERID"));
        form.setSessionId(result.getString("SESSIONID"));
        form.setLogId(result.getString("LOGID"));
        form.setUserName(result.getString("username"));
        form.setLogLevelName(result.getString("log_levelName"));
        form.setRealName(result.getString("realname"));
        al.add(form);
      }
    }catch(SQLException se){
      throw new LogDAOException("[异常分析] 当调用LogDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+querySQL+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally{
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  //执行零时insert和delete等声明
  public void runUpdateSql(String sql) throws LogDAOException,ConnectionDAOException{
    // Runs the given text with no binding and no getQuerySQL rewriting.
    getConnection();
    try{
      log.info("LogDAO.runUpdateSql().PrepareSQL = "+sql);
      stmt = conn.prepareStatement(sql);
      stmt.executeUpdate();
    }catch(SQLException se){
      throw new LogDAOException("[异常分析] 当调用LogDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally{
      closeStatement();
      closeConnection();
    }
  }

  //查询符合条件的记录数
  public String getCountByCond(String condition)throws LogDAOException,ConnectionDAOException{
    getConnection();
    String count = "";
    try{
      log.info("LogDAO.getCountByCond().PrepareSQL = "+LogSQLStatement.COUNT_ALL_LOG+condition);
      stmt = conn.prepareStatement(LogSQLStatement.COUNT_ALL_LOG+condition);
      result = stmt.executeQuery();
      // The count is read as a string from the first column, by its metadata name; it stays ""
      // when no row comes back, and with several rows the last one wins.
      rsmd = stmt.getMetaData();
      while(result.next()) count = result.getString(rsmd.getColumnName(1));
    }catch(SQLException se) {
      throw new LogDAOException("[异常分析] 当调用LogDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+LogSQLStatement.COUNT_ALL_LOG+condition+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally {
      closeStatement();
      closeConnection();
    }
    return count;
  }

  //分页时查询符合条件的记录数
  public String getCount()throws LogDAOException,ConnectionDAOException{
    getConnection();
    String count = "0";
    String countSQL = getCountSQL();
    // When getCountSQL yields null or "", the else branch still closes the connection opened
    // above, and "0" is returned without any query.
    if((countSQL != null)&&(!countSQL.equals(""))){
      try{
        log.info("LogDAO.getCount().PrepareSQL = "+countSQL);
        stmt = conn.prepareStatement(countSQL);
        result = stmt.executeQuery();
        rsmd = stmt.getMetaData();
        while(result.next()) count = result.getString(rsmd.getColumnName(1));
      }catch(SQLException se) {
        throw new LogDAOException("[异常分析] 当调用LogDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["+countSQL+"]\n[异常分析] 异常信息为:"+se.toString());
      }finally {
        closeStatement();
        closeConnection();
      }
    } else closeConnection();
    return count;
  }

  //取得SQL的单步记录
  public ArrayList simplexResult(String sql)throws LogDAOException,ConnectionDAOException{
    getConnection();
    ArrayList al = new ArrayList();
    try{
      log.info("LogDAO.simplexResult().PrepareSQL = "+sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      while(result.next()){
        // Two rows of two columns yield four strings in row order, so the caller must know the
        // column count to regroup them.
        for(int i=0;i<rsmd.getColumnCount();i++)
          al.add(result.getString(i+1));
      }
    }catch(SQLException se){
      throw new LogDAOException("[异常分析] 当调用LogDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally{
      closeStatement();
      closeConnection();
    }
    return al;
  }

  //取得SQL的多步记录
  public ArrayList multiResult(String sql)throws LogDAOException,ConnectionDAOException{
    getConnection();
    ArrayList al = new ArrayList();
    try{
      log.info("LogDAO.multiResult().PrepareSQL = "+sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      int columnCount = rsmd.getColumnCount();
      while(result.next()){
        // A new array for each row keeps list entries distinct; sharing one would leave every
        // entry holding the last row.
        String[] bean = new String[columnCount];
        for(int i=0;i<columnCount;i++)
          bean[i] = result.getString(i+1);
        al.add(bean);
      }
    }catch(SQLException se){
      throw new LogDAOException("[异常分析] 当调用LogDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally{
      closeStatement();
      closeConnection();
    }
    return al;
  }

  //存储过程
  public String[] callProcedure(
    String procedureName,
    String[] inParams,
    int outParamsLength)
    throws LogDAOException,
           ConnectionDAOException
   {
    String[] outParams = new String[outParamsLength];
    StringBuffer prepareName = new StringBuffer();
    prepareName.append("call ");
    prepareName.append(procedureName);
    // For "p" with one input and two outputs the loop produces "call p(?,?,?)"; with neither
    // inputs nor outputs it never runs, leaving "call p" with no parentheses.
    for(int i = 0;i<(inParams.length+outParamsLength);i++){
      if(i==0) prepareName.append("(");
        prepareName.append("?");
      if(i==(inParams.length+outParamsLength-1)) prepareName.append(")");
        else prepareName.append(",");
    }
    try{
      getConnection();
      log.info("LogDAO.callProcedure().PrepareCall = "+prepareName.toString());
      cStmt = conn.prepareCall(prepareName.toString());
      for(int i=0;i<inParams.length;i++)
        cStmt.setString(i+1,inParams[i]);
      // Outputs are registered at positions right after the inputs, matching the placeholder order
      // built above.
      for(int i = 0;i<outParamsLength;i++)
        cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);
      cStmt.execute();
      // A null output is returned as "", so the array never contains null.
      for(int i=0;i<outParamsLength;i++)
        outParams[i] = (cStmt.getString(inParams.length+i+1)==null)?"":cStmt.getString(inParams.length+i+1);
    }catch(SQLException se){
      throw new LogDAOException("[异常分析] 当调用LogDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
    }finally{
      closeCallableStatement();
      closeConnection();
    }
    return outParams;
  }

}

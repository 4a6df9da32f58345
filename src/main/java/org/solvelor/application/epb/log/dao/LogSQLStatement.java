package org.solvelor.application.epb.log.dao;

/**
 * <p>标题: SOLVELOR</p>
 * <p>功能描述: LogSQLStatement</p>
 */

public interface LogSQLStatement{

  //新增LOG
  public static final String INSERT_LOG = "INSERT INTO ADM_LOG (LOG_LEVEL,LOG_TIME,MSG,OPERID,SESSIONID) VALUES (?,?,EMPTY_CLOB(),?,?)";

  //修改LOG
  public static final String UPDATE_LOG = "UPDATE ADM_LOG SET LOG_LEVEL = ? ,LOG_TIME = ? ,MSG = EMPTY_CLOB() ,OPERID = ? ,SESSIONID = ? WHERE LOGID = ? ";

  //删除LOG
  public static final String DELETE_LOG = "DELETE FROM ADM_LOG";

  //取得所有Log
  public static final String SELECT_ALL_LOG = "SELECT V_ADM_LOG.LOGID,V_ADM_LOG.LOG_LEVEL,V_ADM_LOG.LOG_TIME,V_ADM_LOG.MSG,V_ADM_LOG.OPERID,V_ADM_LOG.SESSIONID,V_ADM_LOG.username,V_ADM_LOG.log_levelName,V_ADM_LOG.realname FROM V_ADM_LOG";

  //取得单个LOG
  public static final String SELECT_LOG_BYID = "SELECT LOGID,LOG_LEVEL,LOG_TIME,MSG,OPERID,SESSIONID,username,log_levelName,realname FROM V_ADM_LOG WHERE LOGID = ? ";

  //取得所有LOG的数量
  public static final String COUNT_ALL_LOG = "SELECT COUNT(1) FROM V_ADM_LOG";
}

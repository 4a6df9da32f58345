/*
 * Business object for operation log records, which sends writes and queries to a LogDAO built from
 * its LogForm. getDAO creates the DAO on first use and then reuses it, so the form has to be set
 * before the first call. Each public method turns LogDAOException and ConnectionDAOException into
 * LogException. The query methods build SQL against the V_ADM_LOG view, adding each condition only
 * when its argument is non-empty.
 */
package org.solvelor.application.console.log;

import java.util.ArrayList;

import org.solvelor.application.console.log.bean.LogForm;
import org.solvelor.application.console.log.dao.LogDAO;
import org.solvelor.application.console.log.dao.LogDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**   <br>
 *
 * 该类在Bussiness Object 层 完成业务逻辑操作（底层DAO各函数调用)
 */
public class Log {
  private LogForm form = null;
  /**
   * Created on first use by getDAO and reused afterwards, so later changes to form are not seen by
   * an existing DAO.
   */
  private LogDAO dao = null;

  /**
   * Default Constructor
   */
  public Log() {
    form = new LogForm();
  }

  /**
   * Constructor
   */
  public Log(LogForm form) {
    this.form = form;
  }

  /**
   * 实例化 DAO 对象
   */
  protected LogDAO getDAO() throws LogException {
    if (dao == null) {
      try {
        dao = new LogDAO(form);
      }
      catch (ConnectionDAOException ce) {
        throw new LogException(ce.toString());
      }
    }
    return dao;
  }

  /**
   * 调用 <code>LogDAO.create()</code> 在数据库中创建指定记录。
   */
  public void create() throws LogException {
    try {
      getDAO().create();
    }
    catch (LogDAOException te) {
      throw new LogException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new LogException(ce);
    }
  }

  /**
   * 调用 <code>LogDAO.store()</code> 在数据库中更新指定记录。
   */
  public void store() throws LogException {
    try {
      getDAO().store();
    }
    catch (LogDAOException te) {
      throw new LogException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new LogException(ce);
    }
  }

  /**
   * 调用 <code>LogDAO.remove()</code> 在数据库中删除指定的记录。
   */
  public void remove() throws LogException {
    try {
      getDAO().remove();
    }
    catch (LogDAOException te) {
      throw new LogException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new LogException(ce);
    }
  }

  /**
   * 查询所有操作记录
   * @return ArrayList
   * @throws LogException
   */
  public ArrayList getAllLog() throws LogException {
    ArrayList al = new ArrayList();
    try {
      al = getDAO().getAllLog();
    }
    catch (LogDAOException te) {
      throw new LogException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new LogException(ce);
    }
    return al;
  }

  /**
   * 查询符合条件的记录数
   * @param logLevel String
   * @return String
   * @throws LogException
   */
  public String getAllLogCountString(String logLevel) throws LogException {
    String count = "0";
    ArrayList al = getAllLogCount(logLevel);
    // An empty result gives "0"; otherwise the first element is cast to String, so simplexResult
    // must return the count as a String.
    if (al.size() > 0) {
      count = (String) al.get(0);
    }
    return count;
  }

  /**
   * 检索操作记录
   * @param logLevel String
   * @param startTime String
   * @param endTime String
   * @return ArrayList
   * @throws LogException
   */
  public ArrayList searchLog(String logLevel,
                             String startTime,
                             String endTime) throws LogException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM V_ADM_LOG ");
    // "WHERE 1 = 1" lets each optional condition start with "and" whatever filters come before it.
    sb.append(" WHERE 1 = 1 ");

    if ( (logLevel != null) && (!logLevel.equals(""))) {
      sb.append(" and LOG_LEVEL = '");
      // Single quotes are doubled before the value goes inside the SQL literal, so "O'K" becomes
      // LOG_LEVEL = 'O''K'.
      sb.append(logLevel.replace("'", "''"));
      sb.append("'");
    }

    // LOG_TIME is compared with quoted string literals, so startTime and endTime must be in a
    // format the database compares in time order.
    if ( (startTime != null) && (!startTime.equals(""))) {
      sb.append(" and LOG_TIME >= '");
      sb.append(startTime.replace("'", "''"));
      sb.append("'");
    }
    if ( (endTime != null) && (!endTime.equals(""))) {
      sb.append(" and LOG_TIME <= '");
      sb.append(endTime.replace("'", "''"));
      sb.append("'");
    }

    sb.append(" ORDER BY ");
    // Results are ordered newest first.
    sb.append(" LOG_TIME DESC  ");
    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (LogDAOException te) {
      throw new LogException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new LogException(ce);
    }
    return al;
  }

  /**
   * 根据ID查询指定的操作记录
   * @param logId String
   * @return ArrayList
   * @throws LogException
   */
  public ArrayList getLogByID(String logId) throws LogException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM V_ADM_LOG ");
    sb.append(" WHERE 1 = 1 ");
    // A null or empty logId adds no condition, so every log row is returned.
    if ( (logId != null) && (!logId.equals(""))) {
      sb.append(" AND LOGID = '");
      sb.append(logId.replace("'", "''"));
      sb.append("'");
    }
    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (LogDAOException te) {
      throw new LogException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new LogException(ce);
    }
    return al;
  }

  /**
   * 统计符合条件的所有操作记录。
   */
  public ArrayList getAllLogCount(String logLevel) throws LogException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    // The query returns one count; a null or empty logLevel counts all rows.
    sb.append(" select count(logid) from V_ADM_LOG ");
    sb.append(" WHERE 1 = 1 ");
    if ( (logLevel != null) && (!logLevel.equals(""))) {
      sb.append(" AND LOG_LEVEL = '");
      sb.append(logLevel.replace("'", "''"));
      sb.append("'");
    }
    try {
      al = getDAO().simplexResult(sb.toString());
    }
    catch (LogDAOException te) {
      throw new LogException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new LogException(ce);
    }
    return al;
  }
}

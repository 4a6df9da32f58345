/*
 * Reads and writes rows of the APP_MAIL table through JDBC, using the SQL text in
 * MailSQLStatement. The constructor keeps one MailForm whose fields feed the insert, update and
 * delete. The query methods instead build a fresh MailForm, String or String array per row. Every
 * method works through the inherited conn, stmt, result, rsmd and cStmt fields, opening a
 * connection first and closing in a finally block, so calls on one instance share those fields and
 * each must finish before the next starts. An SQLException is wrapped in a MailDAOException whose
 * message holds the SQL text.
 */
package org.solvelor.application.epb.mail.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.mail.bean.MailForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class MailDAO extends AbstractDAO {
  /**
   * Supplies the parameter values for create, store and remove, and is passed to getQuerySQL in
   * runQuerySql.
   */
  private MailForm form = null;

  public MailDAO(MailForm form) throws ConnectionDAOException {
    // Only the reference is kept, so changing the form's fields later changes what the next
    // create, store or remove writes.
    this.form = form;
    getInstance();
    getLogInstance();
  }

  /**
   * Inserts one row from the form's six fields. mailid is not in the column list, so the form's
   * mailid is never written here. The binding order must match the column order in INSERT_MAIL.
   */
  public synchronized void create() throws MailDAOException,
      ConnectionDAOException {
    getConnection();
    try {
      log.info("MailDAO.create().PrepareSQL = " + MailSQLStatement.INSERT_MAIL);
      stmt = conn.prepareStatement(MailSQLStatement.INSERT_MAIL);
      stmt.setString(1, form.getGentime());
      stmt.setString(2, form.getMailcontext());
      stmt.setString(3, form.getMailtitle());
      stmt.setString(4, form.getMsgid());
      stmt.setString(5, form.getRcvusermailaddr());
      stmt.setString(6, form.getSndusermailaddr());
      stmt.executeUpdate();
    } catch (SQLException se) {
      throw new MailDAOException("[异常分析] 当调用MailDAO.insert()时发生异常:\n"
          + "[异常分析] 当前SQL语句为:[" + MailSQLStatement.INSERT_MAIL + "]\n"
          + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
          + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * Updates the row whose mailid equals the form's mailid, bound seventh after the same six fields
   * create writes. If no row matches, executeUpdate changes nothing and no error is raised.
   */
  public void store() throws MailDAOException, ConnectionDAOException {
    getConnection();
    try {
      log.info("MailDAO.store().PrepareSQL = " + MailSQLStatement.UPDATE_MAIL);
      stmt = conn.prepareStatement(MailSQLStatement.UPDATE_MAIL);
      stmt.setString(1, form.getGentime());
      stmt.setString(2, form.getMailcontext());
      stmt.setString(3, form.getMailtitle());
      stmt.setString(4, form.getMsgid());
      stmt.setString(5, form.getRcvusermailaddr());
      stmt.setString(6, form.getSndusermailaddr());
      stmt.setString(7, form.getMailid());
      stmt.executeUpdate();
    } catch (SQLException se) {
      throw new MailDAOException("[异常分析] 当调用MailDAO.store()时发生异常:\n"
          + "[异常分析] 当前SQL语句为:[" + MailSQLStatement.UPDATE_MAIL + "]\n"
          + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
          + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * Deletes the rows whose mailid is in the form's comma-separated mailid list, with one
   * placeholder per entry. For "3, 7" the SQL becomes DELETE_MAIL plus " WHERE mailid IN (?,?)",
   * with "3" and "7" bound after trimming.
   */
  public void remove() throws MailDAOException, ConnectionDAOException {
    getConnection();
    try {
      String mailid = form.getMailid();
      // A null mailid still yields one placeholder, bound to null; mailid IN (NULL) matches no
      // row, so nothing is deleted.
      String[] ids = mailid == null ? new String[] { null } : mailid.split(",");
      StringBuffer condition = new StringBuffer();
      condition.append(" WHERE");
      condition.append(" mailid IN (");
      for (int i = 0; i < ids.length; i++) {
        if (i > 0) {
          condition.append(",");
        }
        condition.append("?");
      }
      condition.append(")");
      log.info("MailDAO.remove().PrepareSQL = "
          + MailSQLStatement.DELETE_MAIL + condition.toString());
      stmt = conn.prepareStatement(MailSQLStatement.DELETE_MAIL
          + condition.toString());
      for (int i = 0; i < ids.length; i++) {
        stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
      }
      stmt.executeUpdate();
    } catch (SQLException se) {
      throw new MailDAOException("[异常分析] 当调用MailDAO.remove()时发生异常:\n"
          + "[异常分析] 当前SQL语句为:[" + MailSQLStatement.DELETE_MAIL + "]\n"
          + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
          + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * Goes through runQuerySql, so the text actually run is what getQuerySQL makes of
   * SELECT_ALL_MAIL and the held form.
   */
  public ArrayList getAllMail() throws MailDAOException,
      ConnectionDAOException {
    return runQuerySql(MailSQLStatement.SELECT_ALL_MAIL);
  }

  /**
   * Returns the rows matching id, each copied into a new MailForm, or an empty list when none
   * match. The local form in the loop shadows the field, so the held form is left untouched.
   */
  public ArrayList getMailById(String id) throws MailDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("MailDAO.getMailById().PrepareSQL = "
          + MailSQLStatement.SELECT_MAIL_BYID);
      stmt = conn.prepareStatement(MailSQLStatement.SELECT_MAIL_BYID);
      stmt.setString(1, id);
      result = stmt.executeQuery();
      while (result.next()) {
        MailForm form = new MailForm();
        form.setGentime(result.getString("gentime"));
        form.setMailcontext(result.getString("mailcontext"));
        form.setMailtitle(result.getString("mailtitle"));
        form.setMsgid(result.getString("msgid"));
        form.setRcvusermailaddr(result.getString("rcvusermailaddr"));
        form.setSndusermailaddr(result.getString("sndusermailaddr"));
        form.setMailid(result.getString("mailid"));
        al.add(form);
      }
    } catch (SQLException se) {
      throw new MailDAOException(
          "[异常分析] 当调用MailDAO.getMailByID(String id)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:["
              + MailSQLStatement.SELECT_MAIL_BYID + "]\n"
              + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * condition is appended right after "FROM APP_MAIL", so it must begin with a space and its own
   * keyword, as in " WHERE mailid = '5'".
   */
  public ArrayList getMailByCond(String condition) throws MailDAOException,
      ConnectionDAOException {
    return runQuerySql(MailSQLStatement.SELECT_ALL_MAIL + condition);
  }

  public ArrayList runQuerySql(String sql) throws MailDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    // The statement prepared, logged and reported on failure is getQuerySQL's result for sql and
    // the held form, not sql itself.
    String querySQL = getQuerySQL(sql, form);
    try {
      log.info("MailDAO.runQuerySql().PrepareSQL = " + querySQL);
      stmt = conn.prepareStatement(querySQL);
      result = stmt.executeQuery();
      while (result.next()) {
        MailForm form = new MailForm();
        form.setGentime(result.getString("gentime"));
        form.setMailcontext(result.getString("mailcontext"));
        form.setMailtitle(result.getString("mailtitle"));
        form.setMsgid(result.getString("msgid"));
        form.setRcvusermailaddr(result.getString("rcvusermailaddr"));
        form.setSndusermailaddr(result.getString("sndusermailaddr"));
        form.setMailid(result.getString("mailid"));
        al.add(form);
      }
    } catch (SQLException se) {
      throw new MailDAOException(
          "[异常分析] 当调用MailDAO.runQuerySql(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * Runs sql unchanged with no parameters bound and discards the affected-row count.
   */
  public void runUpdateSql(String sql) throws MailDAOException,
      ConnectionDAOException {
    getConnection();
    try {
      log.info("MailDAO.runUpdateSql().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      stmt.executeUpdate();
    } catch (SQLException se) {
      throw new MailDAOException(
          "[异常分析] 当调用MailDAO.runUpdateSql(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * Returns the first column of the last row read, looked up by the column name taken from the
   * statement metadata. If no row comes back, the result stays the empty string.
   */
  public String getCountByCond(String condition) throws MailDAOException,
      ConnectionDAOException {
    getConnection();
    String count = "";
    try {
      log.info("MailDAO.getCountByCond().PrepareSQL = "
          + MailSQLStatement.COUNT_ALL_MAIL + condition);
      stmt = conn.prepareStatement(MailSQLStatement.COUNT_ALL_MAIL + condition);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      while (result.next()) {
        count = result.getString(rsmd.getColumnName(1));
      }
    } catch (SQLException se) {
      throw new MailDAOException(
          "[异常分析] 当调用MailDAO.getCountByCond(String condition)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + MailSQLStatement.COUNT_ALL_MAIL
              + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return count;
  }

  /**
   * Counts using the SQL from getCountSQL. If that SQL is null or empty, the method returns "0"
   * without preparing anything. In that case it closes its own connection, because the finally
   * block below is not reached.
   */
  public String getCount() throws MailDAOException, ConnectionDAOException {
    getConnection();
    String count = "0";
    String countSQL = getCountSQL();
    if (countSQL == null || countSQL.equals("")) {
      closeConnection();
      return count;
    }

    try {
      log.info("MailDAO.getCount().PrepareSQL = " + countSQL);
      stmt = conn.prepareStatement(countSQL);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      while (result.next()) {
        count = result.getString(rsmd.getColumnName(1));
      }
    } catch (SQLException se) {
      throw new MailDAOException("[异常分析] 当调用MailDAO.getCount()时发生异常:\n"
          + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:"
          + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return count;
  }

  /**
   * Flattens every column of every row into one list in row order: two rows of three columns give
   * six strings, with the first row's three first.
   */
  public ArrayList simplexResult(String sql) throws MailDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("MailDAO.simplexResult().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      while (result.next()) {
        for (int i = 0; i < rsmd.getColumnCount(); i++) {
          al.add(result.getString(i + 1));
        }
      }
    } catch (SQLException se) {
      throw new MailDAOException(
          "[异常分析] 当调用MailDAO.simplexResult(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * Keeps rows apart, adding one String array per row, sized by the column count read once before
   * the loop. Two rows of three columns give a list of two three-element arrays.
   */
  public ArrayList multiResult(String sql) throws MailDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("MailDAO.multiResult().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      int columnCount = rsmd.getColumnCount();
      while (result.next()) {
        String[] bean = new String[columnCount];
        for (int i = 0; i < bean.length; i++) {
          bean[i] = result.getString(i + 1);
        }
        al.add(bean);
      }
    } catch (SQLException se) {
      throw new MailDAOException(
          "[异常分析] 当调用MailDAO.multiResult(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * Calls a stored procedure with all inputs first and all outputs after them, every value passed
   * as a string. For two inputs and one output the call text is "call name(?,?,?)", and the output
   * is read from index 3.
   */
  public String[] callProcedure(String procedureName, String[] inParams,
      int outParamsLength) throws MailDAOException, ConnectionDAOException {
    String[] outParams = new String[outParamsLength];
    StringBuffer prepareName = new StringBuffer();
    prepareName.append("call ");
    prepareName.append(procedureName);
    // The parenthesis opens at the first placeholder and closes at the last, so with no inputs and
    // no outputs the text is just "call name".
    for (int i = 0; i < inParams.length + outParamsLength; i++) {
      if (i == 0) {
        prepareName.append("(");
      }
      prepareName.append("?");
      if (i == inParams.length + outParamsLength - 1) {
        prepareName.append(")");
      } else {
        prepareName.append(",");
      }
    }
    try {
      getConnection();
      log.info("MailDAO.callProcedure().PrepareCall = "
          + prepareName.toString());
      cStmt = conn.prepareCall(prepareName.toString());
      for (int i = 0; i < inParams.length; i++) {
        cStmt.setString(i + 1, inParams[i]);
      }
      for (int i = 0; i < outParamsLength; i++) {
        // Each output slot is registered as VARCHAR before execute, since JDBC can only read back
        // registered out parameters.
        cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
      }
      cStmt.execute();
      for (int i = 0; i < outParamsLength; i++) {
        // A null output becomes an empty string, so after a successful call the returned array
        // holds no nulls.
        outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? ""
            : cStmt.getString(inParams.length + i + 1);
      }
    } catch (SQLException se) {
      throw new MailDAOException(
          "[异常分析] 当调用MailDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeCallableStatement();
      closeConnection();
    }
    return outParams;
  }

}

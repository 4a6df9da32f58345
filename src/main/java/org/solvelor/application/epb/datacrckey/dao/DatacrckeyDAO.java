/*
 * Reads and writes rows of the APP_DATACRCKEY table through JDBC. It uses the SQL texts in
 * DatacrckeySQLStatement and the form passed to the constructor as the source of insert, update
 * and delete parameters. Each public method opens a connection through the inherited
 * getConnection, runs one statement, maps rows into new DatacrckeyForm objects or plain strings,
 * and closes the statement and connection in a finally block. The connection, statement, result
 * set and metadata live in inherited fields shared by all methods, and each call overwrites them.
 * An SQLException is rethrown as DatacrckeyDAOException carrying the statement text, its
 * parameters where known, and the driver message.
 */
package org.solvelor.application.epb.datacrckey.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.datacrckey.bean.DatacrckeyForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class DatacrckeyDAO extends AbstractDAO {
  /**
   * Bean whose getters supply the parameters of create, store and remove, and which runQuerySql
   * passes to getQuerySQL; row mapping builds new local forms and never changes it.
   */
  private DatacrckeyForm form = null;

  /**
   * Keeps the form, then runs the base class's getInstance and getLogInstance before any other
   * method, since every method writes to the inherited log.
   */
  public DatacrckeyDAO(DatacrckeyForm form) throws ConnectionDAOException {
    this.form = form;
    getInstance();
    getLogInstance();
  }

  /**
   * Inserts one row from the form's name and value; the statement does not supply DATACRCKEYID.
   * Only this method is synchronized, so two create calls on one instance cannot overlap.
   */
  public synchronized void create() throws DatacrckeyDAOException,
      ConnectionDAOException {
    // The connection is taken before the try, so a ConnectionDAOException here propagates without
    // reaching the finally cleanup.
    getConnection();
    try {
      log.info("DatacrckeyDAO.create().PrepareSQL = "
          + DatacrckeySQLStatement.INSERT_DATACRCKEY);
      stmt = conn.prepareStatement(DatacrckeySQLStatement.INSERT_DATACRCKEY);
      stmt.setString(1, form.getDatacrckeyName());
      stmt.setString(2, form.getDatacrckeyValue());
      stmt.executeUpdate();

    } catch (SQLException se) {
      // The message holds the statement text, form.toString() as the parameter list and
      // se.toString(); the SQLException object itself is not attached as a cause.
      throw new DatacrckeyDAOException("[异常分析] 当调用DatacrckeyDAO.insert()时发生异常:\n"
          + "[异常分析] 当前SQL语句为:["
          + DatacrckeySQLStatement.INSERT_DATACRCKEY + "]\n"
          + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
          + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      // Runs on success and failure alike, so the statement and connection opened above are
      // released either way.
      closeStatement();
      closeConnection();
    }
  }

  /**
   * Updates the row whose DATACRCKEYID equals the form's id; binding name, value, id as 1, 2, 3
   * matches the placeholder order in UPDATE_DATACRCKEY. An id with no matching row changes nothing
   * and raises no error, since the update count is ignored.
   */
  public void store() throws DatacrckeyDAOException, ConnectionDAOException {
    getConnection();
    try {
      log.info("DatacrckeyDAO.store().PrepareSQL = "
          + DatacrckeySQLStatement.UPDATE_DATACRCKEY);
      stmt = conn.prepareStatement(DatacrckeySQLStatement.UPDATE_DATACRCKEY);
      stmt.setString(1, form.getDatacrckeyName());
      stmt.setString(2, form.getDatacrckeyValue());
      stmt.setString(3, form.getDatacrckeyId());
      stmt.executeUpdate();

    } catch (SQLException se) {
      throw new DatacrckeyDAOException("[异常分析] 当调用DatacrckeyDAO.store()时发生异常:\n"
          + "[异常分析] 当前SQL语句为:["
          + DatacrckeySQLStatement.UPDATE_DATACRCKEY + "]\n"
          + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
          + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * Deletes the row whose DATACRCKEYID equals the form's id. The condition buffer stays empty, so
   * the prepared text is exactly DELETE_DATACRCKEY with its one placeholder.
   */
  public void remove() throws DatacrckeyDAOException, ConnectionDAOException {
    getConnection();
    try {
      StringBuffer condition = new StringBuffer();

      log.info("DatacrckeyDAO.remove().PrepareSQL = "
          + DatacrckeySQLStatement.DELETE_DATACRCKEY + condition.toString());
      stmt = conn.prepareStatement(DatacrckeySQLStatement.DELETE_DATACRCKEY
          + condition.toString());
      stmt.setString(1, form.getDatacrckeyId());
      stmt.executeUpdate();

    } catch (SQLException se) {
      throw new DatacrckeyDAOException("[异常分析] 当调用DatacrckeyDAO.remove()时发生异常:\n"
          + "[异常分析] 当前SQL语句为:["
          + DatacrckeySQLStatement.DELETE_DATACRCKEY + "]\n"
          + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
          + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * Sends the plain SELECT through runQuerySql, so even this unfiltered query passes through
   * getQuerySQL with this DAO's form.
   */
  public ArrayList getAllDatacrckey() throws DatacrckeyDAOException,
      ConnectionDAOException {

    return runQuerySql(DatacrckeySQLStatement.SELECT_ALL_DATACRCKEY);
  }

  /**
   * Binds id to the single placeholder and maps each matching row into a new form; an id that
   * matches nothing yields an empty list, not null.
   */
  public ArrayList getDatacrckeyById(String id) throws DatacrckeyDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("DatacrckeyDAO.getDatacrckeyById().PrepareSQL = "
          + DatacrckeySQLStatement.SELECT_DATACRCKEY_BYID);
      stmt = conn.prepareStatement(DatacrckeySQLStatement.SELECT_DATACRCKEY_BYID);
      stmt.setString(1, id);

      result = stmt.executeQuery();
      while (result.next()) {
        // This local form shadows the field, so the DAO's own form is left untouched.
        DatacrckeyForm form = new DatacrckeyForm();
        form.setDatacrckeyId(result.getString("DATACRCKEYID"));
        form.setDatacrckeyName(result.getString("DATACRCKEYNAME"));
        form.setDatacrckeyValue(result.getString("DATACRCKEYVALUE"));
        al.add(form);
      }
    } catch (SQLException se) {
      throw new DatacrckeyDAOException(
          "[异常分析] 当调用DatacrckeyDAO.getDatacrckeyByID(String id)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:["
              + DatacrckeySQLStatement.SELECT_DATACRCKEY_BYID + "]\n"
              + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      // The result set, statement and connection are closed in the reverse of the order they were
      // opened.
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * The condition is appended verbatim after SELECT_ALL_DATACRCKEY, whose trailing space lets text
   * such as WHERE DATACRCKEYNAME = 'a' follow directly; it is not bound as a parameter.
   */
  public ArrayList getDatacrckeyByCond(String condition)
      throws DatacrckeyDAOException, ConnectionDAOException {

    return runQuerySql(DatacrckeySQLStatement.SELECT_ALL_DATACRCKEY
        + condition);
  }

  /**
   * Common path for the list queries. The SQL first passes through the inherited getQuerySQL with
   * this DAO's form, then each row is read by the column names DATACRCKEYID, DATACRCKEYNAME and
   * DATACRCKEYVALUE, so the query must return those columns.
   */
  public ArrayList runQuerySql(String sql) throws DatacrckeyDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    // 根据查询条件的不同而获取SQL
    String querySQL = getQuerySQL(sql, this.form);
    try {
      // The text logged, prepared and reported on failure is querySQL, not the sql argument.
      log.info("DatacrckeyDAO.runQuerySql().PrepareSQL = " + querySQL);
      stmt = conn.prepareStatement(querySQL);

      result = stmt.executeQuery();
      while (result.next()) {
        DatacrckeyForm form = new DatacrckeyForm();
        form.setDatacrckeyId(result.getString("DATACRCKEYID"));
        form.setDatacrckeyName(result.getString("DATACRCKEYNAME"));
        form.setDatacrckeyValue(result.getString("DATACRCKEYVALUE"));
        al.add(form);
      }

    } catch (SQLException se) {
      throw new DatacrckeyDAOException(
          "[异常分析] 当调用DatacrckeyDAO.runQuerySql(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * Prepares and executes the statement text as given, binding no parameters and returning no row
   * count.
   */
  public void runUpdateSql(String sql) throws DatacrckeyDAOException,
      ConnectionDAOException {
    getConnection();

    try {
      log.info("DatacrckeyDAO.runUpdateSql().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);

      stmt.executeUpdate();

    } catch (SQLException se) {
      throw new DatacrckeyDAOException(
          "[异常分析] 当调用DatacrckeyDAO.runUpdateSql(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * Prefixes the condition with COUNT_ALL_DATACRCKEY and reads the first column as a string. The
   * count stays "" if no row comes back; with several rows, for example under a GROUP BY
   * condition, the last row's value is returned.
   */
  public String getCountByCond(String condition) throws DatacrckeyDAOException,
      ConnectionDAOException {
    getConnection();
    String count = "";
    try {
      log.info("DatacrckeyDAO.getCountByCond().PrepareSQL = "
          + DatacrckeySQLStatement.COUNT_ALL_DATACRCKEY + condition);
      stmt = conn.prepareStatement(DatacrckeySQLStatement.COUNT_ALL_DATACRCKEY
          + condition);

      result = stmt.executeQuery();
      // The column is looked up by its metadata name, so the code does not depend on how the
      // database labels COUNT(*).
      rsmd = stmt.getMetaData();
      while (result.next()) {
        count = result.getString(rsmd.getColumnName(1));
      }
    } catch (SQLException se) {
      throw new DatacrckeyDAOException(
          "[异常分析] 当调用DatacrckeyDAO.getCountByCond(String condition)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:["
              + DatacrckeySQLStatement.COUNT_ALL_DATACRCKEY + condition + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return count;
  }

  /**
   * Counts with the SQL returned by the inherited getCountSQL. When that is null or empty, no
   * query runs, the connection is closed and "0" is returned.
   */
  public String getCount() throws DatacrckeyDAOException,
      ConnectionDAOException {
    getConnection();
    String count = "0";
    // 根据查询条件的不同而获取SQL
    String countSQL = getCountSQL();
    if (countSQL != null && !countSQL.equals("")) {
      try {
        log.info("DatacrckeyDAO.getCount().PrepareSQL = " + countSQL);
        stmt = conn.prepareStatement(countSQL);

        result = stmt.executeQuery();
        rsmd = stmt.getMetaData();
        while (result.next()) {
          count = result.getString(rsmd.getColumnName(1));
        }
      } catch (SQLException se) {
        throw new DatacrckeyDAOException(
            "[异常分析] 当调用DatacrckeyDAO.getCount()时发生异常:\n"
                + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:"
                + se.toString());
      } finally {
        closeStatement();
        closeConnection();
      }
    } else {
      // The connection was opened before the check, so this path must close it too.
      closeConnection();
    }
    return count;
  }
  
  /** 
   * 执行单列多行查询,只适合查询单列结果
   * @param sql  查询的SQL
   *
   */
  public ArrayList simplexResult(String sql) throws DatacrckeyDAOException,
      ConnectionDAOException {
    // Statement and connection are closed in the finally block whether the query succeeds or
    // fails.
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("DatacrckeyDAO.simplexResult().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);

      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      while (result.next()) {
        // Every column of every row goes into one flat list. Two rows of two columns give four
        // strings in row order, so only a single-column query yields one entry per row.
        for (int i = 0; i < rsmd.getColumnCount(); i++) {
          al.add(result.getString(i + 1));
        }
      }
    } catch (SQLException se) {
      throw new DatacrckeyDAOException(
          "[异常分析] 当调用DatacrckeyDAO.simplexResult(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return al;
  }
  
  /** 
   * 执行多行多列查询,每行结果为一个字符串数组
   * @param sql  查询的SQL
   *
   */
  public ArrayList multiResult(String sql) throws DatacrckeyDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("DatacrckeyDAO.multiResult().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);

      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      // The column count is read once. Each row becomes a new String array of that length, so
      // three rows of two columns give a list of three String[2].
      int columnCount = rsmd.getColumnCount();
      while (result.next()) {
    	  String[] bean = new String[columnCount];
    	  for (int i = 0; i < columnCount; i++) {    
    		  bean[i] = result.getString(i + 1);
          }
    	  al.add(bean);
      }
    } catch (SQLException se) {
      throw new DatacrckeyDAOException(
          "[异常分析] 当调用DatacrckeyDAO.multiResult(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return al;
  }
  
  /** 
   * 执行存储过程
   * @param procedureName  过程名称
   * @param inParams       输入参数
   * @param outParamsLength   输出参数长度
   * @return outParams     输出参数
   * @throws DatacrckeyDAOException
   * @throws ConnectionDAOException
   */
  public String[] callProcedure(String procedureName, String[] inParams, 
                              int outParamsLength) 
                   throws DatacrckeyDAOException,
                          ConnectionDAOException {
    
    // Output values are returned in this array in parameter order. Its length sets how many
    // placeholders follow the inputs.
    String outParams[] = new String[outParamsLength];
    StringBuffer prepareName = new StringBuffer();
    prepareName.append("call ");
    prepareName.append(procedureName);
    // Builds one ? per parameter, inputs first and then outputs. With two inputs and one output
    // the text is call procedureName(?,?,?); with no parameters at all the loop never runs and the
    // text has no parentheses.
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
      // Unlike the other methods, getConnection is inside the try here, so the finally cleanup
      // also runs if obtaining the connection fails.
      getConnection();
      log.info("DatacrckeyDAO.callProcedure().PrepareCall = "
          + prepareName.toString());
      
      cStmt = conn.prepareCall(prepareName.toString());

      // Inputs bind as strings to indices 1 through inParams.length.
      for (int i = 0; i < inParams.length; i++) {
        cStmt.setString(i + 1, inParams[i]);
      }

      for (int i = 0; i < outParamsLength; i++) {
        // Outputs take the indices right after the inputs, all registered as VARCHAR; with two
        // inputs, the first output is index 3.
        cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
      }

      cStmt.execute();

      for (int i = 0; i < outParamsLength; i++) {
        // A null output is stored as an empty string, so the returned array holds no null entries.
        outParams[i] = (cStmt.getString((inParams.length + i + 1)) == null)
                        ? ""
                        : cStmt.getString((inParams.length + i + 1));
      }
    } catch (SQLException se) {
      throw new DatacrckeyDAOException(
          "[异常分析] 当调用DatacrckeyDAO.callProcedure(String procedureName,"
              + "String[] inParams,String[] outParams)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeCallableStatement();
      closeConnection();
    }

    return outParams;
  }
}

/*
 * Runs insert, update, delete and list-all statements against the key-generator table using only
 * the table name carried by its form, plus two generic helpers: simplexResult returns the first
 * row of any query as strings, and callProcedure calls a stored procedure with string inputs and
 * VARCHAR outputs. Each method takes a connection, keeps its statement and result set in inherited
 * fields shared by all methods, and closes them in finally. SQL failures are rethrown as
 * PkGeneraterDAOException whose message carries the statement text and, for writes, the form's
 * toString.
 */
package org.solvelor.application.console.pkgenerater.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.pkgenerater.bean.PkGeneraterForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Data access of APP_PKGENERATER, and the key queries and procedure calls of PkGenerater.
 * The UPDATE and DELETE statements end in WHERE; the
 * only key the form carries, tableName, is appended as a parameter.
 */
public class PkGeneraterDAO extends AbstractDAO {
  /**
   * Read by create, store and remove for the table name; the query method builds its own forms and
   * does not change this one.
   */
  private PkGeneraterForm form = null;

  //Stores the condition appended to the statements that end in WHERE
  private static final String TABLENAME_COND = "tableName = ?";

  /**
   * Both inherited setup calls run once here, before any method calls getConnection or logs; if
   * either throws ConnectionDAOException the DAO is never constructed.
   */
  public PkGeneraterDAO(PkGeneraterForm form) throws ConnectionDAOException {
    this.form = form;
    getInstance();
    getLogInstance();
  }

  public synchronized void create() throws PkGeneraterDAOException, ConnectionDAOException {
    // Taken before the try, so a ConnectionDAOException here reaches the caller directly and the
    // finally block that closes statement and connection is skipped.
    getConnection();

    try {
      log.info("PkGeneraterDAO.create().PrepareSQL = " + PkGeneraterSQLStatement.INSERT_PKGENERATER);
      stmt = conn.prepareStatement(PkGeneraterSQLStatement.INSERT_PKGENERATER);
      stmt.setString(1, form.getTableName());

      stmt.executeUpdate();
    } catch(SQLException se) {
      throw new PkGeneraterDAOException("[异常分析] 当调用PkGeneraterDAO.insert()时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + PkGeneraterSQLStatement.INSERT_PKGENERATER + "]\n" +
                                    "[异常分析] 当前SQL参数为:[\n" +
                                    form.toString() + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  public void store() throws PkGeneraterDAOException, ConnectionDAOException {
    getConnection();
    // The key condition is appended to the update text, so its placeholder comes last; as bound
    // here that is placeholder 2, after the one in the update text itself.
    String sql = PkGeneraterSQLStatement.UPDATE_PKGENERATER + TABLENAME_COND;

    try {
      log.info("PkGeneraterDAO.store().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, form.getTableName());
      // The second placeholder, from the appended condition, receives the same table name as the
      // first.
      stmt.setString(2, form.getTableName());

      stmt.executeUpdate();
    } catch(SQLException se) {
      throw new PkGeneraterDAOException("[异常分析] 当调用PkGeneraterDAO.store()时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                    "[异常分析] 当前SQL参数为:[\n" +
                                    form.toString() + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  public void remove() throws PkGeneraterDAOException, ConnectionDAOException {
    getConnection();
    // With the condition appended, the delete's only placeholder is the table name bound below.
    String sql = PkGeneraterSQLStatement.DELETE_PKGENERATER + TABLENAME_COND;

    try {
      log.info("PkGeneraterDAO.remove().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, form.getTableName());

      stmt.executeUpdate();
    } catch(SQLException se) {
      throw new PkGeneraterDAOException("[异常分析] 当调用PkGeneraterDAO.remove()时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                    "[异常分析] 当前SQL参数为:[\n" +
                                    form.toString() + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  public ArrayList getAllPkGenerater() throws PkGeneraterDAOException, ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();

    try {
      log.info("PkGeneraterDAO.getAllPkGenerater().PrepareSQL = " + PkGeneraterSQLStatement.SELECT_ALL_PKGENERATER);
      stmt = conn.prepareStatement(PkGeneraterSQLStatement.SELECT_ALL_PKGENERATER);
      result = stmt.executeQuery();

      while (result.next()) {
        // A new form per row shadows the field, so the DAO's own form is not changed and each list
        // element is a distinct object.
        PkGeneraterForm form = new PkGeneraterForm();

        form.setTableName(result.getString("tableName"));

        al.add(form);
      }
    } catch(SQLException se) {
      throw new PkGeneraterDAOException("[异常分析] 当调用PkGeneraterDAO.getAllPkGenerater()时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + PkGeneraterSQLStatement.SELECT_ALL_PKGENERATER + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }

    // An empty table gives an empty list, not null.
    return al;
  }

  /**
   * Returns the first row's columns as strings in column order and ignores any later rows; a query
   * with no rows yields an empty list. Example: a first row of 7 and abc in two columns gives the
   * list 7, abc.
   */
  public ArrayList simplexResult(String sql) throws PkGeneraterDAOException, ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();

    try {
      log.info("PkGeneraterDAO.simplexResult().PrepareSQL = " + sql );
      stmt = conn.prepareStatement(sql);

      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      if (result.next()) {
        // JDBC columns are numbered from 1, so loop index i reads column i+1.
        for(int i=0; i<rsmd.getColumnCount(); i++)
          al.add(result.getString(i+1));
      }
    } catch(SQLException se) {
      throw new PkGeneraterDAOException("[异常分析] 当调用PkGeneraterDAO.simplexResult(String sql)时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * Returns one string per out parameter, in the order they follow the in parameters; the array is
   * returned only if the call succeeds.
   */
  public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws PkGeneraterDAOException, ConnectionDAOException {
    String[] outParams = new String[outParamsLength];
    StringBuffer prepareName = new StringBuffer();
    prepareName.append("call ");
    prepareName.append(procedureName);
    // Builds one ? per parameter between parentheses. Example: procedure P with two in values and
    // one out gives call P(?,?,?); with no parameters at all the loop does not run and the text is
    // just call P.
    for(int i=0; i<inParams.length + outParamsLength; i++) {
      if(i == 0)
        prepareName.append("(");
      prepareName.append("?");
      if(i == inParams.length + outParamsLength - 1)
        prepareName.append(")");
      else
        prepareName.append(",");
    }

    try {
      // Here the connection is taken inside the try, so even if getConnection throws, the finally
      // still runs its close calls before the exception leaves.
      getConnection();
      log.info("PkGeneraterDAO.callProcedure().PrepareCall = " + prepareName.toString());
      cStmt = conn.prepareCall(prepareName.toString());
      for (int i = 0; i < inParams.length; i++)
        cStmt.setString(i+1, inParams[i]);

      // Out parameters take the positions after the inputs: with two inputs, the first output is
      // position 3, registered as VARCHAR.
      for (int i = 0; i < outParamsLength; i++)
        cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);

      cStmt.execute();
      // A null output is stored as an empty string, so no element of the result is null.
      for (int i = 0; i < outParamsLength; i++)
        outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1));
    } catch(SQLException se) {
      throw new PkGeneraterDAOException("[异常分析] 当调用PkGeneraterDAO.callProcedure(String procedureName,String[] inParams,int outParamsLength)时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeCallableStatement();
      closeConnection();
    }
    return outParams;
  }

}

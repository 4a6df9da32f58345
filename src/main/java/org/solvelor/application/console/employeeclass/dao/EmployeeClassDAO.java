/*
 * Reads and writes links between an employee and a class detail, stored in table adm_emp_classdtl
 * and read back through view v_adm_emp_classdtl. The constructor keeps a form whose empid and
 * classdtlid supply the key values for create, store and remove, and the second parameter of
 * getEmployeeClassByID. Every method follows the same path: get a connection, prepare a statement
 * into the inherited conn, stmt and result fields, run it, then close in finally. Queries copy
 * each row into a new EmployeeClassForm and return the forms as a list. Any SQLException is
 * rethrown as EmployeeClassDAOException with the SQL text in the message.
 */
package org.solvelor.application.console.employeeclass.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.employeeclass.bean.EmployeeClassForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * Title:EmployeeClassDAO
 * </p>
 *  <p>
 * DESCRIPTION: 员工分类DAO类
 * </p>
 */


public class EmployeeClassDAO
    extends AbstractDAO {
  /**
   * Held by reference, so values the caller sets on this form after construction are the ones read
   * when a method runs.
   */
  private EmployeeClassForm form = null;

  /**
   *
   * @param form EmployeeClassForm
   * @throws ConnectionDAOException
   */
  public EmployeeClassDAO(EmployeeClassForm form) throws
      ConnectionDAOException {
    this.form = form;
    //初始化类变量
    getInstance();
    // Runs once per instance, before any method; every method then writes its SQL through log.
    getLogInstance();
  }

  /**
   * 创建一条员工分类类别关系信息
   * @throws EmployeeClassDAOException
   * @throws ConnectionDAOException
   */
  public synchronized void create() throws EmployeeClassDAOException,
      ConnectionDAOException {
    // Called before the try, so if it throws ConnectionDAOException the finally block is not
    // reached and there is nothing to close.
    getConnection();
    try {
      // Only the SQL text with its placeholders is logged, not the bound values.
      log.info("EmployeeClassDAO.create().PrepareSQL = " +
               EmployeeClassSQLStatement.INSERT_EMPLOYEECLASS);
      stmt = conn.prepareStatement(EmployeeClassSQLStatement.
                                   INSERT_EMPLOYEECLASS);

      /**
       * 设置参数
       */

      stmt.setString(1, form.getEmpid());
      // Placeholder order follows the INSERT column list: 1 is empid and 2 is classdtlid.
      stmt.setString(2, form.getClassdtlid());

      // The returned row count is discarded; a failed insert is reported only through
      // SQLException.
      stmt.executeUpdate();
    }
    catch (SQLException se) {
      throw new EmployeeClassDAOException(
          "[异常分析] 当调用EmployeeClassDAO.insert()时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + EmployeeClassSQLStatement.INSERT_EMPLOYEECLASS +
          "]\n" +
          "[异常分析] 当前SQL参数为:[\n" +
          form.toString() +
          "]\n" +
          "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      // The statement is closed before its connection; this also runs when the catch block has
      // just thrown.
      closeStatement();
      closeConnection();
    }
  }

  /**
   * 修改一条员工分类类别关系信息
   * @throws EmployeeClassDAOException
   * @throws ConnectionDAOException
   */
  public void store() throws EmployeeClassDAOException, ConnectionDAOException {
    getConnection();
    try {
      log.info("EmployeeClassDAO.store().PrepareSQL = " +
               EmployeeClassSQLStatement.UPDATE_EMPLOYEECLASS);
      stmt = conn.prepareStatement(EmployeeClassSQLStatement.
                                   UPDATE_EMPLOYEECLASS);

      // Positions 1–2 fill the SET clause and 3–4 fill the WHERE clause, all from the same form.
      // With empid "E1" and classdtlid "C1" this becomes SET empid='E1', classdtlid='C1' WHERE
      // empid='E1' AND classdtlid='C1', so the matched row keeps the key it already has.
      stmt.setString(1, form.getEmpid());
      stmt.setString(2, form.getClassdtlid());
      stmt.setString(3, form.getEmpid());
      stmt.setString(4, form.getClassdtlid());

      stmt.executeUpdate();
    }
    catch (SQLException se) {
      throw new EmployeeClassDAOException(
          "[异常分析] 当调用EmployeeClassDAO.store()时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + EmployeeClassSQLStatement.UPDATE_EMPLOYEECLASS +
          "]\n" +
          "[异常分析] 当前SQL参数为:[\n" +
          form.toString() +
          "]\n" +
          "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * 删除一条员工分类信息
   * @throws EmployeeClassDAOException
   * @throws ConnectionDAOException
   */
  public void remove() throws EmployeeClassDAOException, ConnectionDAOException {
    getConnection();
    try {
      log.info("EmployeeClassDAO.remove().PrepareSQL = " +
               EmployeeClassSQLStatement.DELETE_EMPLOYEECLASS);
      stmt = conn.prepareStatement(EmployeeClassSQLStatement.
                                   DELETE_EMPLOYEECLASS);
      // Both key parts are bound, so only the row with this exact empid and classdtlid pair is
      // targeted.
      stmt.setString(1, form.getEmpid());
      stmt.setString(2, form.getClassdtlid());
      // If no row matches, executeUpdate returns 0, which is ignored; that case raises no
      // exception.
      stmt.executeUpdate();
    }
    catch (SQLException se) {
      throw new EmployeeClassDAOException(
          "[异常分析] 当调用EmployeeClassDAO.remove()时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + EmployeeClassSQLStatement.DELETE_EMPLOYEECLASS +
          "]\n" +
          "[异常分析] 当前SQL参数为:[\n" +
          form.toString() +
          "]\n" +
          "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * 返回当前所有员工分类关系类别的集合
   * @throws EmployeeClassDAOException
   * @throws ConnectionDAOException
   * @return ArrayList
   */
  public ArrayList getAllEmployeeClass() throws EmployeeClassDAOException,
      ConnectionDAOException {
    getConnection();

    // Created before the try, so a query with no rows returns this empty list rather than null.
    ArrayList al = new ArrayList();
    try {
      log.info("EmployeeClassDAO.getAllEmployeeClass().PrepareSQL = " +
               EmployeeClassSQLStatement.SELECT_ALL_EMPLOYEECLASS);
      stmt = conn.prepareStatement(EmployeeClassSQLStatement.
                                   SELECT_ALL_EMPLOYEECLASS);
      result = stmt.executeQuery();
      while (result.next()) {
        // This local form shadows the field, so the constructor's form is left unchanged while
        // rows are read.
        EmployeeClassForm form = new EmployeeClassForm();
        form.setEmpid(result.getString("empid"));
        form.setClassdtlid(result.getString("classdtlid"));
        form.setGenderName(result.getString("genderName"));
        form.setOperclassnm(result.getString("operclassnm"));
        form.setOperclasscd(result.getString("operclasscd"));
        // The view column classsortseq is stored through setSortseq; the names differ on purpose
        // and must stay paired.
        form.setSortseq(result.getString("classsortseq"));
        form.setOperclassid(result.getString("operclassid"));
        form.setClassdtlcd(result.getString("classdtlcd"));
        form.setClassdtlname(result.getString("classdtlname"));
        form.setEmptpName(result.getString("emptpName"));
        form.setEmpnm(result.getString("empnm"));
        form.setGender(result.getString("gender"));
        form.setOtel1(result.getString("otel1"));
        form.setOtel2(result.getString("otel2"));
        form.setOemail(result.getString("oemail"));
        form.setPostaddr(result.getString("postaddr"));
        form.setPostcode(result.getString("postcode"));
        form.setFoxno(result.getString("foxno"));
        form.setMobileno(result.getString("mobileno"));
        form.setMsngacctno(result.getString("msngacctno"));
        form.setCacode(result.getString("cacode"));
        form.setEmptpid(result.getString("emptpid"));

        // Rows are added in the order the database returns them; SELECT_ALL_EMPLOYEECLASS has no
        // ORDER BY.
        al.add(form);
      }
    }
    catch (SQLException se) {
      throw new EmployeeClassDAOException(
          "[异常分析] 当调用EmployeeClassDAO.getAllEmployeeClass()时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + EmployeeClassSQLStatement.SELECT_ALL_EMPLOYEECLASS +
          "]\n" +
          "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      // The result set is closed first, then the statement, then the connection, reversing the
      // order they were opened.
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   *根据主键返回一条员工分类类别关系信息
   * @param id String
   * @throws EmployeeClassDAOException
   * @throws ConnectionDAOException
   * @return ArrayList
   */
  public ArrayList getEmployeeClassByID(String id) throws EmployeeClassDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("EmployeeClassDAO.getEmployeeClassByID().PrepareSQL = " +
               EmployeeClassSQLStatement.SELECT_EMPLOYEECLASS_BYID);
      stmt = conn.prepareStatement(EmployeeClassSQLStatement.
                                   SELECT_EMPLOYEECLASS_BYID);
      // The id argument binds only to empid. classdtlid comes from the form passed to the
      // constructor. With id "E1" and a form holding classdtlid "C1", the query matches empid='E1'
      // AND classdtlid='C1'.
      stmt.setString(1, id);
      stmt.setString(2, this.form.getClassdtlid());
      result = stmt.executeQuery();
      while (result.next()) {
        EmployeeClassForm form = new EmployeeClassForm();
        form.setEmpid(result.getString("empid"));
        form.setClassdtlid(result.getString("classdtlid"));
        form.setGenderName(result.getString("genderName"));
        form.setOperclassnm(result.getString("operclassnm"));
        form.setOperclasscd(result.getString("operclasscd"));
        form.setSortseq(result.getString("classsortseq"));
        form.setOperclassid(result.getString("operclassid"));
        form.setClassdtlcd(result.getString("classdtlcd"));
        form.setClassdtlname(result.getString("classdtlname"));
        form.setEmptpName(result.getString("emptpName"));
        form.setEmpnm(result.getString("empnm"));
        form.setGender(result.getString("gender"));
        form.setOtel1(result.getString("otel1"));
        form.setOtel2(result.getString("otel2"));
        form.setOemail(result.getString("oemail"));
        form.setPostaddr(result.getString("postaddr"));
        form.setPostcode(result.getString("postcode"));
        form.setFoxno(result.getString("foxno"));
        form.setMobileno(result.getString("mobileno"));
        form.setMsngacctno(result.getString("msngacctno"));
        form.setCacode(result.getString("cacode"));
        form.setEmptpid(result.getString("emptpid"));

        al.add(form);
      }
    }
    catch (SQLException se) {
      // The message shows only the id argument; the classdtlid bound from the constructor's form
      // is not included.
      throw new EmployeeClassDAOException(
          "[异常分析] 当调用EmployeeClassDAO.getEmployeeClassByID(String id)时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + EmployeeClassSQLStatement.SELECT_EMPLOYEECLASS_BYID +
          "]\n" +
          "[异常分析] 当前SQL参数为:[" + id + "]\n" +
          "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * 根据条件返回员工分类类别关系表中的相关信息集合
   * @param condition String
   * @throws EmployeeClassDAOException
   * @throws ConnectionDAOException
   * @return ArrayList
   */
  public ArrayList getEmployeeClassByCond(String condition) throws
      EmployeeClassDAOException, ConnectionDAOException {
    getConnection();

    ArrayList al = new ArrayList();
    try {
      log.info("EmployeeClassDAO.getEmployeeClassByCond().PrepareSQL = " +
               EmployeeClassSQLStatement.SELECT_ALL_EMPLOYEECLASS + condition);
      // The condition is appended as raw text after the base SELECT, which ends in a space, so it
      // must be a complete clause such as "WHERE empid='E1' ORDER BY classsortseq". An empty
      // string returns every row. Because this is string concatenation, a null condition appends
      // the text "null". No parameters are bound.
      stmt = conn.prepareStatement(EmployeeClassSQLStatement.
                                   SELECT_ALL_EMPLOYEECLASS + condition);
      result = stmt.executeQuery();
      while (result.next()) {
        EmployeeClassForm form = new EmployeeClassForm();
        form.setEmpid(result.getString("empid"));
        form.setClassdtlid(result.getString("classdtlid"));
        form.setGenderName(result.getString("genderName"));
        form.setOperclassnm(result.getString("operclassnm"));
        form.setOperclasscd(result.getString("operclasscd"));
        form.setSortseq(result.getString("classsortseq"));
        form.setOperclassid(result.getString("operclassid"));
        form.setClassdtlcd(result.getString("classdtlcd"));
        form.setClassdtlname(result.getString("classdtlname"));
        form.setEmptpName(result.getString("emptpName"));
        form.setEmpnm(result.getString("empnm"));
        form.setGender(result.getString("gender"));
        form.setOtel1(result.getString("otel1"));
        form.setOtel2(result.getString("otel2"));
        form.setOemail(result.getString("oemail"));
        form.setPostaddr(result.getString("postaddr"));
        form.setPostcode(result.getString("postcode"));
        form.setFoxno(result.getString("foxno"));
        form.setMobileno(result.getString("mobileno"));
        form.setMsngacctno(result.getString("msngacctno"));
        form.setCacode(result.getString("cacode"));
        form.setEmptpid(result.getString("emptpid"));

        al.add(form);
      }
    }
    catch (SQLException se) {
      throw new EmployeeClassDAOException(
          "[异常分析] 当调用EmployeeClassDAO.getEmployeeClassByCond(String condition)时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + EmployeeClassSQLStatement.SELECT_ALL_EMPLOYEECLASS +
          condition + "]\n" +
          "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * 按照自定义SQL语句返回对应结果集,查询，列出自定义的sql
   * @param sql String
   * @throws EmployeeClassDAOException
   * @throws ConnectionDAOException
   * @return ArrayList
   */
  public ArrayList runQuerySql(String sql) throws EmployeeClassDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("EmployeeClassDAO.runQuerySql().PrepareSQL = " + sql);
      // The caller's SQL must return every column label read below. A missing label makes
      // getString throw SQLException, which is then wrapped in EmployeeClassDAOException.
      stmt = conn.prepareStatement(sql);

      result = stmt.executeQuery();
      while (result.next()) {
        EmployeeClassForm form = new EmployeeClassForm();
        form.setEmpid(result.getString("empid"));
        form.setClassdtlid(result.getString("classdtlid"));
        form.setGenderName(result.getString("genderName"));
        form.setOperclassnm(result.getString("operclassnm"));
        form.setOperclasscd(result.getString("operclasscd"));
        form.setSortseq(result.getString("classsortseq"));
        form.setOperclassid(result.getString("operclassid"));
        form.setClassdtlcd(result.getString("classdtlcd"));
        form.setClassdtlname(result.getString("classdtlname"));
        form.setEmptpName(result.getString("emptpName"));
        form.setEmpnm(result.getString("empnm"));
        form.setGender(result.getString("gender"));
        form.setOtel1(result.getString("otel1"));
        form.setOtel2(result.getString("otel2"));
        form.setOemail(result.getString("oemail"));
        form.setPostaddr(result.getString("postaddr"));
        form.setPostcode(result.getString("postcode"));
        form.setFoxno(result.getString("foxno"));
        form.setMobileno(result.getString("mobileno"));
        form.setMsngacctno(result.getString("msngacctno"));
        form.setCacode(result.getString("cacode"));
        form.setEmptpid(result.getString("emptpid"));

        al.add(form);
      }
    }
    catch (SQLException se) {
      throw new EmployeeClassDAOException(
          "[异常分析] 当调用EmployeeClassDAO.runQuerySql(String sql)时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
          "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  /**
   * 按照自定义SQL语句执行更新
   * @param sql String
   * @throws EmployeeClassDAOException
   * @throws ConnectionDAOException
   */
  public void runUpdateSql(String sql) throws EmployeeClassDAOException,
      ConnectionDAOException {
    getConnection();

    try {
      log.info("EmployeeClassDAO.runUpdateSql().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);

      // Any statement the database accepts for executeUpdate can be run here; the affected-row
      // count is discarded.
      stmt.executeUpdate();

    }
    catch (SQLException se) {
      throw new EmployeeClassDAOException(
          "[异常分析] 当调用EmployeeClassDAO.runUpdateSql(String sql)时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
          "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      closeStatement();
      closeConnection();
    }

  }

  /**
   * 单值返回，列出返回结果的第一行
   * @param sql String
   * @throws EmployeeClassDAOException
   * @throws ConnectionDAOException
   * @return ArrayList
   */
  public ArrayList simplexResult(String sql) throws EmployeeClassDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("EmployeeClassDAO.simplexResult().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);

      result = stmt.executeQuery();
      // The metadata comes from the prepared statement, and its column count sets how many values
      // are copied from the row.
      rsmd = stmt.getMetaData();
      // Only the first row is read. An empty result gives an empty list. For "SELECT COUNT(*) FROM
      // adm_emp_classdtl" the list holds one string, the count.
      if (result.next()) {
        for (int i = 0; i < rsmd.getColumnCount(); i++) {
          // JDBC columns are numbered from 1, so index i maps to column i + 1. Every value is read
          // as a String whatever its SQL type.
          al.add(result.getString(i + 1));
        }
      }
    }
    catch (SQLException se) {
      throw new EmployeeClassDAOException(
          "[异常分析] 当调用EmployeeClassDAO.simplexResult(String sql)时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
          "[异常分析] 异常信息为:" + se.toString());

    }
    finally {
      // Only the statement and the connection are closed here; this block has no closeResultSet
      // call.
      closeStatement();
      closeConnection();
    }

    return al;

  }

}

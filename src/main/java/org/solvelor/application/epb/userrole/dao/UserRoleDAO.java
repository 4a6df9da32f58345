/*
 * Reads and writes rows of adm_oper_role_pri, which link a role, a role source and an operator,
 * and reads joined details from the view v_adm_oper_role. The UserRoleForm given to the
 * constructor supplies the values bound by the insert, update and delete, two of the three keys
 * for getUserRoleById, and the second argument to getQuerySQL in runQuerySql. Each public method
 * opens a connection with the inherited getConnection, works through the inherited conn, stmt,
 * cStmt, result and rsmd fields, and closes what it used in a finally block. Each SQLException is
 * rethrown as UserRoleDAOException, whose message holds the SQL text and, for the write methods,
 * the form's toString.
 */
package org.solvelor.application.epb.userrole.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.userrole.bean.UserRoleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * One instance serves a single form; the statement and result fields it uses are inherited and are
 * reassigned on every call.
 */
public class UserRoleDAO extends AbstractDAO {

  /**
   * Source of bound parameter values, set once in the constructor; the query methods declare a
   * local form per row that shadows this field.
   */
  private UserRoleForm form = null;

  /**
   * The inherited setup calls run before any data method, so a ConnectionDAOException here means
   * no usable DAO is returned.
   */
  public UserRoleDAO(UserRoleForm form) throws ConnectionDAOException {
    this.form = form;
    getInstance();
    getLogInstance();
  }

  // 插入记录
  public synchronized void create() throws UserRoleDAOException,
      ConnectionDAOException {
    // The connection is opened before the try, so if getConnection throws, the finally block below
    // does not run.
    getConnection();
    try {
      log
          .info("UserRoleDAO.create().PrepareSQL = INSERT INTO adm_oper_role_pri (crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,roleId,rolesourceid,operId) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
      // The eleven placeholders follow the column list in order; the operId column is bound from
      // the form's userId value.
      stmt = conn
          .prepareStatement("INSERT INTO adm_oper_role_pri (crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,roleId,rolesourceid,operId) VALUES (?,?,?,?,?,?,?,?,?,?,?)");

      stmt.setString(1, form.getCrtoperid());
      stmt.setString(2, form.getCrtopernm());
      stmt.setString(3, form.getCrtopersessid());
      stmt.setString(4, form.getCrttime());
      stmt.setString(5, form.getLstchgoperid());
      stmt.setString(6, form.getLstchgopernm());
      stmt.setString(7, form.getLstchgopersessid());
      stmt.setString(8, form.getLstchgtime());
      stmt.setString(9, form.getRoleId());
      stmt.setString(10, form.getRolesourceid());
      stmt.setString(11, form.getUserId());
      stmt.executeUpdate();
    } catch (SQLException se) {
      // The finally block still closes the statement and connection after this exception is
      // thrown.
      throw new UserRoleDAOException(
          "[异常分析] 当调用UserRoleDAO.insert()时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[INSERT INTO adm_oper_role_pri (crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,roleId,rolesourceid,operId) VALUES (?,?,?,?,?,?,?,?,?,?,?)]\n"
              + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  // 更新记录
  public void store() throws UserRoleDAOException, ConnectionDAOException {
    // Updates the single association identified by the form's roleId, rolesourceid and userId,
    // then overwrites every column of that row with the form's values.
    getConnection();
    try {
      log
          .info("UserRoleDAO.store().PrepareSQL = UPDATE adm_oper_role_pri SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,roleId = ? ,rolesourceid = ? ,operId = ? WHERE roleId = ?  AND rolesourceid = ?  AND operId = ? ");
      stmt = conn
          .prepareStatement("UPDATE adm_oper_role_pri SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,roleId = ? ,rolesourceid = ? ,operId = ? WHERE roleId = ?  AND rolesourceid = ?  AND operId = ? ");

      // The three key columns are set to the same values used in the WHERE clause, so the row
      // keeps its keys and only the audit columns change.
      stmt.setString(1, form.getCrtoperid());
      stmt.setString(2, form.getCrtopernm());
      stmt.setString(3, form.getCrtopersessid());
      stmt.setString(4, form.getCrttime());
      stmt.setString(5, form.getLstchgoperid());
      stmt.setString(6, form.getLstchgopernm());
      stmt.setString(7, form.getLstchgopersessid());
      stmt.setString(8, form.getLstchgtime());
      stmt.setString(9, form.getRoleId());
      stmt.setString(10, form.getRolesourceid());
      stmt.setString(11, form.getUserId());

      // where condition
      stmt.setString(12, form.getRoleId());
      stmt.setString(13, form.getRolesourceid());
      stmt.setString(14, form.getUserId());
      stmt.executeUpdate();
    } catch (SQLException se) {
      throw new UserRoleDAOException(
          "[异常分析] 当调用UserRoleDAO.store()时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[UPDATE adm_oper_role_pri SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,roleId = ? ,rolesourceid = ? ,operId = ? WHERE roleId = ?  AND rolesourceid = ?  AND operId = ? ]\n"
              + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  // 删除记录
  public void remove() throws UserRoleDAOException, ConnectionDAOException {
    getConnection();
    try {
      // Builds one IN list per key column from comma-separated form values, so the delete covers
      // every combination. For example roleId "'r1','r2'", rolesourceid "s" and userId "u1,u2"
      // give WHERE roleId IN (?,?) AND rolesourceid IN (?) AND operId IN (?,?), which can match
      // four rows.
      StringBuffer condition = new StringBuffer();
      // A null key yields one null element, so that column still gets a single placeholder, bound
      // to null.
      String[] roleIds = splitInValues(form.getRoleId());
      String[] rolesourceIds = splitInValues(form.getRolesourceid());
      String[] userIds = splitInValues(form.getUserId());

      condition.append(" WHERE");
      condition.append(" roleId IN (");
      appendPlaceholders(condition, roleIds.length);
      condition.append(")");

      condition.append(" AND");
      condition.append(" rolesourceid IN (");
      appendPlaceholders(condition, rolesourceIds.length);
      condition.append(")");

      condition.append(" AND");
      condition.append(" operId IN (");
      appendPlaceholders(condition, userIds.length);
      condition.append(")");

      log.info("UserRoleDAO.remove().PrepareSQL = "
          + "DELETE FROM adm_oper_role_pri" + condition.toString());
      stmt = conn.prepareStatement("DELETE FROM adm_oper_role_pri"
          + condition.toString());

      // The parameter index runs across all three loops in the same order the placeholders were
      // appended: roles, then sources, then operators. Reordering either side misaligns the
      // binding.
      int index = 1;
      for (int i = 0; i < roleIds.length; i++) {
        stmt.setString(index++, roleIds[i]);
      }
      for (int i = 0; i < rolesourceIds.length; i++) {
        stmt.setString(index++, rolesourceIds[i]);
      }
      for (int i = 0; i < userIds.length; i++) {
        stmt.setString(index++, userIds[i]);
      }

      stmt.executeUpdate();
    } catch (SQLException se) {
      // The message holds only the table part of the statement, with the form's values added after
      // it.
      throw new UserRoleDAOException(
          "[异常分析] 当调用UserRoleDAO.remove()时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[DELETE FROM adm_oper_role_pri]\n"
              + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  // 拆分以逗号分隔的值列表
  private static String[] splitInValues(String value) {
    // A null input maps to a one-element array so the caller always appends at least one
    // placeholder for it.
    if (value == null) {
      return new String[] { null };
    }
    // String.split drops trailing empty pieces, so "a," gives ["a"] and "," gives an empty array,
    // while "" gives [""]. A comma inside a quoted value also splits it.
    String[] parts = value.split(",");
    for (int i = 0; i < parts.length; i++) {
      String part = parts[i].trim();
      // Only a piece wrapped in single quotes on both ends is unwrapped, and doubled quotes inside
      // it become one. For example 'O''Brien' becomes O'Brien, and a lone ' is kept because its
      // length is 1.
      if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
        part = part.substring(1, part.length() - 1).replace("''", "'");
      }
      parts[i] = part;
    }
    return parts;
  }

  // 追加参数占位符
  private static void appendPlaceholders(StringBuffer sb, int count) {
    // Appends count question marks separated by commas, e.g. 3 gives "?,?,?"; a count of 0 appends
    // nothing.
    for (int i = 0; i < count; i++) {
      if (i > 0) {
        sb.append(",");
      }
      sb.append("?");
    }
  }

  // 获取所有记录
  public ArrayList getAllUserRole() throws UserRoleDAOException,
      ConnectionDAOException {
    // Selects every row of the view with no WHERE clause, passing the text through runQuerySql,
    // which may rewrite it via getQuerySQL.
    return runQuerySql("SELECT v_adm_oper_role.crtoperid,v_adm_oper_role.crtopernm,v_adm_oper_role.crtopersessid,v_adm_oper_role.crttime,v_adm_oper_role.lstchgoperid,v_adm_oper_role.lstchgopernm,v_adm_oper_role.lstchgopersessid,v_adm_oper_role.lstchgtime,v_adm_oper_role.roleId,v_adm_oper_role.rolesourceid,v_adm_oper_role.operId,v_adm_oper_role.genderName,v_adm_oper_role.operEnabledName,v_adm_oper_role.role_nm,v_adm_oper_role.rolecomm,v_adm_oper_role.role_cd,v_adm_oper_role.roleEnabled,v_adm_oper_role.login_name,v_adm_oper_role.passwd,v_adm_oper_role.operEnabled,v_adm_oper_role.username,v_adm_oper_role.roleEnabledName,v_adm_oper_role.oemail,v_adm_oper_role.gender FROM v_adm_oper_role");
  }

  // 根据主键获取一条记录
  public ArrayList getUserRoleById(String id) throws UserRoleDAOException,
      ConnectionDAOException {
    // Only the first key comes from the id argument. rolesourceid and operId are taken from the
    // constructor's form, so that form must hold them. The result holds one form per matching row
    // and is empty when nothing matches.
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log
          .info("UserRoleDAO.getUserRoleById().PrepareSQL = SELECT crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,roleId,rolesourceid,operId,genderName,operEnabledName,role_nm,rolecomm,role_cd,roleEnabled,login_name,passwd,operEnabled,username,roleEnabledName,oemail,gender FROM v_adm_oper_role WHERE roleId = ?  AND rolesourceid = ?  AND operId = ? ");
      stmt = conn
          .prepareStatement("SELECT crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,roleId,rolesourceid,operId,genderName,operEnabledName,role_nm,rolecomm,role_cd,roleEnabled,login_name,passwd,operEnabled,username,roleEnabledName,oemail,gender FROM v_adm_oper_role WHERE roleId = ?  AND rolesourceid = ?  AND operId = ? ");

      stmt.setString(1, id);
      stmt.setString(2, form.getRolesourceid());
      stmt.setString(3, form.getUserId());
      result = stmt.executeQuery();
      while (result.next()) {
        // Column-to-property mapping: operId goes to userId, login_name to userName, username to
        // realName, role_nm to roleName and role_cd to roleCode. It is identical to the mapping in
        // runQuerySql.
        UserRoleForm form = new UserRoleForm();
        form.setCrtoperid(result.getString("crtoperid"));
        form.setCrtopernm(result.getString("crtopernm"));
        form.setCrtopersessid(result.getString("crtopersessid"));
        form.setCrttime(result.getString("crttime"));
        form.setLstchgoperid(result.getString("lstchgoperid"));
        form.setLstchgopernm(result.getString("lstchgopernm"));
        form.setLstchgopersessid(result.getString("lstchgopersessid"));
        form.setLstchgtime(result.getString("lstchgtime"));
        form.setRoleId(result.getString("roleId"));
        form.setRolesourceid(result.getString("rolesourceid"));
        form.setUserId(result.getString("operId"));
        form.setGenderName(result.getString("genderName"));
        form.setUserEnabledName(result.getString("operEnabledName"));
        form.setRoleName(result.getString("role_nm"));
        form.setRoleComm(result.getString("rolecomm"));
        form.setRoleCode(result.getString("role_cd"));
        form.setRoleEnabled(result.getString("roleEnabled"));
        form.setUserName(result.getString("login_name"));
        form.setPassword(result.getString("passwd"));
        form.setUserEnabled(result.getString("operEnabled"));
        form.setRealName(result.getString("username"));
        form.setRoleEnabledName(result.getString("roleEnabledName"));
        form.setOemail(result.getString("oemail"));
        form.setGender(result.getString("gender"));

        al.add(form);
      }
    } catch (SQLException se) {
      // Only the id argument is reported as a parameter here, though two more values are bound
      // from the form.
      throw new UserRoleDAOException(
          "[异常分析] 当调用UserRoleDAO.getUserRoleByID(String id)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[SELECT crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,roleId,rolesourceid,operId,genderName,operEnabledName,role_nm,rolecomm,role_cd,roleEnabled,login_name,passwd,operEnabled,username,roleEnabledName,oemail,gender FROM v_adm_oper_role WHERE roleId = ?  AND rolesourceid = ?  AND operId = ? ]\n"
              + "[异常分析] 当前SQL参数为:[" + id + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  // 根据Where条件获取记录
  public ArrayList getUserRoleByCond(String condition)
      throws UserRoleDAOException, ConnectionDAOException {
    // The condition is appended directly after the view name, so it must begin with a space, as in
    // " WHERE roleId = 'x'", or be empty to select all rows.
    return runQuerySql("SELECT v_adm_oper_role.crtoperid,v_adm_oper_role.crtopernm,v_adm_oper_role.crtopersessid,v_adm_oper_role.crttime,v_adm_oper_role.lstchgoperid,v_adm_oper_role.lstchgopernm,v_adm_oper_role.lstchgopersessid,v_adm_oper_role.lstchgtime,v_adm_oper_role.roleId,v_adm_oper_role.rolesourceid,v_adm_oper_role.operId,v_adm_oper_role.genderName,v_adm_oper_role.operEnabledName,v_adm_oper_role.role_nm,v_adm_oper_role.rolecomm,v_adm_oper_role.role_cd,v_adm_oper_role.roleEnabled,v_adm_oper_role.login_name,v_adm_oper_role.passwd,v_adm_oper_role.operEnabled,v_adm_oper_role.username,v_adm_oper_role.roleEnabledName,v_adm_oper_role.oemail,v_adm_oper_role.gender FROM v_adm_oper_role"
        + condition);
  }

  // 运行查询语句
  public ArrayList runQuerySql(String sql) throws UserRoleDAOException,
      ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    // The text that is prepared, logged and reported on error is the output of the inherited
    // getQuerySQL applied to the given SQL and this DAO's form. It is computed before the try,
    // outside the exception wrapping.
    String querySQL = getQuerySQL(sql, form);
    try {
      log.info("UserRoleDAO.runQuerySql().PrepareSQL = " + querySQL);
      stmt = conn.prepareStatement(querySQL);
      result = stmt.executeQuery();
      // Each result row becomes a new UserRoleForm, and the list keeps the row order returned by
      // the database.
      while (result.next()) {
        UserRoleForm form = new UserRoleForm();
        form.setCrtoperid(result.getString("crtoperid"));
        form.setCrtopernm(result.getString("crtopernm"));
        form.setCrtopersessid(result.getString("crtopersessid"));
        form.setCrttime(result.getString("crttime"));
        form.setLstchgoperid(result.getString("lstchgoperid"));
        form.setLstchgopernm(result.getString("lstchgopernm"));
        form.setLstchgopersessid(result.getString("lstchgopersessid"));
        form.setLstchgtime(result.getString("lstchgtime"));
        form.setRoleId(result.getString("roleId"));
        form.setRolesourceid(result.getString("rolesourceid"));
        form.setUserId(result.getString("operId"));
        form.setGenderName(result.getString("genderName"));
        form.setUserEnabledName(result.getString("operEnabledName"));
        form.setRoleName(result.getString("role_nm"));
        form.setRoleComm(result.getString("rolecomm"));
        form.setRoleCode(result.getString("role_cd"));
        form.setRoleEnabled(result.getString("roleEnabled"));
        form.setUserName(result.getString("login_name"));
        form.setPassword(result.getString("passwd"));
        form.setUserEnabled(result.getString("operEnabled"));
        form.setRealName(result.getString("username"));
        form.setRoleEnabledName(result.getString("roleEnabledName"));
        form.setOemail(result.getString("oemail"));
        form.setGender(result.getString("gender"));

        al.add(form);
      }
    } catch (SQLException se) {
      throw new UserRoleDAOException(
          "[异常分析] 当调用UserRoleDAO.runQuerySql(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  // 运行更新语句
  public void runUpdateSql(String sql) throws UserRoleDAOException,
      ConnectionDAOException {
    // Executes the given text as is, with no bound parameters.
    getConnection();
    try {
      log.info("UserRoleDAO.runUpdateSql().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      stmt.executeUpdate();
    } catch (SQLException se) {
      throw new UserRoleDAOException(
          "[异常分析] 当调用UserRoleDAO.runUpdateSql(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  // 根据Where条件获取记录数
  public String getCountByCond(String condition) throws UserRoleDAOException,
      ConnectionDAOException {
    getConnection();
    // Stays "" if the query returns no row; getCount below starts from "0" instead.
    String count = "";
    try {
      log.info("UserRoleDAO.getCountByCond().PrepareSQL = "
          + "SELECT COUNT(1) FROM v_adm_oper_role" + condition);
      // Like getUserRoleByCond, the condition must begin with a space and WHERE, or be empty to
      // count every row.
      stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_adm_oper_role"
          + condition);
      result = stmt.executeQuery();
      // The single count column is read by the name the statement metadata reports for column 1.
      // If several rows came back, the last one would win.
      rsmd = stmt.getMetaData();
      while (result.next()) {
        count = result.getString(rsmd.getColumnName(1));
      }
    } catch (SQLException se) {
      throw new UserRoleDAOException(
          "[异常分析] 当调用UserRoleDAO.getCountByCond(String condition)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_adm_oper_role"
              + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return count;
  }

  // 获取总记录数
  public String getCount() throws UserRoleDAOException, ConnectionDAOException {
    getConnection();
    String count = "0";
    // getCountSQL is inherited; when it yields null or an empty string no query runs and "0" is
    // returned.
    String countSQL = getCountSQL();
    if (countSQL != null && !countSQL.equals("")) {
      try {
        log.info("UserRoleDAO.getCount().PrepareSQL = " + countSQL);
        stmt = conn.prepareStatement(countSQL);
        result = stmt.executeQuery();
        rsmd = stmt.getMetaData();
        while (result.next()) {
          count = result.getString(rsmd.getColumnName(1));
        }
      } catch (SQLException se) {
        throw new UserRoleDAOException(
            "[异常分析] 当调用UserRoleDAO.getCount()时发生异常:\n"
                + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
                + "[异常分析] 异常信息为:" + se.toString());
      } finally {
        closeStatement();
        closeConnection();
      }
    } else {
      // The connection opened above is released here because the finally block only covers the
      // query branch.
      closeConnection();
    }
    return count;
  }

  // 根据查询语句返回结果集(ArrayList中只有单维数组)，普通SQL使用
  public ArrayList simplexResult(String sql) throws UserRoleDAOException,
      ConnectionDAOException {
    // Flattens all rows into one list in row-major order, so 2 rows of 3 columns give 6 strings.
    // Callers must divide the list by the column count to recover rows.
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("UserRoleDAO.simplexResult().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      while (result.next()) {
        // JDBC column indexes start at 1, hence i + 1.
        for (int i = 0; i < rsmd.getColumnCount(); i++) {
          al.add(result.getString(i + 1));
        }
      }
    } catch (SQLException se) {
      throw new UserRoleDAOException(
          "[异常分析] 当调用UserRoleDAO.simplexResult(String sql)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
              + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return al;
  }


  // 调用存储过程
  // 根据存储过程名,输入值,输出变量个数返回输出字符串数组(根据输出变量个数)
  public String[] callProcedure(String procedureName, String[] inParams,
      int outParamsLength) throws UserRoleDAOException, ConnectionDAOException {

    // Builds "call name(?,...)" with the input placeholders first and then the outputs. For
    // example procedure p with 2 inputs and 1 output gives "call p(?,?,?)", with inputs at 1 and 2
    // and the output at 3. inParams must not be null because its length is read.
    String[] outParams = new String[outParamsLength];
    StringBuffer prepareName = new StringBuffer();
    prepareName.append("call ");
    prepareName.append(procedureName);

    // With no inputs and no outputs the loop never runs, leaving "call name" without parentheses.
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
      // Unlike the other methods, the connection is opened inside the try, so the finally block
      // closes the callable statement and the connection even if getConnection throws.
      getConnection();
      log.info("UserRoleDAO.callProcedure().PrepareCall = "
          + prepareName.toString());
      cStmt = conn.prepareCall(prepareName.toString());

      // 输入参数设置
      for (int i = 0; i < inParams.length; i++) {
        cStmt.setString(i + 1, inParams[i]);
      }

      // 输出参数注册
      for (int i = 0; i < outParamsLength; i++) {
        // Output positions start right after the last input, and each is registered as VARCHAR.
        cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
      }

      cStmt.execute();

      // 获得存储过程输出参数的值
      for (int i = 0; i < outParamsLength; i++) {
        // A null output value is returned as an empty string, so the array never holds null after
        // a successful call.
        outParams[i] = (cStmt.getString(inParams.length + i + 1) == null) ? ""
            : cStmt.getString(inParams.length + i + 1);
      }
    } catch (SQLException se) {
      throw new UserRoleDAOException(
          "[异常分析] 当调用UserRoleDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
              + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    } finally {
      // The callable statement is held in cStmt rather than stmt, so it has its own close call.
      closeCallableStatement();
      closeConnection();
    }
    return outParams;
  }
}

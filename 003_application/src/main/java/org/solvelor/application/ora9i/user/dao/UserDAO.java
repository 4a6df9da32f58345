/*
 * Reads and writes rows of the dba_users table through JDBC, using the SQL text in
 * UserSQLStatement and the username and default tablespace carried by UserForm. Every method opens
 * a connection with the inherited getConnection, prepares into the inherited stmt field, runs it,
 * and closes the statement and then the connection in a finally block. The conn, stmt and result
 * fields are therefore reused and overwritten by each call. Write methods bind values from the
 * form given to the constructor. The list queries, except simplexResult, turn each row into a new
 * UserForm, and any SQLException is rethrown as UserDAOException with the SQL text in its message.
 */
package org.solvelor.application.ora9i.user.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.user.bean.UserForm;

/**
 * <p>用户表{dba_users}的DAO(Data Access Object)层</p>
*/

public class UserDAO extends AbstractDAO {

  /**
   * Source of the values bound by create, store and remove; set only by the constructor, and
   * shadowed by local forms inside the query methods.
   */
  private UserForm form = null;

  /**
   * A ConnectionDAOException from the base-class setup propagates out of the constructor, so no
   * DAO object is created when it fails.
   */
  public UserDAO(UserForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		this.getLogInstance();
  }

  /**
   * Binds username to the first placeholder and default tablespace to the second, matching the
   * column order of INSERT_USER. The synchronized modifier serializes create calls on this
   * instance only; the other methods are not synchronized and share the same conn and stmt fields.
   */
  public synchronized void create() throws UserDAOException, ConnectionDAOException {
    this.getConnection();
    try {
			log.info("UserDAO.create().PrepareSQL = " + UserSQLStatement.INSERT_USER);
      stmt = conn.prepareStatement(UserSQLStatement.INSERT_USER);
      stmt.setString(1,form.getUsername());
      stmt.setString(2,form.getDefaultTablespace());
      stmt.executeUpdate();
    }
    catch (SQLException se) {
      throw new UserDAOException(
      "[异常分析] 当调用UserDAO.insert()时发生异常:"+
      "\n[异常分析] 当前SQL语句为:["+UserSQLStatement.INSERT_USER+"]"+
      "\n[异常分析] 当前SQL参数为:["+
      "\n"+form.toString()+"]"+
      "\n[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      // Runs on both success and failure; the statement is closed before the connection it belongs
      // to.
      this.closeStatement();
      this.closeConnection();
    }
  }

  /**
   * Binds the same two form values, in the same order, as create does.
   */
  public void store() throws UserDAOException, ConnectionDAOException {
    this.getConnection();
    try {
			log.info("UserDAO.store().PrepareSQL = " + UserSQLStatement.UPDATE_USER);
      stmt = conn.prepareStatement(UserSQLStatement.UPDATE_USER);
      stmt.setString(1,form.getUsername());
      stmt.setString(2,form.getDefaultTablespace());
      stmt.executeUpdate();
    }
    catch (SQLException se) {
      throw new UserDAOException(
      "[异常分析] 当调用UserDAO.store()时发生异常:"+
      "\n[异常分析] 当前SQL语句为:["+UserSQLStatement.UPDATE_USER+"]"+
      "\n[异常分析] 当前SQL参数为:["+
      "\n"+form.toString()+"]"+
      "\n[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      this.closeStatement();
      this.closeConnection();
    }
  }

  public void remove() throws UserDAOException, ConnectionDAOException {
    this.getConnection();
    try {
			log.info("UserDAO.remove().PrepareSQL = " + UserSQLStatement.DELETE_USER + "username = ?");
      // Completes the base text into "DELETE FROM dba_users WHERE username = ?", so every row with
      // the form's username is removed.
      stmt = conn.prepareStatement(UserSQLStatement.DELETE_USER + "username = ?");
      stmt.setString(1,form.getUsername());
      stmt.executeUpdate();
    }
    catch (SQLException se) {
      throw new UserDAOException(
      "[异常分析] 当调用UserDAO.remove()时发生异常:"+
      "\n[异常分析] 当前SQL语句为:["+UserSQLStatement.DELETE_USER+"]"+
      "\n[异常分析] 当前SQL参数为:["+
      "\n"+form.toString()+"]"+
      "\n[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      this.closeStatement();
      this.closeConnection();
    }
  }

  /**
   * Returns an empty list, not null, when the query yields no rows.
   */
  public ArrayList getAllUser() throws UserDAOException, ConnectionDAOException {
    this.getConnection();
    ArrayList al = new ArrayList();
    try {
			log.info("UserDAO.getAllUser().PrepareSQL = " + UserSQLStatement.SELECT_ALL_USER);
      stmt =  conn.prepareStatement(UserSQLStatement.SELECT_ALL_USER);
      result = stmt.executeQuery();
      while (result.next()) {
        // A new form per row keeps list entries independent; this local variable hides the field
        // of the same name.
        UserForm form = new UserForm();
        form.setUsername(result.getString("username"));
        form.setDefaultTablespace(result.getString("default_tablespace"));
        al.add(form);
      }
    }
    catch(SQLException se) {
      throw new UserDAOException(
      "[异常分析] 当调用UserDAO.getAllUser()时发生异常:"+
      "\n[异常分析] 当前SQL语句为:["+UserSQLStatement.SELECT_ALL_USER+"]"+
      "\n[异常分析] 异常信息为:" + se.toString());
    }
    finally {
    	// Closed in reverse order of opening: result set, statement, then connection.
    	this.closeResultSet();
      this.closeStatement();
      this.closeConnection();
    }
    return al;
  }

  /**
   * The id is bound as the first parameter of SELECT_USER_BYID, and every matching row is
   * returned.
   */
  public ArrayList getUserByID(String id) throws UserDAOException, ConnectionDAOException {
    this.getConnection();
    ArrayList al = new ArrayList();
    try {
			log.info("UserDAO.getUserByID().PrepareSQL = " + UserSQLStatement.SELECT_USER_BYID);
      stmt = conn.prepareStatement(UserSQLStatement.SELECT_USER_BYID);
      stmt.setString(1,id);
      result = stmt.executeQuery();
      while (result.next()) {
        UserForm form = new UserForm();
        form.setUsername(result.getString("username"));
        form.setDefaultTablespace(result.getString("default_tablespace"));
        al.add(form);
      }
    }
    catch (SQLException se) {
      throw new UserDAOException(
      "[异常分析] 当调用UserDAO.getUserByID(String id)时发生异常:"+
      "\n[异常分析] 当前SQL语句为:["+UserSQLStatement.SELECT_USER_BYID+"]"+
      "\n[异常分析] 当前SQL参数为:["+id+"]"+
      "\n[异常分析] 异常信息为:" + se.toString());
    }
    finally {
    	this.closeResultSet();
      this.closeStatement();
      this.closeConnection();
    }
    return al;
  }

  public ArrayList getUserByCond(String condition) throws UserDAOException, ConnectionDAOException {
    this.getConnection();
    ArrayList al = new ArrayList();
    try {
			log.info("UserDAO.getUserByCond().PrepareSQL = " + UserSQLStatement.SELECT_ALL_USER + condition);
      // The condition is appended directly after the base text, which ends in a space. For
      // example, "WHERE username = 'SCOTT'" yields "SELECT * FROM  dba_users WHERE username =
      // 'SCOTT'", so the caller supplies the whole clause.
      stmt = conn.prepareStatement(UserSQLStatement.SELECT_ALL_USER+condition);
      result = stmt.executeQuery();
      while (result.next()) {
        UserForm form = new UserForm();
        form.setUsername(result.getString("username"));
        form.setDefaultTablespace(result.getString("default_tablespace"));
        al.add(form);
      }
    }
    catch (SQLException se) {
      throw new UserDAOException(
      "[异常分析] 当调用UserDAO.getUserByCond(String condition)时发生异常:"+
      "\n[异常分析] 当前SQL语句为:["+UserSQLStatement.SELECT_ALL_USER+condition+"]"+
      "\n[异常分析] 异常信息为:" + se.toString());
    }
    finally {
    	this.closeResultSet();
      this.closeStatement();
      this.closeConnection();
    }
    return al;
  }

  /**
   * Any query text works only if its result has username and default_tablespace columns; otherwise
   * getString raises an SQLException, which surfaces as UserDAOException.
   */
  public ArrayList runQuerySql(String sql) throws UserDAOException, ConnectionDAOException {
    this.getConnection();
    ArrayList al = new ArrayList();
    try {
			log.info("UserDAO.runQuerySql().PrepareSQL = " + sql);
      stmt =  conn.prepareStatement(sql);
      result = stmt.executeQuery();
      while (result.next()) {
        UserForm form = new UserForm();
        form.setUsername(result.getString("username"));
        form.setDefaultTablespace(result.getString("default_tablespace"));
        al.add(form);
      }
    }
    catch(SQLException se) {
      throw new UserDAOException(
      "[异常分析] 当调用UserDAO.runQuerySql(String sql)时发生异常:"+
      "\n[异常分析] 当前SQL语句为:["+sql+"]"+
      "\n[异常分析] 异常信息为:" + se.toString());
    }
    finally {
    	this.closeResultSet();
      this.closeStatement();
      this.closeConnection();
    }
    return al;
  }

  /**
   * Executes the statement text as given; the update count returned by executeUpdate is discarded.
   */
  public void runUpdateSql(String sql) throws UserDAOException, ConnectionDAOException {
    this.getConnection();
    try {
			log.info("UserDAO.runUpdateSql().PrepareSQL = " + sql);
      stmt =  conn.prepareStatement(sql);
      stmt.executeUpdate();
    }
    catch(SQLException se) {
      throw new UserDAOException(
      "[异常分析] 当调用UserDAO.runUpdateSql(String sql)时发生异常:"+
      "\n[异常分析] 当前SQL语句为:["+sql+"]"+
      "\n[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      this.closeStatement();
      this.closeConnection();
    }
  }

  /**
   * Returns the values of the first row only, one string per column in column order, or an empty
   * list when there is no row. For "SELECT username, default_tablespace FROM dba_users" the result
   * is the first user's name followed by its tablespace.
   */
  public ArrayList simplexResult(String sql) throws UserDAOException, ConnectionDAOException {
    this.getConnection();
    ArrayList al = new ArrayList();
    try {
			log.info("UserDAO.simplexResult().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      if (result.next()){
        // JDBC column indexes start at 1, hence i+1 when reading the name of column i.
        for (int i=0;i<rsmd.getColumnCount();i++) {
          al.add(result.getString(rsmd.getColumnName(i+1)));
        }
      }
    }
    catch (SQLException se) {
      throw new UserDAOException(
      "[异常分析] 当调用UserDAO.simplexResult(String sql)时发生异常:"+
      "\n[异常分析] 当前SQL语句为:["+sql+"]"+
      "\n[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      this.closeStatement();
      this.closeConnection();
    }
    return al;
  }


}

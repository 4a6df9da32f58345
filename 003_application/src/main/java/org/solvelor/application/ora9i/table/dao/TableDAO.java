/*
 * Reads and writes rows of dba_tables through JDBC, holding one TableForm whose table name, owner
 * and tablespace name feed the insert, update and delete statements. Every method follows the same
 * path: getConnection, prepare a statement into the inherited stmt field, bind and run it, then
 * close in finally. As a result, the shared conn, stmt and result fields hold nothing useful
 * between calls. Query methods turn each row into a new TableForm and return them in an ArrayList,
 * which is empty when no row matches. Any SQLException becomes a TableDAOException whose message
 * repeats the SQL that failed.
 */
package org.solvelor.application.ora9i.table.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.table.bean.TableForm;

public class TableDAO extends AbstractDAO{
  /**
   * Source of the bound values for create, store and remove; the query methods build their own
   * TableForm objects instead.
   */
  private TableForm form = null;
  
  public TableDAO(TableForm form) throws ConnectionDAOException{
    super();
    this.form = form;  
    getInstance();
    getLogInstance();
  }
  
  public synchronized void create() throws TableDAOException,ConnectionDAOException{
   getConnection();
   try{
     log.info("TableDAO.create().PrepareSQL = "+TableSQLStatement.INSERT_TABLE);
     stmt=conn.prepareStatement(TableSQLStatement.INSERT_TABLE);
     // Parameter order matches the INSERT_TABLE column list: table_name, owner, tablespace_name.
     stmt.setString(1, form.getTableName());
     stmt.setString(2, form.getUsername());
     stmt.setString(3, form.getTablespaceName());
     stmt.executeUpdate();
   }
   catch(SQLException se){
    // The SQLException is not chained as a cause; only its toString text goes into the message,
    // alongside the SQL and form.toString() with the bound values.
    throw new TableDAOException("[异常分析] 当调用TableDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+TableSQLStatement.INSERT_TABLE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
   }
   finally{
    // Running in finally releases the statement and connection whether the update succeeds or
    // throws.
    closeStatement();
    closeConnection();       
   } 
  }
  
  
  
  public void store() throws TableDAOException,ConnectionDAOException{
   getConnection();
   try{
     log.info("TableDAO.store().PrepareSQL = "+TableSQLStatement.UPDATE_TABLE);
     stmt=conn.prepareStatement(TableSQLStatement.UPDATE_TABLE);
     // Values fill the SET columns in the order table_name, owner, tablespace_name.
     stmt.setString(1, form.getTableName());
    stmt.setString(2, form.getUsername());
    stmt.setString(3, form.getTablespaceName());
     stmt.executeUpdate();
   }
   catch(SQLException se){
    throw new TableDAOException("[异常分析] 当调用TableDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+TableSQLStatement.UPDATE_TABLE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
   }
   finally{
    closeStatement();
    closeConnection();
   } 
  }
  
  public void remove() throws TableDAOException,ConnectionDAOException{
   getConnection();
   try{
     log.info("TableDAO.remove().PrepareSQL = "+TableSQLStatement.DELETE_TABLE + "owner = ? AND table_name = ?");
     // The owner and table name clause is appended here, so parameter 1 is the username and
     // parameter 2 the table name; swapping the setString calls would match no row.
     stmt=conn.prepareStatement(TableSQLStatement.DELETE_TABLE + "owner = ? AND table_name = ?");
     stmt.setString(1, form.getUsername());
     stmt.setString(2, form.getTableName());
     stmt.executeUpdate();
   }
   catch(SQLException se){
    throw new TableDAOException("[异常分析] 当调用TableDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+TableSQLStatement.DELETE_TABLE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
   }
   finally{
    closeStatement();
    closeConnection();        
   } 
  }
  
  public ArrayList getAllTable() throws TableDAOException,ConnectionDAOException{
   getConnection();
   ArrayList al = new ArrayList();
   try{
     log.info("TableDAO.getAllTable().PrepareSQL = "+TableSQLStatement.SELECT_ALL_TABLE);
     stmt=conn.prepareStatement(TableSQLStatement.SELECT_ALL_TABLE);
     result = stmt.executeQuery();
     while(result.next()){
     	// This local form shadows the field, so each row gets its own TableForm and the instance's
     	// bound form is left untouched.
     	TableForm form = new TableForm();
     	form.setTableName(result.getString("table_name"));
    form.setUsername(result.getString("owner"));
    form.setTablespaceName(result.getString("tablespace_name"));
    al.add(form);
     }
   }
   catch(SQLException se){
    throw new TableDAOException("[异常分析] 当调用TableDAO.getAllTable()时发生异常:\n[异常分析] 当前SQL语句为:["+TableSQLStatement.SELECT_ALL_TABLE+"]\n[异常分析] 异常信息为:"+se.toString());
   }
   finally{
    // Closed in reverse order of opening: result set, statement, then connection.
    closeResultSet();       	
    closeStatement();
    closeConnection();
   } 
   return al;
  }
  
  public ArrayList getTableByID(String id) throws TableDAOException,ConnectionDAOException{
   getConnection();
   ArrayList al = new ArrayList();
   try{
     log.info("TableDAO.getTableByID().PrepareSQL = "+TableSQLStatement.SELECT_TABLE_BYID);
     stmt=conn.prepareStatement(TableSQLStatement.SELECT_TABLE_BYID);
      // id binds the single placeholder of SELECT_TABLE_BYID.
      stmt.setString(1, id);
     result = stmt.executeQuery();
     while(result.next()){
     	TableForm form = new TableForm();
     	form.setTableName(result.getString("table_name"));
    form.setUsername(result.getString("owner"));
    form.setTablespaceName(result.getString("tablespace_name"));
    al.add(form);
     }
   }
   catch(SQLException se){
    throw new TableDAOException("[异常分析] 当调用TableDAO.getTableByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+TableSQLStatement.SELECT_TABLE_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
   }
   finally{
    closeResultSet();       	
    closeStatement();
    closeConnection();
   } 
   return al;
  }

  public ArrayList getTableByCond(String condition) throws TableDAOException,ConnectionDAOException{
   getConnection();
   ArrayList al = new ArrayList();
   try{
     log.info("TableDAO.getTableByCond().PrepareSQL = "+TableSQLStatement.SELECT_ALL_TABLE+condition);
     // condition is concatenated as raw text and must bring its own WHERE keyword, e.g. "WHERE
     // owner = 'SCOTT'" gives SELECT * FROM dba_tables WHERE owner = 'SCOTT'.
     stmt=conn.prepareStatement(TableSQLStatement.SELECT_ALL_TABLE+condition);
     result = stmt.executeQuery();
      while(result.next()){
      	TableForm form = new TableForm();
     	  form.setTableName(result.getString("table_name"));
         form.setUsername(result.getString("owner"));
         form.setTablespaceName(result.getString("tablespace_name"));
         al.add(form);
      }
   }
   catch(SQLException se){
    throw new TableDAOException("[异常分析] 当调用TableDAO.getTableByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+TableSQLStatement.SELECT_ALL_TABLE+condition+"]\n[异常分析] 异常信息为:"+se.toString());
   }
   finally{
    closeResultSet();       	
    closeStatement();
    closeConnection();
   } 
   return al;
  }
  
  public ArrayList runQuerySql(String sql) throws TableDAOException,ConnectionDAOException{
    getConnection();
    ArrayList al = new ArrayList();
    try{
      log.info("TableDAO.runQuerySql().PrepareSQL = "+sql);
      // The caller's query must return table_name, owner and tablespace_name columns; a missing
      // one makes getString throw, which surfaces as TableDAOException.
      stmt=conn.prepareStatement(sql);
      result = stmt.executeQuery();
      while(result.next()){
        TableForm form = new TableForm();
        form.setTableName(result.getString("table_name"));
        form.setUsername(result.getString("owner"));
        form.setTablespaceName(result.getString("tablespace_name"));
        al.add(form);
      }
    }
    catch(SQLException se){
     throw new TableDAOException("[异常分析] 当调用TableDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
    }
    finally{
     closeResultSet();          
     closeStatement();
     closeConnection();
    } 
    return al;
  }
  
  public void runUpdateSql(String sql) throws TableDAOException,ConnectionDAOException{
   getConnection();
   try{
     log.info("TableDAO.runUpdateSql().PrepareSQL = "+sql);
     stmt=conn.prepareStatement(sql);
     // The update count returned by executeUpdate is discarded.
     stmt.executeUpdate();
   }
   catch(SQLException se){
    throw new TableDAOException("[异常分析] 当调用TableDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
   }
   finally{
    closeStatement();
    closeConnection();
   } 
  }
  
  // Returns the column values of the first row only.
  public ArrayList simplexResult(String sql) throws TableDAOException,ConnectionDAOException{
   getConnection();
   ArrayList al = new ArrayList();
   try{
     log.info("TableDAO.simplexResult().PrepareSQL = "+sql);
     stmt=conn.prepareStatement(sql);
      result = stmt.executeQuery();
      // The column count comes from the statement's metadata, and JDBC columns are 1-based, hence
      // i+1. A three-column row therefore yields a list of three strings, and no row yields an
      // empty list.
      rsmd = stmt.getMetaData();
      if(result.next()){
       for(int i = 0 ; i < rsmd.getColumnCount(); i++)
         al.add(result.getString(i+1));
      }
   }
   catch(SQLException se){
    throw new TableDAOException("[异常分析] 当调用TableDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
   }
   finally{
    closeStatement();
    closeConnection();
   }
   return al;
  }
}

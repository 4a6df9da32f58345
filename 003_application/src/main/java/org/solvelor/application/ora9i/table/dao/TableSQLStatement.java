/*
 * Holds the SQL text used against dba_tables; the fragments ending in WHERE expect the caller to
 * append the condition and its placeholders.
 */
package org.solvelor.application.ora9i.table.dao;

public interface TableSQLStatement{
  //Table
  public final static String  INSERT_TABLE              = "INSERT INTO  dba_tables (table_name,owner,tablespace_name) VALUES (?,?,?)";
  public final static String  UPDATE_TABLE              = "UPDATE   dba_tables SET table_name = ? ,owner = ? ,tablespace_name = ? WHERE ";
  public final static String  DELETE_TABLE              = "DELETE FROM  dba_tables  WHERE ";
  /**
   * The trailing space lets getTableByCond append a condition directly.
   */
  public final static String  SELECT_ALL_TABLE          = "SELECT * FROM  dba_tables ";
  public final static String  SELECT_TABLE_BYID         = "SELECT * FROM  dba_tables  WHERE ";
}

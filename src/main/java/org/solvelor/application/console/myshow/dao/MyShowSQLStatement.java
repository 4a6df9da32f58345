/*
 * Holds SQL text with ? placeholders for MyShow rows: writes go to table APP_MYSHOW, while reads
 * go through view V_APP_MYSHOW.
 */
package org.solvelor.application.console.myshow.dao;

public interface MyShowSQLStatement {

  String INSERT_MYSHOW = 
    "INSERT INTO "
    + " APP_MYSHOW (operid,myqryid,holdID,defaultmode)"
    + " VALUES "
    + "(?,?,?,?)";

  /**
   * Takes six parameters: the four new column values, then the current operid and myqryid that
   * locate the row, so the key columns themselves can be changed.
   */
  String UPDATE_MYSHOW = 
    "UPDATE "
    + "  APP_MYSHOW "
    + "SET "
    + "operid = ? ," 
    + "myqryid = ? ," 
    + "holdID = ? ," 
    + "defaultmode = ? " 
    + "WHERE "
    + "operid = ? "+ 
    " AND" +
    " myqryid = ? "; 


  String DELETE_MYSHOW = 
    "DELETE FROM " 
    + " APP_MYSHOW "
    + " WHERE "
    + "operid = ? "
    + " AND"
    + " myqryid = ? "; 


  String SELECT_ALL_MYSHOW = 
    "SELECT * FROM " 
    + " V_APP_MYSHOW "; 

  String SELECT_MYSHOW_BYID = 
    "SELECT * FROM " 
    + " V_APP_MYSHOW "
    + " WHERE "
    + "operid = ? "
    + " AND"
    + " myqryid = ? "; 



}

/*
 * Holds the SQL for code-usage records; its parameters are bound by position.
 */
package org.solvelor.application.console.codeused.dao;

public interface CodeUsedSQLStatement {

  /**
   * Writes go to bas_codeused, while both SELECTs read v_bas_codeused.
   */
  public static final String INSERT_CODEUSED = "INSERT INTO  bas_codeused (category_id,tnm,colnm,operlist) VALUES (?,?,?,?)";

  /**
   * The fifth placeholder, usedid, picks the row; the first four follow INSERT_CODEUSED's column
   * order.
   */
  public static final String UPDATE_CODEUSED = "UPDATE   bas_codeused SET category_id = ? ,tnm = ? ,colnm = ? ,operlist = ? WHERE usedid = ? ";

  public static final String DELETE_CODEUSED = "DELETE FROM  bas_codeused  WHERE usedid = ? ";

  public static final String SELECT_ALL_CODEUSED = "SELECT * FROM  v_bas_codeused ";

  public static final String SELECT_CODEUSED_BYID = "SELECT * FROM  v_bas_codeused  WHERE usedid = ? ";

}

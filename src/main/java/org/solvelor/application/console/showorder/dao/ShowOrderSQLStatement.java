/*
 * SQL text that writes APP_SHOW_ORDER rows and reads them from the v_app_show_order view, keyed by
 * myqryid and colid.
 */
package org.solvelor.application.console.showorder.dao;

public interface ShowOrderSQLStatement {
  public static final String INSERT_SHOWORDER = "INSERT INTO  APP_SHOW_ORDER (myqryid,colid,ordermk,ordermode,orderseq) VALUES (?,?,?,?,?)";
  /**
   * Binds seven values: five new column values, then the old myqryid and colid that find the row.
   */
  public static final String UPDATE_SHOWORDER = "UPDATE   APP_SHOW_ORDER SET myqryid = ? ,colid = ? ,"
              + "ordermk = ? ,ordermode = ? ,orderseq = ? WHERE myqryid = ?  AND colid = ? ";
  public static final String DELETE_SHOWORDER = "DELETE FROM  APP_SHOW_ORDER  WHERE myqryid = ?  AND colid = ? ";
  public static final String SELECT_ALL_SHOWORDER = "SELECT * FROM  v_app_show_order ";
  public static final String SELECT_SHOWORDER_BYID = "SELECT * FROM  v_app_show_order  WHERE myqryid = ?  AND colid = ? ";
}

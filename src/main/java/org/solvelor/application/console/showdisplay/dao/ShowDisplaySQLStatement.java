/*
 * Holds parameterized SQL for APP_SHOW_DISPLAY rows keyed by myqryid and colid; writes target the
 * table, while reads target the view v_app_show_display.
 */
package org.solvelor.application.console.showdisplay.dao;

/**
 * APP_SHOW_DISPLAY 表的 SQL 语句定义。
 */
public interface ShowDisplaySQLStatement {
	String INSERT_SHOWDISPLAY = "INSERT INTO " + " APP_SHOW_DISPLAY"
			+ " (myqryid,colid,dismk,disseq)" + " VALUES (?,?,?,?)";

	/**
	 * Binds six values: the four new column values first, then the old myqryid and colid that
	 * locate the row.
	 */
	String UPDATE_SHOWDISPLAY = "UPDATE " + "  APP_SHOW_DISPLAY" + " SET"
			+ " myqryid = ? ,colid = ? ,dismk = ? ,disseq = ?"
			+ " WHERE myqryid = ?  AND colid = ? ";

	String DELETE_SHOWDISPLAY = "DELETE FROM " + " APP_SHOW_DISPLAY "
			+ " WHERE myqryid = ? " + " AND colid = ? ";

	String SELECT_ALL_SHOWDISPLAY = "SELECT * FROM " + " v_app_show_display ";

	String SELECT_SHOWDISPLAY_BYID = "SELECT * FROM " + " v_app_show_display "
			+ " WHERE myqryid = ? " + " AND colid = ? ";

}

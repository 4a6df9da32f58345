/*
 * SQL text for show-mode records: writes go to the APP_SHOW_MODE table, reads go through the
 * v_app_show_mode view, and every keyed statement matches rows on myqryid.
 */
package org.solvelor.application.console.showmode.dao;

/**
 * SQL STATEMENT
 *
 */

public interface ShowModeSQLStatement {
    /**
     * The twelve placeholders bind in the listed column order, and myqryid is not among the
     * columns written.
     */
    public static final String INSERT_SHOWMODE = "INSERT INTO "+
    									 " APP_SHOW_MODE (modenm,defaultmode,comm,wherestr,displaystr,orderstr,gid,templatemark,publicmark,crterid,crttime,frommyqryid) " +
    									 "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Parameters 1 to 12 follow the insert column order, and parameter 13 is the myqryid of the
     * row to change.
     */
    public static final String UPDATE_SHOWMODE = "UPDATE   APP_SHOW_MODE SET " + 
              "modenm = ? ," +
              "defaultmode = ? ," +
              "comm = ? ," +
              "wherestr = ? ," +
              "displaystr = ? ," +
              "orderstr = ? ," +
              "gid = ? ," +
              "templatemark = ? ," +
              "publicmark = ? ," +
              "crterid = ? ," +
              "crttime = ? ," +
              "frommyqryid = ? " + 
            "WHERE " +
			"myqryid = ? ";

    public static final String DELETE_SHOWMODE = "DELETE FROM  APP_SHOW_MODE  " +
    										 "WHERE " +
    								         "myqryid = ? ";

    public static final String SELECT_ALL_SHOWMODE = "SELECT * FROM  v_app_show_mode ";

    public static final String SELECT_SHOWMODE_BYID = "SELECT * FROM  v_app_show_mode  " +
                             						 "WHERE " +
                             						 "myqryid = ? ";
}

/*
 * Holds SQL text as constants: the insert and update write APP_SHOW_DISPLAY directly, while the
 * reads go through the view v_app_show_display. Placeholders are bound by position, so callers
 * must supply values in the column order written here.
 */
package org.solvelor.application.epb.showdisplay.dao;

/**
 * <p>
 * Title: 操作表Show_Display的SQL语句
 * </p>
 *
 */

public interface ShowDisplaySQLStatement {

    public static final String INSERT_SHOWDISPLAY =
            "INSERT INTO APP_SHOW_DISPLAY (colid,dismk,disseq,myqryid) VALUES" +
           " (?,?,?,?)";

    /**
     * Takes six parameters: the first four are the new values, and the last two are the current
     * colid and myqryid that pick the row, so the key columns can be changed.
     */
    public static final String UPDATE_SHOWDISPLAY =
            "UPDATE APP_SHOW_DISPLAY SET colid = ? ,dismk = ? ,disseq = ? ,myqryid = ? WHERE colid =" +
            " ?  AND myqryid = ? ";

    /**
     * Has no WHERE clause, so on its own it targets every row of the table.
     */
    public static final String DELETE_SHOWDISPLAY = "DELETE FROM APP_SHOW_DISPLAY";

    /**
     * The fragments join with no added spaces, so splits inside names such as gi and d still form
     * gid; it selects the same 17 columns in the same order as the by-id query.
     */
    public static final String SELECT_ALL_SHOWDISPLAY =
            "SELECT v_app_show_display.colid,v_app_show_display.dismk,v_app_show_display." +
            "disseq,v_app_show_display.myqryid,v_app_show_display.qrytp,v_app_show_display.gi" +
            "d,v_app_show_display.colnm,v_app_show_display.collb,v_app_show_display.coldt,v_" +
            "app_show_display.displaymk,v_app_show_display.qrymk,v_app_show_display.sortmk,v_" +
            "app_show_display.comm,v_app_show_display.category_id,v_app_show_display.orderSe" +
            "q,v_app_show_display.pk,v_app_show_display.lov_dtp FROM v_app_show_display";

    public static final String SELECT_SHOWDISPLAY_BYID =
            "SELECT colid,dismk,disseq,myqryid,qrytp,gid,colnm,collb,coldt,displaymk,qrymk," +
            "sortmk,comm,category_id,orderSeq,pk,lov_dtp FROM v_app_show_display WHERE colid " +
            "= ?  AND myqryid = ? ";

    /**
     * Counts all rows of the same view with no filter.
     */
    public static final String COUNT_ALL_SHOWDISPLAY =
            "SELECT COUNT(1) FROM v_app_show_display";

}

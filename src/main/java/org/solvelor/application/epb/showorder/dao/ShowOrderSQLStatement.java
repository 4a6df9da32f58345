/*
 * SQL text for show orders: writes target the APP_SHOW_ORDER table, while reads and counts use the
 * v_app_show_order view, which adds descriptive columns.
 */
package org.solvelor.application.epb.showorder.dao;

public interface ShowOrderSQLStatement
{
    String INSERT_SHOWORDER = "INSERT INTO APP_SHOW_ORDER (colid,myqryid,ordermk,ordermode,orderseq) VALUES (?,?,?,?,?)";
    /**
     * Takes seven parameters: the five new values, then the current colid and myqryid that find
     * the row, so the key itself can change.
     */
    String UPDATE_SHOWORDER = "UPDATE APP_SHOW_ORDER SET colid = ? ,myqryid = ? ,ordermk = ? ,ordermode = ? ,orderseq = ? WHERE colid = ?  AND myqryid = ? ";
    /**
     * With no WHERE clause, this statement as written removes every row.
     */
    String DELETE_SHOWORDER = "DELETE FROM APP_SHOW_ORDER";
    String SELECT_ALL_SHOWORDER = "SELECT v_app_show_order.colid,v_app_show_order.myqryid,v_app_show_order.ordermk,v_app_show_order.ordermode,v_app_show_order.orderseq,v_app_show_order.ordermodeName,v_app_show_order.qrytp,v_app_show_order.gid,v_app_show_order.colnm,v_app_show_order.collb,v_app_show_order.coldt,v_app_show_order.displaymk,v_app_show_order.qrymk,v_app_show_order.sortmk,v_app_show_order.comm,v_app_show_order.category_id,v_app_show_order.pk,v_app_show_order.lov_dtp,v_app_show_order.column_seq FROM v_app_show_order";
    /**
     * Finds one row by the composite key colid and myqryid.
     */
    String SELECT_SHOWORDER_BYID = "SELECT colid,myqryid,ordermk,ordermode,orderseq,ordermodeName,qrytp,gid,colnm,collb,coldt,displaymk,qrymk,sortmk,comm,category_id,pk,lov_dtp,column_seq FROM v_app_show_order WHERE colid = ?  AND myqryid = ? ";
    String COUNT_ALL_SHOWORDER = "SELECT COUNT(1) FROM v_app_show_order";
}

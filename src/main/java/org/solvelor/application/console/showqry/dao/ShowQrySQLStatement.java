/*
 * SQL text for APP_SHOW_QRY rows keyed by myqryid and colid; writes target the table, reads use
 * the v_app_show_qry view.
 */
package org.solvelor.application.console.showqry.dao;

public interface ShowQrySQLStatement {

	public static final String INSERT_SHOWQRY = "INSERT INTO  APP_SHOW_QRY (myqryid,colid,qrytp,qryvalue,qryvalue1) VALUES (?,?,?,?,?)";

	/**
	 * Binds seven values: five new column values, then the current myqryid and colid.
	 */
	public static final String UPDATE_SHOWQRY = "UPDATE   APP_SHOW_QRY SET myqryid = ? ,colid = ? ,qrytp = ? ,qryvalue = ? ,qryvalue1 = ? WHERE myqryid = ?  AND colid = ? ";

	public static final String DELETE_SHOWQRY = "DELETE FROM  APP_SHOW_QRY  WHERE myqryid = ?  AND colid = ? ";

	public static final String SELECT_ALL_SHOWQRY = "SELECT * FROM  v_app_show_qry ";

	public static final String SELECT_SHOWQRY_BYID = "SELECT * FROM  v_app_show_qry  WHERE myqryid = ?  AND colid = ? ";
}

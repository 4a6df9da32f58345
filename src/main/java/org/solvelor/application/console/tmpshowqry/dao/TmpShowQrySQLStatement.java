/*
 * Holds the SQL text for writing TMP_SHOW_QRY rows, each located by tshowmodeid plus colid.
 */
package org.solvelor.application.console.tmpshowqry.dao;

/**
 * 该接口是用于保存与TmpShowQry的数据库相关操作的SQL语句;
 */
public interface TmpShowQrySQLStatement {
	public static final String INSERT_TMPSHOWQRY 
			= "INSERT INTO  TMP_SHOW_QRY (tshowmodeid,colid,qrytp,qryvalue,qryvalue1) VALUES (?,?,?,?,?)";
	 
	/**
	 * Binds seven parameters: the five new values, then the current tshowmodeid and colid, so a
	 * row's key itself can be rewritten.
	 */
	public static final String UPDATE_TMPSHOWQRY 
			= "UPDATE   TMP_SHOW_QRY SET tshowmodeid = ? ,colid = ? ,qrytp = ? ,qryvalue = ? ,qryvalue1 = ? WHERE tshowmodeid = ?  AND colid = ? ";
	
	public static final String DELETE_TMPSHOWQRY 
			= "DELETE FROM  TMP_SHOW_QRY  WHERE tshowmodeid = ?  AND colid = ? ";
	
	/**
	 * Reads query the view v_app_show_qry_tmp, not the table written above.
	 */
	public static final String SELECT_ALL_TMPSHOWQRY 
			= "SELECT * FROM  v_app_show_qry_tmp ";
	
	public static final String SELECT_TMPSHOWQRY_BYID 
			= "SELECT * FROM  v_app_show_qry_tmp  WHERE tshowmodeid = ?  AND colid = ? ";
}

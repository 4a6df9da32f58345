/*
 * Holds the SQL text for TMP_SHOW_QRY as constants with JDBC ? placeholders. Writes go to the
 * TMP_SHOW_QRY table, while every read and the count use the view v_app_show_qry_tmp, which
 * returns the five table columns plus fifteen more fields per row.
 */
package org.solvelor.application.epb.tmpshowqry.dao;

/*--------------------------------------------------------------------------------
 * Description:  
 *   SQL statements for the data table : TMP_SHOW_QRY
 -------------------------------------------------------------------------------*/

public interface TmpShowQrySQLStatement {

 	//SQL statement used in this Class
	String INSERT_TMPSHOWQRY =            
	"INSERT INTO TMP_SHOW_QRY (colid,qrytp,qryvalue,qryvalue1,tshowmodeid) VALUES (?,?,?,?,?)";
	
	/**
	 * Takes seven parameters: the five new column values first, then the current colid and
	 * tshowmodeid that pick the row, so a row's key can itself be changed.
	 */
	String UPDATE_TMPSHOWQRY =           
	"UPDATE TMP_SHOW_QRY SET colid = ? ,qrytp = ? ,qryvalue = ? ,qryvalue1 = ? ,tshowmodeid = ? WHERE colid = ?  AND tshowmodeid = ? ";
	
	/**
	 * Has no WHERE clause, so it empties the whole table.
	 */
	String DELETE_TMPSHOWQRY =           
	"DELETE FROM TMP_SHOW_QRY";
	
	String SELECT_ALL_TMPSHOWQRY =       
	"SELECT v_app_show_qry_tmp.colid,v_app_show_qry_tmp.qrytp,v_app_show_qry_tmp.qryvalue,v_app_show_qry_tmp.qryvalue1,v_app_show_qry_tmp.tshowmodeid,v_app_show_qry_tmp.gid,v_app_show_qry_tmp.column_Qrytp,v_app_show_qry_tmp.colnm,v_app_show_qry_tmp.collb,v_app_show_qry_tmp.coldt,v_app_show_qry_tmp.displaymk,v_app_show_qry_tmp.qrymk,v_app_show_qry_tmp.sortmk,v_app_show_qry_tmp.comm,v_app_show_qry_tmp.category_id,v_app_show_qry_tmp.orderSeq,v_app_show_qry_tmp.pk,v_app_show_qry_tmp.lov_dtp,v_app_show_qry_tmp.groupnum,v_app_show_qry_tmp.category_cd FROM v_app_show_qry_tmp";
	
	String SELECT_TMPSHOWQRY_BYID =       
	"SELECT colid,qrytp,qryvalue,qryvalue1,tshowmodeid,gid,column_Qrytp,colnm,collb,coldt,displaymk,qrymk,sortmk,comm,category_id,orderSeq,pk,lov_dtp,groupnum,category_cd FROM v_app_show_qry_tmp WHERE colid = ?  AND tshowmodeid = ? ";	
	
	String COUNT_ALL_TMPSHOWQRY = "SELECT COUNT(1) FROM v_app_show_qry_tmp";	
		
}

/*
 * Parameterized SQL for detail rows: writes target table adm_infostructdtl, while reads select
 * from v_adm_infostructdtl.
 */
package org.solvelor.application.console.infostructdetail.dao;

/**
 * 系统信息结构明细SQL语句接口 
 */

public interface InfoStructDetailSQLStatement {
	/**
	 * Ten placeholders bind in the listed column order; strdtlid is not supplied.
	 */
	String INSERT_INFOSTRUCTDETAIL = "INSERT INTO  adm_infostructdtl (strid,p_strdtlid,strdtlcd,strdtlnm,strdtl_tpach,enabled,comm,sortseq,strdtlval,calfunid) VALUES (?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Same column order as the insert, with strdtlid as the eleventh placeholder.
	 */
	String UPDATE_INFOSTRUCTDETAIL = "UPDATE   adm_infostructdtl SET strid = ? ,p_strdtlid = ? ,strdtlcd = ? ,strdtlnm = ? ,strdtl_tpach = ? ,enabled = ? ,comm = ? ,sortseq = ? ,strdtlval = ? ,calfunid = ? WHERE strdtlid = ? ";
	String DELETE_INFOSTRUCTDETAIL = "DELETE FROM  adm_infostructdtl  WHERE strdtlid = ? ";
	String SELECT_ALL_INFOSTRUCTDETAIL = "SELECT * FROM  v_adm_infostructdtl ";
	String SELECT_INFOSTRUCTDETAIL_BYID = "SELECT * FROM  v_adm_infostructdtl  WHERE strdtlid = ? ";
}

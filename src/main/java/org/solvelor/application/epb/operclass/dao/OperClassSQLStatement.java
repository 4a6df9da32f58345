package org.solvelor.application.epb.operclass.dao;

/**
 * <p>Description: 
 * 功能说明：提供参数PreparedStatement SQL语句
 * 用于访问数据库表 adm_operclass
 * </p>
 */

public interface OperClassSQLStatement
{
	/**
	 * adm_operclass插入操作的PreparedStatement sql语句
	 *
	 **/
	public static final String INSERT_OPERCLASS = "INSERT INTO adm_operclass (calfunid,classtp,comm,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,operclasscd,operclassdtp,operclassnm) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * adm_operclass更新操作的PreparedStatement sql语句
	 *
	 **/
	public static final String UPDATE_OPERCLASS = "UPDATE adm_operclass SET calfunid = ? ,classtp = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,metadata = ? ,operclasscd = ? ,operclassdtp = ? ,operclassnm = ? WHERE operclassid = ? ";
	
	/**
	 * adm_operclass删除操作的Statement sql语句
	 *
	 **/
	public static final String DELETE_OPERCLASS = "DELETE FROM adm_operclass";
	
	/**
	 * v_adm_operclass选则操作的PreparedStatement sql语句
	 *
	 **/
	public static final String SELECT_ALL_OPERCLASS = "SELECT v_adm_operclass.calfunid,v_adm_operclass.classtp,v_adm_operclass.comm,v_adm_operclass.crtoperid,v_adm_operclass.crtopernm,v_adm_operclass.crtopersessid,v_adm_operclass.crttime,v_adm_operclass.lstchgoperid,v_adm_operclass.lstchgopernm,v_adm_operclass.lstchgopersessid,v_adm_operclass.lstchgtime,v_adm_operclass.metadata,v_adm_operclass.operclasscd,v_adm_operclass.operclassdtp,v_adm_operclass.operclassid,v_adm_operclass.operclassnm,v_adm_operclass.calfunname,v_adm_operclass.operclassdtpname FROM v_adm_operclass";
	 
	/**
	 * v_adm_operclass按ID选则操作的PreparedStatement sql语句
	 *
	 **/
	 public static final String SELECT_OPERCLASS_BYID = "SELECT calfunid,classtp,comm,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,operclasscd,operclassdtp,operclassid,operclassnm,calfunname,operclassdtpname FROM v_adm_operclass WHERE operclassid = ? ";  

	/**
	 * v_adm_operclass统计记录数操作的Statement sql语句
	 *
	 **/
	 public static final String COUNT_ALL_OPERCLASS = "SELECT COUNT(1) FROM v_adm_operclass";

}

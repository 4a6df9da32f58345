/*
 * Holds the SQL text for approval comments: writes target table adm_postil, and reads go to view
 * v_adm_postil, which also supplies login_name and username. PostilDAO's numbered setString calls
 * follow the placeholder order of the insert and update.
 */
package org.solvelor.application.epb.postil.dao;

/**
 * Holds constants only; DELETE_POSTIL and SELECT_ALL_POSTIL end without a WHERE clause so that
 * PostilDAO can append one, and the text of COUNT_ALL_POSTIL is the same as the count SQL that
 * PostilDAO writes inline.
 */
public interface PostilSQLStatement {
	//插入SQL语句
	public static final String INSERT_POSTIL = "INSERT INTO adm_postil " +
			"(dataid,operid,p_postilid,postilcomm,postilid," +
			"postiltime,postiltitle,postiltypeid,postiltypenm,wfinstid,wfnodeid) " +
			"VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	//更新SQL语句
	public static final String UPDATE_POSTIL = "UPDATE adm_postil SET " +
			"dataid = ? ,operid = ? ,p_postilid = ? ,postilcomm = ? ,postilid = ? ," +
			"postiltime = ? ,postiltitle = ? ,postiltypeid = ? ,postiltypenm = ? ,wfinstid = ? ," +
			"wfnodeid = ? " +
			"WHERE postilid = ?";
	//删除SQL语句
	public static final String DELETE_POSTIL = "DELETE FROM adm_postil";
	//查询全部SQL
	public static final String SELECT_ALL_POSTIL = "SELECT v_adm_postil.dataid,v_adm_postil.operid,v_adm_postil.p_postilid,v_adm_postil.postilcomm,v_adm_postil.postilid," +
			"v_adm_postil.postiltime,v_adm_postil.postiltitle,v_adm_postil.postiltypeid,v_adm_postil.postiltypenm,v_adm_postil.wfinstid,v_adm_postil.wfnodeid," +
			"v_adm_postil.login_name,v_adm_postil.username " +
			"FROM v_adm_postil";
	//查询一个SQL
	public static final String SELECT_POSTIL_BYID = "SELECT dataid,operid,p_postilid,postilcomm,postilid," +
			"postiltime,postiltitle,postiltypeid,postiltypenm,wfinstid,wfnodeid," +
			"login_name,username " +
			"FROM v_adm_postil WHERE postilid = ?";
	//查询记录数SQL
	public static final String COUNT_ALL_POSTIL = "SELECT COUNT(1) FROM v_adm_postil";

}

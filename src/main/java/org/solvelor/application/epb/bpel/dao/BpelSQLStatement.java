/*
 * Holds the SQL text used against the adm_bpelstat table as string constants, for callers to bind
 * with JDBC-style "?" placeholders. INSERT_BPEL takes eleven parameters in its column-list order.
 * UPDATE_BPEL takes those eleven, then bpelid again as the twelfth, for the WHERE clause.
 * DELETE_BPEL has no WHERE clause, so it removes every row.
 */
package org.solvelor.application.epb.bpel.dao;

/**
 * <b>数据操作SQL 语句接口. </b>
 * <br/>
 * <br>此接口描述了如何构造SQL语句. 创建对象时,如果要使用SQL语句,请在此接口定义SQL 语句
 */
public interface BpelSQLStatement
{
		
	//插入常量
	public final static String INSERT_BPEL = 
	"INSERT INTO " + 
	"adm_bpelstat (appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat) " +
	"VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	
	//修改常量
	public final static String UPDATE_BPEL = 
	"UPDATE " + 
	"adm_bpelstat " +
	"SET " +
	"appdataid = ? ," +
	"bpelid = ? ," +
	"bpelnodeid = ? ," +
	"bpelnodename = ? ," +
	"dielinedate = ? ," +
	"finishtime = ? ," +
	"tranoperid = ? ," +
	"tranorgid = ? ," + 
	"tranorgname = ? ," +
	"transopername = ? ," +
	"transstat = ? " +
	"WHERE " +
	"bpelid = ? " ;

	//删除常量
	public final static String DELETE_BPEL = 
	"DELETE FROM " + 
	"adm_bpelstat";

	//查询常量

	public final static String SELECT_ALL_BPEL = 
	"SELECT " +
		"adm_bpelstat.appdataid," +
		"adm_bpelstat.bpelid," +
		"adm_bpelstat.bpelnodeid," +
		"adm_bpelstat.bpelnodename," +
		"adm_bpelstat.dielinedate," +
		"adm_bpelstat.finishtime," +
		"adm_bpelstat.tranoperid," +
		"adm_bpelstat.tranorgid," +
		"adm_bpelstat.tranorgname," +
		"adm_bpelstat.transopername," +
		"adm_bpelstat.transstat " +
	"FROM " +
		"adm_bpelstat";

	/**
	 * Binds one parameter, bpelid. It returns the same eleven columns in the same order as
	 * SELECT_ALL_BPEL, so one row-reading routine can serve both queries.
	 */
	public final static String SELECT_BPEL_BYID =
	"SELECT " +
		"appdataid," +
		"bpelid," +
		"bpelnodeid," +
		"bpelnodename," +
		"dielinedate," +
		"finishtime," +
		"tranoperid," +
		"tranorgid," +
		"tranorgname," +
		"transopername," +
		"transstat " +
	"FROM " +
		"adm_bpelstat " +
	"WHERE " +
		"bpelid = ? ";


	//相关常量
	public final static String COUNT_ALL_BPEL = "SELECT COUNT(1) FROM adm_bpelstat";
	
}

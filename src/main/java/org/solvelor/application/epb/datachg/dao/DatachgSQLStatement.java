package org.solvelor.application.epb.datachg.dao;

/**
 * <p>Title: DatachgSQLStatement</p>
 * <p>Description: 异常预警指标变化情况表所需操作的SQL语句表达
 *</p>
 */
public interface DatachgSQLStatement {
	
												
	/** 插入一条数据的SQL语句 */
	public static final String INSERT_DATACHG =
	"INSERT INTO adt_datachg (dataid,dataresnm,dataresnm_c,bef_val,crt_val,chgtime,chgoperid,chgusername) VALUES (?,?,?,?,?,?,?,?)";
	
	/** 更新一条数据的SQL语句 */
	public static final String UPDATE_DATACHG =
	"UPDATE adt_datachg SET dataid = ? ,dataresnm = ? ,dataresnm_c = ? ,bef_val = ? ,crt_val = ? ,chgtime = ? ,chgoperid = ? ,chgusername = ? WHERE rcdid = ? ";
	
	/** 批量删除数据的SQL语句 */
	public static final String DELETE_DATACHG =
	"DELETE FROM adt_datachg";
	
	/** 查询所有数据的SQL语句 */
	public static final String SELECT_ALL_DATACHG = 
	"SELECT adt_datachg.rcdid,adt_datachg.dataid,adt_datachg.dataresnm,adt_datachg.dataresnm_c,adt_datachg.bef_val,adt_datachg.crt_val,adt_datachg.chgtime,adt_datachg.chgoperid,adt_datachg.chgusername FROM adt_datachg";
	
	/** 根据id查询一条记录的SQL语句 */
	public static final String SELECT_DATACHG_BYID =
	"SELECT rcdid,dataid,dataresnm,dataresnm_c,bef_val,crt_val,chgtime,chgoperid,chgusername FROM adt_datachg WHERE rcdid = ? ";
	
	/** 查询所有数据记录数目的SQL语句 */
	public static final String COUNT_ALL_DATACHG = 
	"SELECT COUNT(1) FROM adt_datachg";
	
	

}

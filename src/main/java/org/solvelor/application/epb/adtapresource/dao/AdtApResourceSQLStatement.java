package org.solvelor.application.epb.adtapresource.dao;

/**
 * adt_ap_resource SQL语句定义
 */
public interface AdtApResourceSQLStatement
{	
    
	/**
	 * 插入adt_ap_resource表中一条记录的SQL
	 */
	public static final String INSERT_ADTAPRESOURCE = "INSERT INTO adt_ap_resource (adtresid,apid) VALUES (?,?)";
	
	/**
	 * UPDATE SQL语句
	 */
	public static final String UPDATE_ADTAPRESOURCE = "UPDATE adt_ap_resource SET adtresid = ? ,apid = ? WHERE ap_resid = ? ";
	
	/**
	 * DELETE SQL语句
	 */
	public static final String DELETE_ADTAPRESOURCE = "DELETE FROM adt_ap_resource";

    /**
	 * 查询所有adt_ap_resource表中的记录
	 */
	public static final String SELECT_ALL_ADTAPRESOURCE = "SELECT v_adt_ap_resource.adtresid,v_adt_ap_resource.ap_resid,v_adt_ap_resource.apid,v_adt_ap_resource.rescd,v_adt_ap_resource.resnm FROM v_adt_ap_resource";
	
	
	/**
	 * 按ap_resid查询adt_ap_resource表中的记录
	 */
	public static final String SELECT_ADTAPRESOURCE_BYID = "SELECT adtresid,ap_resid,apid,rescd,resnm FROM v_adt_ap_resource WHERE ap_resid = ? ";
	
	
	
    /**
	 * 查询所有adt_ap_resource表中的记录的总数
	 */
	public static final String COUNT_ALL_ADTAPRESOURCE = "SELECT COUNT(1) FROM v_adt_ap_resource";
	
	
}

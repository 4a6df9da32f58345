/*
 * Holds the SQL text for the adm_data table as constants with JDBC-style ? placeholders, covering
 * insert, update, delete, full listing, lookup by dataId and row count.
 */
package org.solvelor.application.epb.datapermission.dao;

public interface DataPermissionSQLStatement {
	
	public static final String INSERT_DATAPERMISSION = "INSERT INTO adm_data (data_cd,data_nm,dataType,p_dataid,restp) VALUES (?,?,?,?,?)";
	
	/**
	 * Binds the five values in the insert's column order, then dataId as the sixth parameter.
	 */
	public static final String UPDATE_DATAPERMISSION = "UPDATE adm_data SET data_cd = ? ,data_nm = ? ,dataType = ? ,p_dataid = ? ,restp = ? WHERE dataId = ? ";
	
	/**
	 * Has no WHERE clause, so running it as given removes every row in adm_data.
	 */
	public static final String DELETE_DATAPERMISSION = "DELETE FROM adm_data";
	
	public static final String SELECT_ALL_DATAPERMISSION = "SELECT adm_data.data_cd,adm_data.dataId,adm_data.data_nm,adm_data.dataType,adm_data.p_dataid,adm_data.restp,adm_data.isExist FROM adm_data";
	
	public static final String SELECT_DATAPERMISSION_BYID = "SELECT data_cd,dataId,data_nm,dataType,p_dataid,restp,isExist FROM adm_data WHERE dataId = ? ";
	
	public static final String COUNT_ALL_DATAPERMISSION = "SELECT COUNT(1) FROM adm_data";

}

/*
 * SQL text constants for inserting, updating, deleting and reading rows of the adm_data table,
 * each using positional ? placeholders bound in order.
 */
package org.solvelor.application.console.datapermission.dao;

public interface DatapermissionSQLStatement {
	
	public final static String INSERT_DATAPERMISSION = "INSERT INTO  adm_data "
												+ "(data_cd,dataType,restp,data_nm,p_dataid) "
												+ "VALUES "
												+ "(?,?,?,?,?)";

	/**
	 * The five SET values bind in the same order as the insert columns, and dataId is the sixth
	 * parameter.
	 */
	public final static String UPDATE_DATAPERMISSION = "UPDATE   adm_data SET "
												+ "data_cd = ? "
												+ ",dataType = ? "
												+ ",restp = ? "
												+ ",data_nm = ? "
												+ ",p_dataid = ? "
												+ "WHERE dataId = ? ";

	public final static String DELETE_DATAPERMISSION = "DELETE FROM  adm_data  "
												+ "WHERE dataId = ? ";

	public final static String SELECT_ALL_DATAPERMISSION = "SELECT * FROM  adm_data ";

	public final static String SELECT_DATAPERMISSION_BYID = "SELECT * FROM  adm_data  WHERE dataId = ? ";
}

/*
 * SQL text for rows keyed by resid, roleId and source_tp: writes go to adm_res_role, reads to
 * v_adm_res_role_data.
 */
package org.solvelor.application.console.datarole.dao;

public interface DataroleSQLStatement{
	public static final String INSERT_DATAROLE = "INSERT INTO  adm_res_role (resid,roleId,source_tp,funpri) VALUES (?,?,?,?)";
	/**
	 * Seven parameters: the four new values first, then the current three-column key.
	 */
	public static final String UPDATE_DATAROLE = "UPDATE   adm_res_role SET resid = ? ,roleId = ? ,source_tp = ? ,funpri = ? WHERE resid = ?  AND roleId = ?  AND source_tp = ? ";
	public static final String DELETE_DATAROLE = "DELETE FROM  adm_res_role  WHERE resid = ?  AND roleId = ?  AND source_tp = ? ";
	public static final String SELECT_ALL_DATAROLE = "SELECT * FROM  v_adm_res_role_data ";
	public static final String SELECT_DATAROLE_BYID = "SELECT * FROM  v_adm_res_role_data  WHERE resid = ?  AND roleId = ?  AND source_tp = ? ";
}

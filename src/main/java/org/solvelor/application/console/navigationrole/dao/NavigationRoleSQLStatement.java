/*
 * Writes go to table adm_res_role, and reads go to view v_adm_res_role_nav; both are keyed by
 * resId, roleId and source_tp together.
 */
package org.solvelor.application.console.navigationrole.dao;

public interface NavigationRoleSQLStatement
{
	static final String INSERT_NAVIGATIONROLE="INSERT INTO  adm_res_role (resId,roleId,source_tp) VALUES (?,?,?)";
	/**
	 * Six parameters: the three new values first, then the current resId, roleId and source_tp
	 * that locate the row.
	 */
	static final String UPDATE_NAVIGATIONROLE="UPDATE   adm_res_role SET resId = ? ,roleId = ? ,source_tp = ? WHERE resId = ?  AND roleId = ?  AND source_tp = ? ";
	static final String DELETE_NAVIGATIONROLE="DELETE FROM  adm_res_role  WHERE resId = ?  AND roleId = ?  AND source_tp = ? ";
	static final String SELECT_ALL_NAVIGATIONROLE="SELECT * FROM  v_adm_res_role_nav ";
	static final String SELECT_NAVIGATIONROLE_BYID="SELECT * FROM  v_adm_res_role_nav  WHERE resId = ?  AND roleId = ?  AND source_tp = ? ";
}

/*
 * Holds the SQL text for links between resources and roles: writes target table adm_res_role,
 * while reads and counts use view v_adm_res_role_fun. Placeholders are bound by position.
 */
package org.solvelor.application.epb.actionrole.dao;

public interface ActionRoleSQLStatement {
	
    public static final String INSERT_ACTIONROLE = "INSERT INTO " +
	 					"adm_res_role (resid,roleId,source_tp) VALUES (?,?,?)";
    /**
     * Binds six parameters: the first three are the new values and the last three pick the
     * existing row by resid, roleId and source_tp.
     */
    public static final String UPDATE_ACTIONROLE = "UPDATE " +
	 					"adm_res_role SET resid = ? ,roleId = ? ,source_tp = ? WHERE " +
	 					"resid = ?  AND roleId = ?  AND source_tp = ? ";
    /**
     * With no WHERE clause, running this text unchanged deletes every row of the table.
     */
    public static final String DELETE_ACTIONROLE = "DELETE FROM adm_res_role";
    public static final String SELECT_ALL_ACTIONROLE = "SELECT " +
	 					"v_adm_res_role_fun.resid,v_adm_res_role_fun.roleId," +
						"v_adm_res_role_fun.source_tp,v_adm_res_role_fun.fun_nm," +
						"v_adm_res_role_fun.fun_desc,v_adm_res_role_fun.acc_cnt," +
						"v_adm_res_role_fun.fun_creater,v_adm_res_role_fun.curracc_cut," +
						"v_adm_res_role_fun.fun_cd,v_adm_res_role_fun.role_nm," +
						"v_adm_res_role_fun.comm,v_adm_res_role_fun.role_cd," +
						"v_adm_res_role_fun.source_tpname FROM v_adm_res_role_fun";
    /**
     * Binds the key in the same resid, roleId, source_tp order as the update.
     */
    public static final String SELECT_ACTIONROLE_BYID = "SELECT " +
	 					"resid,roleId,source_tp,fun_nm,fun_desc,acc_cnt,fun_creater," +
						"curracc_cut,fun_cd,role_nm,comm,role_cd,source_tpname " +
						"FROM v_adm_res_role_fun WHERE resid = ?  AND roleId = ? " +
						" AND source_tp = ? ";
    public static final String COUNT_ALL_ACTIONROLE = "SELECT COUNT(1) " +
						"FROM v_adm_res_role_fun";
}

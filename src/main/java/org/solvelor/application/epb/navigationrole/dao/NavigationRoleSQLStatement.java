/*
 * SQL text for the adm_res_role table and the v_adm_res_role_nav view, kept as interface
 * constants; inserts and updates go to the table, while reads and counts come from the view.
 */
package org.solvelor.application.epb.navigationrole.dao;

public interface NavigationRoleSQLStatement {

    static final String INSERT_NAVIGATIONROLE = "INSERT INTO adm_res_role (resId,roleId,source_tp) VALUES (?,?,?)";

    /**
     * Takes six parameters: the three new column values, then the current resId, roleId and
     * source_tp that select the row.
     */
    static final String UPDATE_NAVIGATIONROLE = "UPDATE adm_res_role SET resId = ? ,roleId = ? ,source_tp = ? WHERE resId = ?  AND roleId = ?  AND source_tp = ? ";

    static final String DELETE_NAVIGATIONROLE = "DELETE FROM adm_res_role";

    static final String SELECT_ALL_NAVIGATIONROLE = "SELECT v_adm_res_role_nav.resId,v_adm_res_role_nav.roleId,v_adm_res_role_nav.source_tp,v_adm_res_role_nav.nav_nm,v_adm_res_role_nav.nav_url,v_adm_res_role_nav.nav_target,v_adm_res_role_nav.nav_cd,v_adm_res_role_nav.role_nm,v_adm_res_role_nav.comm,v_adm_res_role_nav.role_cd,v_adm_res_role_nav.source_tpname FROM v_adm_res_role_nav";

    /**
     * The three key parameters bind in the order resId, roleId, source_tp.
     */
    static final String SELECT_NAVIGATIONROLE_BYID = "SELECT resId,roleId,source_tp,nav_nm,nav_url,nav_target,nav_cd,role_nm,comm,role_cd,source_tpname FROM v_adm_res_role_nav WHERE resId = ?  AND roleId = ?  AND source_tp = ? ";

    static final String COUNT_ALL_NAVIGATIONROLE = "SELECT COUNT(1) FROM v_adm_res_role_nav";
}

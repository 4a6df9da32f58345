/*
 * Holds SQL strings for the adm_res_role table as interface constants; writes go to the table,
 * while reads go to the v_adm_res_role_fun view.
 */
package org.solvelor.application.console.actionrole.dao;

/**
 * 用户权限关系表SQL语句定义类
 * 涉及到表:adm_res_role
 */

public interface ActionRoleSQLStatement {
    /**
     * Parameters bind in the order resid, roleId, source_tp.
     */
    public static final String INSERT_ACTIONROLE = "INSERT INTO  adm_res_role (resid,roleId,source_tp) VALUES (?,?,?)";

    /**
     * Takes six parameters: the three new values first, then the current resid, roleId and
     * source_tp that locate the row.
     */
    public static final String UPDATE_ACTIONROLE = "UPDATE   adm_res_role SET resid = ?" + " " + ",roleId = ?" +
                                                    " " + ",source_tp = ?" + " " + "WHERE resid = ? " + " " +
                                                    "AND roleId = ? " + " " + "AND source_tp = ? ";

    public static final String DELETE_ACTIONROLE = "DELETE FROM  adm_res_role " + " " + "WHERE resid = ? " + " " +
                                                   "AND roleId = ? " + " " + "AND source_tp = ? ";

    public static final String SELECT_ALL_ACTIONROLE = "SELECT * FROM  v_adm_res_role_fun ";

    /**
     * Three parameters match the full resid, roleId, source_tp key.
     */
    public static final String SELECT_ACTIONROLE_BYID = "SELECT * FROM  v_adm_res_role_fun " + " " +
                                                        "WHERE resid = ? " + " " + "AND roleId = ? " + " " +
                                                        "AND source_tp = ? ";

}

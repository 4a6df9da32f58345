/*
 * Holds SQL text with positional "?" placeholders: inserts, updates and deletes target the adm_nav
 * table, while both selects read the v_adm_nav view instead.
 */
package org.solvelor.application.console.navigationpermission.dao;

public interface NavigationpermissionSQLStatement
{
    public static final String INSERT_NAVIGATIONPERMISSION = "INSERT INTO  adm_nav (nav_nm,nav_url,nav_target,nav_cd,favoritesmk,def_hompagemk) VALUES (?,?,?,?,?,?)";

    /**
     * Binds seven parameters: the six columns in the same order as the insert, then navid seventh.
     */
    public static final String UPDATE_NAVIGATIONPERMISSION = "UPDATE   adm_nav SET nav_nm = ? ,nav_url = ? ,nav_target = ? ,nav_cd = ? ,favoritesmk = ? ,def_hompagemk = ? WHERE navid = ? ";

    public static final String DELETE_NAVIGATIONPERMISSION = "DELETE FROM  adm_nav  WHERE navid = ? ";

    public static final String SELECT_ALL_NAVIGATIONPERMISSION = "SELECT * FROM  v_adm_nav ";

    public static final String SELECT_NAVIGATIONPERMISSION_BYID = "SELECT * FROM  v_adm_nav  WHERE navid = ? ";

}

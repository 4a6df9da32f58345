/*
 * SQL text for the adm_nav navigation records, kept as interface constants for the DAO layer to
 * bind and run. Inserts, updates and deletes target the adm_nav table, while every read goes
 * through the v_adm_nav view, which also supplies navid and isExist. Callers must bind values in
 * the exact column order written here, because the placeholders are positional.
 */
package org.solvelor.application.epb.navigationpermission.dao;

/**
 * 包名称 org.solvelor.application.epb.navigationpermission.dao
 * <p/>
 * 项目名称 EPB
 * <p/>
 * 描述 NavigationPermission的SQL语句管理类
 */
public interface NavigationPermissionSQLStatement {
    /**
     * Fourteen placeholders in the listed column order; navid is not among the inserted columns,
     * so the caller binds 14 values and never a key.
     */
    public static final String INSERT_NAVIGATIONPERMISSION=
            "INSERT INTO adm_nav (" +
            "crtoperid," + 
            "crtopernm," + 
            "crtopersessid," + 
            "crttime," + 
            "def_hompagemk," + 
            "favoritesmk," + 
            "lstchgoperid," + 
            "lstchgopernm," + 
            "lstchgopersessid," + 
            "lstchgtime," + 
            "nav_cd," + 
            "nav_nm," + 
            "nav_target," + 
            "nav_url" + 
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Fifteen placeholders: the first 14 follow the column list and the 15th is the navid that
     * picks the row, so the key must be bound last.
     */
    public static final String UPDATE_NAVIGATIONPERMISSION=
            "UPDATE adm_nav SET " +
            "crtoperid = ? ," + 
            "crtopernm = ? ," + 
            "crtopersessid = ? ," + 
            "crttime = ? ," + 
            "def_hompagemk = ? ," + 
            "favoritesmk = ? ," + 
            "lstchgoperid = ? ," + 
            "lstchgopernm = ? ," + 
            "lstchgopersessid = ? ," + 
            "lstchgtime = ? ," + 
            "nav_cd = ? ," + 
            "nav_nm = ? ," + 
            "nav_target = ? ," + 
            "nav_url = ? " + 
            "WHERE navid = ? ";

    /**
     * Carries no condition of its own; run as written, it applies to every row of adm_nav.
     */
    public static final String DELETE_NAVIGATIONPERMISSION=
            "DELETE FROM adm_nav";

    /**
     * Same 14 columns as the insert, plus navid and isExist, which come only from the v_adm_nav
     * view.
     */
    public static final String SELECT_ALL_NAVIGATIONPERMISSION=
            "SELECT " +
            "v_adm_nav.crtoperid," + 
            "v_adm_nav.crtopernm," + 
            "v_adm_nav.crtopersessid," + 
            "v_adm_nav.crttime," + 
            "v_adm_nav.def_hompagemk," + 
            "v_adm_nav.favoritesmk," + 
            "v_adm_nav.lstchgoperid," + 
            "v_adm_nav.lstchgopernm," + 
            "v_adm_nav.lstchgopersessid," + 
            "v_adm_nav.lstchgtime," + 
            "v_adm_nav.nav_cd," + 
            "v_adm_nav.navid," + 
            "v_adm_nav.nav_nm," + 
            "v_adm_nav.nav_target," + 
            "v_adm_nav.nav_url," + 
            "v_adm_nav.isExist " + 
            "FROM v_adm_nav";

    /**
     * Same columns as the select-all query, filtered by a single positional navid parameter.
     */
    public static final String SELECT_NAVIGATIONPERMISSION_BYID=
            "SELECT " +
            "crtoperid," + 
            "crtopernm," + 
            "crtopersessid," + 
            "crttime," + 
            "def_hompagemk," + 
            "favoritesmk," + 
            "lstchgoperid," + 
            "lstchgopernm," + 
            "lstchgopersessid," + 
            "lstchgtime," + 
            "nav_cd," + 
            "navid," + 
            "nav_nm," + 
            "nav_target," + 
            "nav_url," + 
            "isExist " + 
            "FROM v_adm_nav " + 
            "WHERE navid = ? ";

    /**
     * Returns one row holding the number of rows in v_adm_nav.
     */
    public static final String COUNT_ALL_NAVIGATIONPERMISSION=
            "SELECT COUNT(1) FROM v_adm_nav";


}

/*
 * SQL text for inserting, updating, deleting, listing, fetching and counting roles; writes target
 * the adm_role table, while reads use the v_adm_role view, which adds isExist and enabledName
 * columns.
 */
package org.solvelor.application.epb.role.dao;

/**
 * <p>
 * Description : 角色管理SQL语句接口
 * </p>
 */
public interface RoleSQLStatement {
    /**
     * Thirteen placeholders bound in the listed column order, from comm to role_nm.
     */
    public static final String INSERT_ROLE = "INSERT INTO adm_role (comm,crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,role_cd,roleId,role_nm) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * The fourteenth placeholder is the roleId matched in WHERE, after the thirteen SET values.
     */
    public static final String UPDATE_ROLE = "UPDATE adm_role SET comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,role_cd = ? ,roleId = ? ,role_nm = ? WHERE roleId = ? ";

    /**
     * With no WHERE clause, this text alone deletes every adm_role row.
     */
    public static final String DELETE_ROLE = "DELETE FROM adm_role";

    public static final String SELECT_ALL_ROLE = "SELECT v_adm_role.comm,v_adm_role.crtoperid,v_adm_role.crtopernm,v_adm_role.crtopersessid,v_adm_role.crttime,v_adm_role.enabled,v_adm_role.lstchgoperid,v_adm_role.lstchgopernm,v_adm_role.lstchgopersessid,v_adm_role.lstchgtime,v_adm_role.role_cd,v_adm_role.roleId,v_adm_role.role_nm,v_adm_role.isExist,v_adm_role.enabledName FROM v_adm_role";

    public static final String SELECT_ROLE_BYID = "SELECT comm,crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,role_cd,roleId,role_nm,isExist,enabledName FROM v_adm_role WHERE roleId = ? ";

    public static final String COUNT_ALL_ROLE = "SELECT COUNT(1) FROM v_adm_role";
}

/*
 * Holds the SQL text used by ClassDetailRoleDAO: writes target the adm_classdtl_role table, and
 * reads go through the v_adm_classdtl_role view.
 */
package org.solvelor.application.console.classdetailrole.dao;

public interface ClassDetailRoleSQLStatement{
    public final static String INSERT_CLASSDETAILROLE         = "INSERT INTO  adm_classdtl_role (classdtlid,roleid) VALUES (?,?)";
    public final static String UPDATE_CLASSDETAILROLE         = "UPDATE   adm_classdtl_role SET classdtlid = ? ,roleid = ? WHERE classdtlid = ?  AND roleid = ? ";
    public final static String DELETE_CLASSDETAILROLE         = "DELETE FROM  adm_classdtl_role  WHERE classdtlid = ?  AND roleid = ? ";
    /**
     * The trailing space lets getClassDetailRoleByCond append a WHERE clause directly.
     */
    public final static String SELECT_ALL_CLASSDETAILROLE     = "SELECT * FROM  v_adm_classdtl_role ";
    public final static String SELECT_CLASSDETAILROLE_BYID    = "SELECT * FROM  v_adm_classdtl_role  WHERE classdtlid = ?  AND roleid = ? ";
}

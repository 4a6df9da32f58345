/*
 * Holds the SQL for the adm_classdtl_role link table and the v_adm_classdtl_role view. Interface
 * fields are implicitly public, static and final, so these are shared constants.
 */
package org.solvelor.application.epb.roleclassdata.dao;

public interface RoleClassDataSQLStatement {
    public String INSERT_ROLECLASSDATA = "INSERT INTO adm_classdtl_role (classdtlid,roleid) VALUES (?,?)";

    /**
     * Placeholders 1 and 2 are the new classdtlid and roleid, and 3 and 4 are the key of the row
     * to change.
     */
    public String UPDATE_ROLECLASSDATA = "UPDATE adm_classdtl_role SET classdtlid = ? ,roleid = ? WHERE classdtlid = ?  AND roleid = ? ";

    /**
     * Has no WHERE clause of its own; RoleClassDataDAO.remove appends one with IN lists of
     * placeholders.
     */
    public String DELETE_ROLECLASSDATA = "DELETE FROM adm_classdtl_role";

    /**
     * Ends at the view name, so callers can append a WHERE or ORDER BY clause. Its 23 columns are
     * the ones read by label when rows are mapped into forms.
     */
    public String SELECT_ALL_ROLECLASSDATA = "SELECT v_adm_classdtl_role.classdtlid,v_adm_classdtl_role.roleid,v_adm_classdtl_role.roleEnabledName,v_adm_classdtl_role.operclasscd,v_adm_classdtl_role.calfunid,v_adm_classdtl_role.operclassnm,v_adm_classdtl_role.enabledname,v_adm_classdtl_role.calfunname,v_adm_classdtl_role.roleenabled,v_adm_classdtl_role.role_cd,v_adm_classdtl_role.role_nm,v_adm_classdtl_role.roleComm,v_adm_classdtl_role.p_classdtlid,v_adm_classdtl_role.p_classdtlname,v_adm_classdtl_role.operclassid,v_adm_classdtl_role.classdtlname,v_adm_classdtl_role.classdtlvalue,v_adm_classdtl_role.classdtlcd,v_adm_classdtl_role.sortseq,v_adm_classdtl_role.enabled,v_adm_classdtl_role.comm,v_adm_classdtl_role.classtpath,v_adm_classdtl_role.definestr FROM v_adm_classdtl_role";

    public String SELECT_ROLECLASSDATA_BYID = "SELECT classdtlid,roleid,roleEnabledName,operclasscd,calfunid,operclassnm,enabledname,calfunname,roleenabled,role_cd,role_nm,roleComm,p_classdtlid,p_classdtlname,operclassid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,definestr FROM v_adm_classdtl_role WHERE classdtlid = ?  AND roleid = ? ";

    /**
     * Ends at the view name so that getCountByCond can append its condition directly.
     */
    public String COUNT_ALL_ROLECLASSDATA = "SELECT COUNT(1) FROM v_adm_classdtl_role";
}

package org.solvelor.application.epb.actionpermission.dao;

/**
 * <p>Title: SQL statement interface</p>
 * <p>Description: This interface define the sql statement for those method of DAO implements</p>
 */
public interface ActionPermissionSQLStatement 
{
    /**
     * Define SQL statement for create method
     */
    public static final String INSERT_ACTIONPERMISSION = "INSERT INTO adm_fun (acc_cnt,fun_cd,fun_creater,fun_desc,fun_nm,crtoperid,crtopernm,crtopersessid,crttime,curracc_cut,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Define SQL statement for store method
     */
    public static final String UPDATE_ACTIONPERMISSION = "UPDATE adm_fun SET acc_cnt = ? ,fun_cd = ? ,fun_creater = ? ,fun_desc = ? ,fun_nm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,curracc_cut = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? WHERE funid = ? ";

    /**
     * Define SQL statement for delete method
     */
    public static final String DELETE_ACTIONPERMISSION = "DELETE FROM adm_fun";

    /**
     * Define SQL statement for get method
     */
    public static final String SELECT_ALL_ACTIONPERMISSION = "SELECT v_adm_fun.acc_cnt,v_adm_fun.fun_cd,v_adm_fun.fun_creater,v_adm_fun.fun_desc,v_adm_fun.funid,v_adm_fun.fun_nm,v_adm_fun.crtoperid,v_adm_fun.crtopernm,v_adm_fun.crtopersessid,v_adm_fun.crttime,v_adm_fun.curracc_cut,v_adm_fun.lstchgoperid,v_adm_fun.lstchgopernm,v_adm_fun.lstchgopersessid,v_adm_fun.lstchgtime,v_adm_fun.isExist FROM v_adm_fun";

    /**
     * Define SQL statement for get method
     */
    public static final String SELECT_ACTIONPERMISSION_BYID = "SELECT acc_cnt,fun_cd,fun_creater,fun_desc,funid,fun_nm,crtoperid,crtopernm,crtopersessid,crttime,curracc_cut,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,isExist FROM v_adm_fun WHERE funid = ? ";

    /**
     * Define SQL statement for count method
     */
    public static final String COUNT_ALL_ACTIONPERMISSION = "SELECT COUNT(1) FROM v_adm_fun";

}

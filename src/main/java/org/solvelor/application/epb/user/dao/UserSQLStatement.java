/*
 * SQL text for user records. Writes go to the adm_operator table, while reads and counts go
 * through the v_adm_operator view, which returns more columns than are written.
 */
package org.solvelor.application.epb.user.dao;

public interface UserSQLStatement {
    /**
     * Seventeen placeholders, bound in the listed column order; operid is not among them.
     */
    final static String INSERT_USER = "INSERT INTO adm_operator (crtoperid,crtopernm,crtopersessid,crttime,email,empid,enabled,expiredate,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,passwd,username,sortseq,login_name) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * The first seventeen parameters follow the INSERT_USER column order, and the eighteenth binds
     * operid in the WHERE clause.
     */
    final static String UPDATE_USER = "UPDATE adm_operator SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,email = ? ,empid = ? ,enabled = ? ,expiredate = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,metadata = ? ,passwd = ? ,username = ? ,sortseq = ? ,login_name = ? WHERE operid = ? ";

    final static String DELETE_USER = "DELETE FROM adm_operator";

    /**
     * Returns the same 38 columns as SELECT_USER_BYID, qualified with the view name and
     * unfiltered.
     */
    final static String SELECT_ALL_USER = "SELECT v_adm_operator.crtoperid,v_adm_operator.crtopernm,v_adm_operator.crtopersessid,v_adm_operator.crttime,v_adm_operator.email,v_adm_operator.empid,v_adm_operator.enabled,v_adm_operator.expiredate,v_adm_operator.lstchgoperid,v_adm_operator.lstchgopernm,v_adm_operator.lstchgopersessid,v_adm_operator.lstchgtime,v_adm_operator.metadata,v_adm_operator.passwd,v_adm_operator.username,v_adm_operator.sortseq,v_adm_operator.operid,v_adm_operator.login_name,v_adm_operator.passwdltchgtime,v_adm_operator.genderName,v_adm_operator.islocked,v_adm_operator.hasEmp,v_adm_operator.isExist,v_adm_operator.asoid,v_adm_operator.enabledName,v_adm_operator.emptpName,v_adm_operator.gender,v_adm_operator.oemail,v_adm_operator.empnm,v_adm_operator.otel1,v_adm_operator.otel2,v_adm_operator.postaddr,v_adm_operator.postcode,v_adm_operator.foxno,v_adm_operator.mobileno,v_adm_operator.msngacctno,v_adm_operator.cacode,v_adm_operator.emptpid FROM v_adm_operator";

    /**
     * Reads 38 columns for one operid. Here operid is column 17 and login_name column 18, whereas
     * in the write statements login_name is 17th.
     */
    final static String SELECT_USER_BYID = "SELECT crtoperid,crtopernm,crtopersessid,crttime,email,empid,enabled,expiredate,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,passwd,username,sortseq,operid,login_name,passwdltchgtime,genderName,islocked,hasEmp,isExist,asoid,enabledName,emptpName,gender,oemail,empnm,otel1,otel2,postaddr,postcode,foxno,mobileno,msngacctno,cacode,emptpid FROM v_adm_operator WHERE operid = ? ";
    
    /**
     * Counts every row of the view.
     */
    final static String COUNT_ALL_USER = "SELECT COUNT(1) FROM v_adm_operator";
}

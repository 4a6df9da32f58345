/*
 * Parameterized SQL that writes rows of adm_sysacct_sso and reads them back through the view
 * v_adm_sysacct_sso; updates, deletes and single-row reads all pick the row by ssoacctid.
 */
package org.solvelor.application.console.sysacctsso.dao;

/**
 * 持久化操作SQL语句
 *
 */
public interface SysacctssoSQLStatement {
    /**
     * Placeholders bind in order sysid, acctcd, operid, acctnm, pkikey, enabled.
     */
    static final String INSERT_SYSACCTSSO = 
        "INSERT INTO " +
        " adm_sysacct_sso (sysid,acctcd,operid,acctnm,pkikey,enabled) " +
        "VALUES " +
        "(?,?,?,?,?,?)";
    
    /**
     * Same six values as the insert, then ssoacctid as parameter seven.
     */
    static final String UPDATE_SYSACCTSSO = 
        "UPDATE " +
        "  adm_sysacct_sso " +
        "SET" +
        " sysid = ? " +
        ",acctcd = ? " +
        ",operid = ? " +
        ",acctnm = ? " +
        ",pkikey = ? " +
        ",enabled = ? " +
        "WHERE" +
        " ssoacctid = ? ";
        
    static final String DELETE_SYSACCTSSO = 
        "DELETE" +
        " FROM " +
        " adm_sysacct_sso " +
        " WHERE" +
        " ssoacctid = ? ";
    
    
    /**
     * Returns every row of the view, with no filter or ordering.
     */
    static final String SELECT_ALL_SYSACCTSSO = 
        "SELECT " +
        "* " +
        "FROM " +
        " v_adm_sysacct_sso ";
    
    static final String SELECT_SYSACCTSSO_BYID = 
        "SELECT " +
        "* " +
        "FROM " +
        " v_adm_sysacct_sso " +
        " WHERE" +
        " ssoacctid = ? ";
}

/*
 * Constant SQL texts with positional parameters: writes go to table ADM_SYSREGSSO, reads come from
 * view v_adm_sysregsso, and rows are keyed by sysid.
 */
package org.solvelor.application.console.sysregsso.dao;

public interface SysregssoSQLStatement {
                            
    String INSERT_SYSREGSSO = "INSERT INTO  ADM_SYSREGSSO (syscd,sysnm,enabled) VALUES (?,?,?)";
                
    /**
     * Bind syscd, sysnm and enabled first, then sysid last for the WHERE clause.
     */
    String UPDATE_SYSREGSSO = "UPDATE   ADM_SYSREGSSO SET syscd = ? ,sysnm = ? ,enabled = ? WHERE sysid = ? ";
                              
    String DELETE_SYSREGSSO = "DELETE FROM  ADM_SYSREGSSO  WHERE sysid = ? ";
                              
    String SELECT_ALL_SYSREGSSO = "SELECT * FROM  v_adm_sysregsso ";

    String SELECT_SYSREGSSO_BYID = "SELECT * FROM  v_adm_sysregsso  WHERE sysid = ? "; 
}

/*
 * SQL text constants for ADM_AUDITPOLIC records, all using positional ? parameters; writes go to
 * the ADM_AUDITPOLIC table, while reads come from the V_ADM_AUDITPOLIC view.
 */
package org.solvelor.application.console.auditpolic.dao;

/**
 * 业务数据访问SQL语句类。
 */
public interface AuditpolicSQLStatement {

    public static final String INSERT_AUDITPOLIC 	= "INSERT INTO  ADM_AUDITPOLIC (apname,begintime,endtime,enabled,crtoperid,crttime,metadata) VALUES (?,?,?,?,?,?,?)";
    /**
     * Binds eight parameters: the same seven columns in INSERT order first, then apid as the
     * eighth for the WHERE clause.
     */
    public static final String UPDATE_AUDITPOLIC 	= "UPDATE   ADM_AUDITPOLIC SET apname = ? ,begintime = ? ,endtime = ? ,enabled = ? ,crtoperid = ? ,crttime = ? ,metadata = ? WHERE apid = ? ";
    public static final String DELETE_AUDITPOLIC 	= "DELETE FROM  ADM_AUDITPOLIC  WHERE apid = ? ";
    public static final String SELECT_ALL_AUDITPOLIC 	= "SELECT * FROM  V_ADM_AUDITPOLIC ";
    public static final String SELECT_AUDITPOLIC_BYID 	= "SELECT * FROM  V_ADM_AUDITPOLIC  WHERE apid = ? ";
}

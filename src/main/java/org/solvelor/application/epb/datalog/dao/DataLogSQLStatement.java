/*
 * Holds the SQL texts that DataLogDAO prepares against APP_DATALOG; each ? placeholder is bound in
 * the order it appears.
 */
package org.solvelor.application.epb.datalog.dao;

public interface DataLogSQLStatement{
    public static final String INSERT_DATALOG = "INSERT INTO  APP_DATALOG (DATALOGNAME, DATALOGVALUE) VALUES (?, ?)";
    public static final String UPDATE_DATALOG = "UPDATE  APP_DATALOG SET DATALOGNAME = ?, DATALOGVALUE = ? WHERE DATALOGID = ?";
    public static final String DELETE_DATALOG = "DELETE FROM  APP_DATALOG WHERE DATALOGID = ?";
    /**
     * The trailing space lets callers append a WHERE or ORDER BY condition directly, as
     * COUNT_ALL_DATALOG also allows.
     */
    public static final String SELECT_ALL_DATALOG = "SELECT * FROM  APP_DATALOG ";
    public static final String SELECT_DATALOG_BYID = "SELECT * FROM  APP_DATALOG WHERE DATALOGID = ?";
    public static final String COUNT_ALL_DATALOG = "SELECT COUNT(*) FROM APP_DATALOG ";
}

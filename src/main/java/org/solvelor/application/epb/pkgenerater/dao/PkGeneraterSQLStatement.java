/*
 * SQL text constants for the APP_PKGENERATER table, where each ? placeholder takes its value by
 * position in the order the columns are written.
 */
package org.solvelor.application.epb.pkgenerater.dao;

/**
 * <p>
 * Description :APP_PKGENERATER 表使用的SQL语句.
 * </p>
 */

public interface PkGeneraterSQLStatement {

    public final static String INSERT_PKGENERATER = "INSERT INTO  APP_PKGENERATER " +
    		"(PKGENERATERNAME, PKGENERATERVALUE) " +
    		"VALUES " +
    		"(?, ?)";

    /**
     * Bind order is name, then value, then the id of the row to change.
     */
    public final static String UPDATE_PKGENERATER = "UPDATE  APP_PKGENERATER SET " +
    		"PKGENERATERNAME = ?, " +
    		"PKGENERATERVALUE = ? " +
    		"WHERE PKGENERATERID = ?";

    public final static String DELETE_PKGENERATER = "DELETE FROM  APP_PKGENERATER " +
    		"WHERE PKGENERATERID = ?"; 

    public final static String SELECT_ALL_PKGENERATER = "SELECT * FROM  APP_PKGENERATER "; 

    /**
     * Built by appending to SELECT_ALL_PKGENERATER, whose trailing space keeps the WHERE clause
     * apart from the table name.
     */
    public final static String SELECT_PKGENERATER_BYID = SELECT_ALL_PKGENERATER +
    		"WHERE PKGENERATERID = ?";
    
    public final static String COUNT_ALL_PKGENERATER = "SELECT COUNT(*) FROM APP_PKGENERATER ";

}

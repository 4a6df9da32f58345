/*
 * SQL text for the insert, update, delete, list, lookup and count statements on APP_CHARTSINGLE;
 * the insert placeholders are bound in the order cnt, subqrystr, id, name.
 */
package org.solvelor.application.chart.chartsingle.dao;

public interface ChartSingleSQLStatement {
	public static final String INSERT_CHARTSINGLE = "INSERT INTO APP_CHARTSINGLE " +
		  "(cnt,subqrystr,id,name) "+
		  "VALUES "+
		  "(?,?,?,?)";
	
	/**
	 * Ends with "WHERE ", so the caller must append the row condition before running it.
	 */
	public static final String UPDATE_CHARTSINGLE = "UPDATE APP_CHARTSINGLE " +
		  "SET cnt = ? ,subqrystr = ? ,id = ? ,name = ? "+
          "WHERE ";
    
    public static final String DELETE_CHARTSINGLE = "DELETE FROM APP_CHARTSINGLE";

    public static final String SELECT_ALL_CHARTSINGLE = "SELECT "
					+ "APP_CHARTSINGLE.cnt,APP_CHARTSINGLE.subqrystr,"
					+ "APP_CHARTSINGLE.id,APP_CHARTSINGLE.name "
					+ "FROM APP_CHARTSINGLE";

    /**
     * Also ends with "WHERE "; the caller supplies the condition that picks the row.
     */
    public static final String SELECT_CHARTSINGLE_BYID = "SELECT "
					+ "cnt,subqrystr,id,name "
					+ "FROM APP_CHARTSINGLE "
					+ "WHERE ";					

    public static final String COUNT_ALL_CHARTSINGLE = "SELECT COUNT(1) FROM APP_CHARTSINGLE";
}

/*
 * Holds the SQL text that VisitChartDAO prepares against APP_VISITCHART, keyed by logondate.
 * DELETE_VISITCHART, SELECT_ALL_VISITCHART and COUNT_ALL_VISITCHART have no WHERE clause, so
 * callers append one; the rest bind their values by position.
 */
package org.solvelor.application.chart.visitchart.dao;

public interface VisitChartSQLStatement {
	public static final String INSERT_VISITCHART = "INSERT INTO APP_VISITCHART (logondate,hourcnt,opercnt) VALUES (?,?,?)";
	public static final String UPDATE_VISITCHART = "UPDATE APP_VISITCHART SET logondate = ? ,hourcnt = ? ,opercnt = ? WHERE logondate = ?";
	public static final String DELETE_VISITCHART = "DELETE FROM APP_VISITCHART";
	public static final String SELECT_ALL_VISITCHART = "SELECT APP_VISITCHART.logondate,APP_VISITCHART.hourcnt,APP_VISITCHART.opercnt FROM APP_VISITCHART";
	public static final String SELECT_VISITCHART_BYID = "SELECT logondate,hourcnt,opercnt FROM APP_VISITCHART WHERE logondate = ?";
	public static final String COUNT_ALL_VISITCHART = "SELECT COUNT(1) FROM APP_VISITCHART";
}

/*
 * SQL text for the app_appdatastat table, whose rows are located by appdataid, statid and
 * stattypeid together.
 */
package org.solvelor.application.epb.state.dao;

/**
 * Description:数据状态SQL语句.
 */
public interface StateSQLStatement {

	public static final String INSERT_STATE = "INSERT INTO app_appdatastat (appdataid,statid,stattypeid,statchgtime,statkind,stattypename,statval) VALUES (?,?,?,?,?,?,?)";

	/**
	 * Binds ten parameters: the seven new values in the same column order as INSERT_STATE, then
	 * the three key values of the row to change.
	 */
	public static final String UPDATE_STATE = "UPDATE app_appdatastat SET appdataid = ? ,statid = ? ,stattypeid = ? ,statchgtime = ? ,statkind = ? ,stattypename = ? ,statval = ? WHERE appdataid = ?  AND statid = ?  AND stattypeid = ? ";

	/**
	 * Has no WHERE clause, so on its own it removes every row.
	 */
	public static final String DELETE_STATE = "DELETE FROM app_appdatastat";

	public static final String SELECT_ALL_STATE = "SELECT app_appdatastat.appdataid,app_appdatastat.statid,app_appdatastat.stattypeid,app_appdatastat.statchgtime,app_appdatastat.statkind,app_appdatastat.stattypename,app_appdatastat.statval FROM app_appdatastat";

	/**
	 * Binds the same three keys, in the same order, as the WHERE of UPDATE_STATE.
	 */
	public static final String SELECT_STATE_BYID = "SELECT appdataid,statid,stattypeid,statchgtime,statkind,stattypename,statval FROM app_appdatastat WHERE appdataid = ?  AND statid = ?  AND stattypeid = ? ";

	public static final String COUNT_ALL_STATE = "SELECT COUNT(1) FROM app_appdatastat";

}

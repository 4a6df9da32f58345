/*
 * Holds the SQL text GatcherobjDAO runs on app_gatcherobj; the ? placeholders are bound by
 * position from card_id, rcdstat and sourceid.
 */
package org.solvelor.application.console.gatcherobj.dao;

public interface GatcherobjSQLStatement {
	
	public static final String INSERT_GATCHEROBJ = "INSERT INTO app_gatcherobj (card_id,rcdstat,sourceid) VALUES (?,?,?)";
	
	public static final String UPDATE_GATCHEROBJ = "UPDATE app_gatcherobj SET card_id = ? ,rcdstat = ? ,sourceid = ? WHERE card_id = ? ";
	
	/**
	 * Has no WHERE clause; remove() appends " WHERE card_id = ?" before preparing it.
	 */
	public static final String DELETE_GATCHEROBJ = "DELETE FROM app_gatcherobj";
	
	public static final String SELECT_ALL_GATCHEROBJ = "SELECT app_gatcherobj.card_id,app_gatcherobj.rcdstat,app_gatcherobj.sourceid FROM app_gatcherobj";
	
	public static final String SELECT_GATCHEROBJ_BYID = "SELECT card_id,rcdstat,sourceid FROM app_gatcherobj WHERE card_id = ? ";
	
	public static final String COUNT_ALL_GATCHEROBJ = "SELECT COUNT(1) FROM app_gatcherobj";

}

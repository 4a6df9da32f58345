/*
 * Holds the SQL text used by RocketLibDAO. Writes target the APP_ROCKETLIB table, while reads and
 * counts use the V_APP_ROCKETLIB view, which adds four name and sequence columns. DELETE,
 * SELECT_ALL and COUNT end without a WHERE, so callers append one.
 */
package org.solvelor.application.console.rocketlib.dao;

public interface RocketLibSQLStatement {
	public static final String INSERT_ROCKETLIB = "INSERT INTO APP_ROCKETLIB (batchid,rocketid,rocketusedid,runitid,runitnm,runittp,tasknumid) VALUES (?,?,?,?,?,?,?)";
	
	/**
	 * Placeholders 1 to 7 follow the SET order; placeholder 8 is the WHERE key.
	 */
	public static final String UPDATE_ROCKETLIB = "UPDATE APP_ROCKETLIB SET batchid = ? ,rocketid = ? ,rocketusedid = ? ,runitid = ? ,runitnm = ? ,runittp = ? ,tasknumid = ? WHERE runitid = ? ";
	
	public static final String DELETE_ROCKETLIB = "DELETE FROM APP_ROCKETLIB";

	public static final String SELECT_ALL_ROCKETLIB =  
													   "SELECT V_APP_ROCKETLIB.batchid,V_APP_ROCKETLIB.rocketid,V_APP_ROCKETLIB.rocketusedid,V_APP_ROCKETLIB.runitid,V_APP_ROCKETLIB.runitnm,V_APP_ROCKETLIB.runittp,V_APP_ROCKETLIB.tasknumid,V_APP_ROCKETLIB.rocketusednm,V_APP_ROCKETLIB.tasknumseq,V_APP_ROCKETLIB.rocketusedseq,V_APP_ROCKETLIB.tasknumnm " +
													   "FROM V_APP_ROCKETLIB";
													   
	public static final String SELECT_ROCKETLIB_BYID = "SELECT batchid,rocketid,rocketusedid,runitid,runitnm,runittp,tasknumid,rocketusednm,tasknumseq,rocketusedseq,tasknumnm FROM V_APP_ROCKETLIB WHERE runitid = ? ";
	
	public static final String COUNT_ALL_ROCKETLIB = "SELECT COUNT(1) FROM V_APP_ROCKETLIB";
}

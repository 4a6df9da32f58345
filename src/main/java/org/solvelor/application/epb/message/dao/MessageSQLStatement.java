/*
 * Holds the SQL text for message rows: writes go to the adm_msg table, while reads and the count
 * use v_adm_msg, which also returns readmkName, rcvoperName and sndoperName.
 */
package org.solvelor.application.epb.message.dao;

/**
 * 
 * 功能：  	定义MessageDAO的SQL语句常量
 * 
 */

public interface MessageSQLStatement {
	
	/**
	 * Seven placeholders are bound in the listed column order; msgid is not among them.
	 */
	public static final String INSERT_MESSAGE="INSERT INTO adm_msg (" +
			"msgbody,msgtitle,rcvoperid,readmk,readtime,sndoperid," +
			"sndtime) VALUES (?,?,?,?,?,?,?)";
	
	/**
	 * Eight placeholders: the seven insert columns in the same order, then msgid for the WHERE
	 * clause.
	 */
	public static final String UPDATE_MESSAGE="UPDATE adm_msg SET " +
			"msgbody = ? ,msgtitle = ? ,rcvoperid = ? ,readmk = ? ,readtime = ? ,sndoperid = ? ," +
			"sndtime = ? WHERE msgid = ? ";
	
	public static final String DELETE_MESSAGE="DELETE FROM adm_msg";
	
	public static final String SELECT_ALL_MESSAGE="SELECT v_adm_msg.msgbody,v_adm_msg.msgid,v_adm_msg.msgtitle," +
			"v_adm_msg.rcvoperid,v_adm_msg.readmk,v_adm_msg.readtime,v_adm_msg.sndoperid," +
			"v_adm_msg.sndtime,v_adm_msg.readmkName,v_adm_msg.rcvoperName,v_adm_msg.sndoperName FROM v_adm_msg";
	
	public static final String SELECT_MESSAGE_BYID="SELECT " +
			"msgbody,msgid,msgtitle,rcvoperid,readmk,readtime,sndoperid," +
			"sndtime,readmkName,rcvoperName,sndoperName FROM v_adm_msg WHERE msgid = ? ";

	public static final String COUNT_ALL_MESSAGE = "SELECT COUNT(1) FROM v_adm_msg"; 
}

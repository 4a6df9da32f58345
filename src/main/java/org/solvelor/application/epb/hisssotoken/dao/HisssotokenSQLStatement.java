/*
 * SQL text for the HIS_SSOTOKEN table that insert, update, delete, select and count callers use.
 * Statements that name columns list the same eight in alphabetical order, so parameters are bound
 * and results are read by that position.
 */
package org.solvelor.application.epb.hisssotoken.dao;

public interface HisssotokenSQLStatement {
	static final String INSERT_HISSSOTOKEN = "INSERT INTO HIS_SSOTOKEN (accid,begintime,endtime,endtype,planendtime,sessionid,token,tokenid) VALUES (?,?,?,?,?,?,?,?)";
	/**
	 * Nine placeholders: the first eight set the columns, and the ninth matches the row's current
	 * token.
	 */
	static final String UPDATE_HISSSOTOKEN = "UPDATE HIS_SSOTOKEN SET accid = ? ,begintime = ? ,endtime = ? ,endtype = ? ,planendtime = ? ,sessionid = ? ,token = ? ,tokenid = ? WHERE token = ? ";
	/**
	 * With no WHERE clause, this removes every row in the table.
	 */
	static final String DELETE_HISSSOTOKEN = "DELETE FROM HIS_SSOTOKEN";
	static final String SELECT_ALL_HISSSOTOKEN = "SELECT HIS_SSOTOKEN.accid,HIS_SSOTOKEN.begintime,HIS_SSOTOKEN.endtime,HIS_SSOTOKEN.endtype,HIS_SSOTOKEN.planendtime,HIS_SSOTOKEN.sessionid,HIS_SSOTOKEN.token,HIS_SSOTOKEN.tokenid FROM HIS_SSOTOKEN";
	/**
	 * Despite the name, this matches on the token column, not tokenid.
	 */
	static final String SELECT_HISSSOTOKEN_BYID = "SELECT accid,begintime,endtime,endtype,planendtime,sessionid,token,tokenid FROM HIS_SSOTOKEN WHERE token = ? ";
	static final String COUNT_ALL_HISSSOTOKEN = "SELECT COUNT(1) FROM HIS_SSOTOKEN";
}

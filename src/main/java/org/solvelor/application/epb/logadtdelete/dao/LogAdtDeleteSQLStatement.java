/*
 * Holds the SQL text for the LOG_ADT_DELETE table as constants. SELECT_ALL_LOGADTDELETE and
 * COUNT_ALL_LOGADTDELETE end at the table name, so LogAdtDeleteDAO appends a caller's condition
 * string directly to them. SELECT_LOGADTDELETE_BYID takes one parameter, the logadtdelid. The
 * UPDATE text binds that id last, after the six column values.
 */
package org.solvelor.application.epb.logadtdelete.dao;

public interface LogAdtDeleteSQLStatement {

	public static final String INSERT_LOGADTDELETE = "INSERT INTO LOG_ADT_DELETE (operid,ipaddress,sessionid,rescd,keyworddesc,rcdid) VALUES (?,?,?,?,?,?)";
	
	public static final String UPDATE_LOGADTDELETE = "UPDATE LOG_ADT_DELETE SET operid = ? ,ipaddress = ? ,sessionid = ? ,rescd = ? ,keyworddesc = ? ,rcdid = ? WHERE logadtdelid = ? ";
	
	public static final String DELETE_LOGADTDELETE = "DELETE FROM LOG_ADT_DELETE";
	
	public static final String SELECT_ALL_LOGADTDELETE = "SELECT LOG_ADT_DELETE.logadtdelid,LOG_ADT_DELETE.operid,LOG_ADT_DELETE.ipaddress,LOG_ADT_DELETE.sessionid,LOG_ADT_DELETE.rescd,LOG_ADT_DELETE.keyworddesc,LOG_ADT_DELETE.rcdid FROM LOG_ADT_DELETE";

	public static final String SELECT_LOGADTDELETE_BYID = "SELECT logadtdelid,operid,ipaddress,sessionid,rescd,keyworddesc,rcdid FROM LOG_ADT_DELETE WHERE logadtdelid = ? ";
	
	public static final String COUNT_ALL_LOGADTDELETE = "SELECT COUNT(1) FROM LOG_ADT_DELETE";
}

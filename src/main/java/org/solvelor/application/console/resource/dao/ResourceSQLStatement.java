/*
 * Holds SQL text for resource records: writes target the ADT_RESOURCE table, reads come from the
 * V_ADT_RESOURCE view, and single rows are matched by rcdid.
 */
package org.solvelor.application.console.resource.dao;

public interface ResourceSQLStatement {
	
	public final static String INSERT_RESOURCE = "INSERT INTO  ADT_RESOURCE (apid,objectid,objectname,sessionID,accoperid,acctime) VALUES (?,?,?,?,?,?)";
	/**
	 * The six column values bind in INSERT order, and rcdid binds seventh.
	 */
	public final static String UPDATE_RESOURCE = "UPDATE   ADT_RESOURCE SET apid = ? ,objectid = ? ,objectname = ? ,sessionID = ? ,accoperid = ? ,acctime = ? WHERE rcdid = ? ";
	public final static String DELETE_RESOURCE = "DELETE FROM  ADT_RESOURCE  WHERE rcdid = ? ";
	public final static String SELECT_ALL_RESOURCE = "SELECT * FROM  V_ADT_RESOURCE ";
	public final static String SELECT_RESOURCE_BYID = "SELECT * FROM  V_ADT_RESOURCE  WHERE rcdid = ? ";

}

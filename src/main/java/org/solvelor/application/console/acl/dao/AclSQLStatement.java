/*
 * SQL text constants for inserting, updating, deleting, listing, fetching and counting rows of
 * app_appdata_acl, where a row is found by appdataid, acltypenm and acldataid.
 */
package org.solvelor.application.console.acl.dao;

public interface AclSQLStatement {
	
	public static final String INSERT_ACL="INSERT INTO app_appdata_acl (appdataid,acltypenm,acldataid,pristr) VALUES (?,?,?,?)";	
	
	/**
	 * Parameters five to seven are the row's current key, so the first four may change it.
	 */
	public static final String UPDATE_ACL="UPDATE app_appdata_acl SET appdataid = ? ,acltypenm = ? ,acldataid = ? ,pristr = ? WHERE appdataid = ?  AND acltypenm = ?  AND acldataid = ? ";

	/**
	 * With no WHERE clause, run as it stands it deletes every row.
	 */
	public static final String DELETE_ACL="DELETE FROM app_appdata_acl"; 
	
	public static final String SELECT_ALL_ACL="SELECT app_appdata_acl.appdataid,app_appdata_acl.acltypenm,app_appdata_acl.acldataid,app_appdata_acl.pristr FROM app_appdata_acl";	
	
	public static final String SELECT_ACL_BYID="SELECT appdataid,acltypenm,acldataid,pristr FROM app_appdata_acl WHERE appdataid = ?  AND acltypenm = ?  AND acldataid = ? ";	
		
	public static final String COUNT_ALL_ACL="SELECT COUNT(1) FROM app_appdata_acl";
}

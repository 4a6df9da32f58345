/*
 * Constants for the org-role table and view, whose SQL OrgroleDAO writes as equivalent inline
 * literals instead of referencing these names.
 */
package org.solvelor.application.console.orgrole.dao;

public interface OrgroleSQLStatement {

	String INSERT_ORGROLE = "INSERT INTO  adm_classdtl_role (CLASSDTLID,roleId) VALUES (?,?)";

	String UPDATE_ORGROLE = "UPDATE   adm_classdtl_role SET CLASSDTLID = ? ,roleId = ? WHERE CLASSDTLID = ?  AND roleId = ? ";

	String DELETE_ORGROLE = "DELETE FROM  adm_classdtl_role  WHERE CLASSDTLID = ?  AND roleId = ? ";

	String SELECT_ALL_ORGROLE = "SELECT * FROM  v_adm_classdtl_role ";

	/**
	 * Filters on both keys, while the query in getOrgroleByID filters on CLASSDTLID only.
	 */
	String SELECT_ORGROLE_BYID = "SELECT * FROM  v_adm_classdtl_role  WHERE CLASSDTLID = ?  AND roleId = ? ";

}// end of OrgroleSQLStatement

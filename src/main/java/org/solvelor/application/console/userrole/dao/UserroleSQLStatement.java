/*
 * Holds parameterised SQL text for writing and reading operator-role rows, where a row is
 * identified by operId, roleId and rolesourceid together.
 */
package org.solvelor.application.console.userrole.dao;

public interface UserroleSQLStatement {

	public static final String INSERT_USERROLE =
		"INSERT INTO  adm_oper_role_pri (operId,roleId,rolesourceid) VALUES (?,?,?)";
		
	/**
	 * Binds six parameters: the first three are the new values, and the last three are the current
	 * key of the row being changed.
	 */
	public static final String UPDATE_USERROLE =
		"UPDATE   adm_oper_role_pri SET operId = ? ,roleId = ? ,rolesourceid = ? "+
		"WHERE operId = ?  AND roleId = ?  AND rolesourceid = ? ";

	public static final String DELETE_USERROLE =
		"DELETE FROM  adm_oper_role_pri  WHERE operId = ?  AND roleId = ?  AND rolesourceid = ? ";
	
	/**
	 * Reads use the view v_adm_oper_role, not the adm_oper_role_pri table that the writes change.
	 */
	public static final String SELECT_ALL_USERROLE =
		"SELECT * FROM  v_adm_oper_role ";
	
	public static final String SELECT_USERROLE_BYID =
		"SELECT * FROM  v_adm_oper_role  WHERE operId = ?  AND roleId = ?  AND rolesourceid = ? ";
	
}

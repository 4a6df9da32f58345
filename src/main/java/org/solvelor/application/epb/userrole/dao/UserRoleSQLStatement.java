/*
 * Holds the SQL text for the link between operators and roles: writes go to the adm_oper_role_pri
 * table, while reads and counts use the v_adm_oper_role view. That view adds operator and role
 * details to each link. Every statement uses JDBC-style positional ? parameters, so callers bind
 * values in the column order listed.
 */
package org.solvelor.application.epb.userrole.dao;

public interface UserRoleSQLStatement {

	/**
	 * 角色跟用户相关联
	 */
	public String INSERT_USERROLE =
		"INSERT INTO adm_oper_role_pri (crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,roleId,rolesourceid,operId) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Takes fourteen parameters: the eleven SET columns in insert order, then roleId, rolesourceid
	 * and operId to pick the row, so the key columns can themselves be rewritten.
	 */
	public String UPDATE_USERROLE =
		"UPDATE adm_oper_role_pri SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,roleId = ? ,rolesourceid = ? ,operId = ? WHERE roleId = ?  AND rolesourceid = ?  AND operId = ? ";
	/**
	 * Has no WHERE clause, so it matches every row of the table unless a condition is appended to
	 * the text before it runs.
	 */
	public String DELETE_USERROLE =
		"DELETE FROM adm_oper_role_pri";
	public String SELECT_ALL_USERROLE =
		"SELECT v_adm_oper_role.crtoperid,v_adm_oper_role.crtopernm,v_adm_oper_role.crtopersessid,v_adm_oper_role.crttime,v_adm_oper_role.lstchgoperid,v_adm_oper_role.lstchgopernm,v_adm_oper_role.lstchgopersessid,v_adm_oper_role.lstchgtime,v_adm_oper_role.roleId,v_adm_oper_role.rolesourceid,v_adm_oper_role.operId,v_adm_oper_role.genderName,v_adm_oper_role.operEnabledName,v_adm_oper_role.role_nm,v_adm_oper_role.rolecomm,v_adm_oper_role.role_cd,v_adm_oper_role.roleEnabled,v_adm_oper_role.login_name,v_adm_oper_role.passwd,v_adm_oper_role.operEnabled,v_adm_oper_role.username,v_adm_oper_role.roleEnabledName,v_adm_oper_role.oemail,v_adm_oper_role.gender FROM v_adm_oper_role";
	/**
	 * Returns the same columns as the full select, filtered by the same three-part key and key
	 * order as UPDATE_USERROLE.
	 */
	public String SELECT_USERROLE_BYID =
		"SELECT crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,roleId,rolesourceid,operId,genderName,operEnabledName,role_nm,rolecomm,role_cd,roleEnabled,login_name,passwd,operEnabled,username,roleEnabledName,oemail,gender FROM v_adm_oper_role WHERE roleId = ?  AND rolesourceid = ?  AND operId = ? ";
	/**
	 * Unfiltered COUNT(1) over the view, matching the number of rows SELECT_ALL_USERROLE returns.
	 */
	public String COUNT_ALL_USERROLE =
		"SELECT COUNT(1) FROM v_adm_oper_role";

}

package org.solvelor.application.console.role.dao;

/**
 * 定义SQL封装对象
 * 
 * 功能模块： ADM_ROLE
 * 
 * 
 */
public interface RoleSQLStatement {

	//--------------------------------------------------------------------------
	//                                ADM_ROLE
	//--------------------------------------------------------------------------
	// 添加角色
	public static final String INSERT_ROLE = "INSERT INTO  adm_role (role_nm,comm,role_cd,enabled) VALUES (?,?,?,?)";
	// 修改角色信息
	public static final String UPDATE_ROLE = "UPDATE   adm_role SET role_nm = ? ,comm = ? ,role_cd = ? ,enabled = ? WHERE roleId = ? ";
	//删除角色信息
	public static final String DELETE_ROLE = "DELETE FROM  adm_role  WHERE roleId = ? ";
	//选取所有角色信息
	public static final String SELECT_ALL_ROLE = "SELECT * FROM  v_adm_role ";
	// 根据角色ID，获得角色信息
	public static final String SELECT_ROLE_BYID = "SELECT * FROM  v_adm_role  WHERE roleId = ? ";
}

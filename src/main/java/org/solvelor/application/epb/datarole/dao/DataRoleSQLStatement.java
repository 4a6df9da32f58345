package org.solvelor.application.epb.datarole.dao;

/**
 *
 * DataRole信息数据库语句接口类
 *
 */
public interface DataRoleSQLStatement {

	/**
	 * 插入DataRole信息表达式
	 */
	public static final String INSERT_DATAROLE =
		"INSERT INTO adm_res_role (resid,funpri,roleId,source_tp) VALUES (?,?,?,?)";

	/**
	 * 更新DataRole信息表达式
	 */
	public static final String UPDATE_DATAROLE =
		"UPDATE adm_res_role SET resid = ? ,funpri = ? ,roleId = ? ,source_tp = ? WHERE resid = ?  AND roleId = ?  AND source_tp = ? ";

	/**
	 * 删除DataRole信息表达式
	 */
	public static final String DELETE_DATAROLE =
		"DELETE FROM adm_res_role";

	/**
	 * 查询所有DataRole信息表达式
	 */
	public static final String SELECT_ALL_DATAROLE =
		"SELECT v_adm_res_role_data.resid,v_adm_res_role_data.funpri,v_adm_res_role_data.roleId,v_adm_res_role_data.source_tp,v_adm_res_role_data.data_nm,v_adm_res_role_data.p_dataid,v_adm_res_role_data.data_cd,v_adm_res_role_data.dataType,v_adm_res_role_data.role_nm,v_adm_res_role_data.comm,v_adm_res_role_data.role_cd,v_adm_res_role_data.source_tpname FROM v_adm_res_role_data";

	/**
	 * 通过数据库标识查询DataRole信息表达式
	 */
	public static final String SELECT_DATAROLE_BYID =
		"SELECT resid,funpri,roleId,source_tp,data_nm,p_dataid,data_cd,dataType,role_nm,comm,role_cd,source_tpname FROM v_adm_res_role_data WHERE resid = ?  AND roleId = ?  AND source_tp = ? ";

	/**
	 * 查询所有DataRole总数表达式
	 */
	public static final String COUNT_ALL_DATAROLE =
		"SELECT COUNT(1) FROM v_adm_res_role_data";
}

package org.solvelor.application.console.cfginst.dao;

/**
 * <p>
 * 标题：CfginstSQLStatement
 * </p>
 */
public interface CfginstSQLStatement {
	/*
	 * 插入实体对象语句
	 */
	String INSERT_CFGINST = "INSERT INTO app_appdata_cfginst (appdataid,code_id,p_codeid,category_id) VALUES (?,?,?,?)";

	/*
	 * 更新实体对象语句
	 */
	String UPDATE_CFGINST = "UPDATE app_appdata_cfginst SET appdataid = ? ,code_id = ? ,p_codeid = ? ,category_id = ? WHERE appdataid = ? AND code_id = ?";

	/*
	 * 删除实体对象语句
	 */
	String DELETE_CFGINST = "DELETE FROM app_appdata_cfginst";

	/*
	 * 返回所有记录语句
	 */
	String SELECT_ALL_CFGINST = "SELECT app_appdata_cfginst.appdataid,app_appdata_cfginst.code_id,app_appdata_cfginst.p_codeid,app_appdata_cfginst.category_id FROM app_appdata_cfginst";

	/*
	 * 根据参数返回Bean对象
	 */
	String SELECT_CFGINST_BYID = "SELECT appdataid,code_id,p_codeid,category_id FROM app_appdata_cfginst WHERE ";

	/*
	 * 返回记录总数语句
	 */
	String COUNT_ALL_CFGINST = "SELECT COUNT(1) FROM app_appdata_cfginst";
}

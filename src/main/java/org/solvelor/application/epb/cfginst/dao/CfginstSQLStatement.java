/*
 * Holds the SQL text for the app_appdata_cfginst table, whose four columns are appdataid,
 * category_id, code_id and p_codeid; INSERT_CFGINST binds them through four placeholders in that
 * order.
 */
package org.solvelor.application.epb.cfginst.dao;

/**
 * UPDATE_CFGINST and SELECT_CFGINST_BYID end in "WHERE ", so a condition must be appended before
 * either is valid SQL; DELETE_CFGINST, SELECT_ALL_CFGINST and COUNT_ALL_CFGINST have no filter
 * and, as written, act on every row.
 */
public interface CfginstSQLStatement {
	
	/**
	 * 增加用户配置实例
	 */
	public final static String INSERT_CFGINST = "INSERT INTO app_appdata_cfginst " +
	 											"(appdataid,category_id,code_id,p_codeid) VALUES (?,?,?,?)";
	
	/**
	 * 更新用户配置实例
	 */
	public final static String UPDATE_CFGINST = "UPDATE app_appdata_cfginst SET appdataid = ? ," +
										"category_id = ? ," +
										"code_id = ? ," +
										"p_codeid = ? WHERE ";
	/**
	 * 删除用户配置实例
	 */
	public final static String DELETE_CFGINST = "DELETE FROM app_appdata_cfginst";
	
	/**
	 * all用户配置实例
	 */
	public final static String SELECT_ALL_CFGINST = "SELECT " +
									"app_appdata_cfginst.appdataid," +
									"app_appdata_cfginst.category_id," +
									"app_appdata_cfginst.code_id," +
									"app_appdata_cfginst.p_codeid" +
									" FROM app_appdata_cfginst";

    /**
	 * 根据ID查找信息
	 */
	public final static String SELECT_CFGINST_BYID = "SELECT appdataid," +
									"category_id," +
									"code_id," +
									"p_codeid" +
									" FROM app_appdata_cfginst WHERE ";
	
	/**
	 * 取得用户配置实例数目
	 */
	public final static String COUNT_ALL_CFGINST = "SELECT COUNT(1) FROM app_appdata_cfginst";
}

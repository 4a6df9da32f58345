package org.solvelor.application.console.improvement.dao;

/**
 * <p>标题: 属性配置管理的数据层SQL</p>
 */

public interface ImprovementSQLStatement {
	//插入属性配置表语句
	String INSERT_IMPROVEMENT =  
		"INSERT INTO  APP_IMPROVEMENT "
		+ "(IMPROVEMENTNAME, IMPROVEMENTVALUE)"
		+ " VALUES "
		+ "(?, ?)";
	//修改属性配置表语句
	String UPDATE_IMPROVEMENT = 
		"UPDATE   APP_IMPROVEMENT "
		+ "SET IMPROVEMENTNAME = ?, IMPROVEMENTVALUE = ? "
		+ "WHERE IMPROVEMENTID = ?";
	//删除属性配置表语句
	String DELETE_IMPROVEMENT = 
		"DELETE FROM  APP_IMPROVEMENT WHERE IMPROVEMENTID = ?";
	//查询所有属性配置表信息语句
	String SELECT_ALL_IMPROVEMENT = 
		"SELECT * FROM  APP_IMPROVEMENT ";
	//查询单条属性配置表信息语句
	String SELECT_IMPROVEMENT_BYID = 
		"SELECT * FROM  APP_IMPROVEMENT WHERE IMPROVEMENTID = ?";
}

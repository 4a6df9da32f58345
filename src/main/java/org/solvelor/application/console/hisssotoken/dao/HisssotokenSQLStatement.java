package org.solvelor.application.console.hisssotoken.dao;

/**
 * Modle实体对象DAO接口语句
 */
public interface HisssotokenSQLStatement {
	/**
	 * 插入数据
	 */
	String INSERT_HISSSOTOKEN = "INSERT INTO  HIS_SSOTOKEN (token,accid,begintime,planendtime,sessionid,endtime,endtype,tokenid) VALUES (?,?,?,?,?,?,?,?)";

	/**
	 * 更新数据(根据主键)
	 */
	String UPDATE_HISSSOTOKEN = "UPDATE   HIS_SSOTOKEN SET token = ? ,accid = ? ,begintime = ? ,planendtime = ? ,sessionid = ? ,endtime = ? ,endtype = ? ,tokenid = ? WHERE token = ? ";

	/**
	 * 删除数据(根据主键)
	 */
	String DELETE_HISSSOTOKEN = "DELETE FROM  HIS_SSOTOKEN  WHERE token = ? ";

	/**
	 * 查找全部
	 */
	String SELECT_ALL_HISSSOTOKEN = "SELECT * FROM  HIS_SSOTOKEN ";

	/**
	 * 根据主键查找
	 */
	String SELECT_HISSSOTOKEN_BYID = "SELECT * FROM  HIS_SSOTOKEN  WHERE token = ? ";
}

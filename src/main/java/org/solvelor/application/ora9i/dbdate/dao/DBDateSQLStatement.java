/*
 * Holds the SQL text for APP_DBDATE used by the DBDate DAO, whose ? placeholders the DAO binds in
 * the order they appear.
 */
package org.solvelor.application.ora9i.dbdate.dao;

/**
 * SELECT_ALL_DBDATE and COUNT_ALL_DBDATE end in a space so the DAO can append a condition directly
 * after them.
 */
public interface DBDateSQLStatement {

	// 创建DBDate数据
	public static final String INSERT_DBDATE

	= "INSERT INTO "
			+ " APP_DBDATE (DBDATENAME, DBDATEVALUE) VALUES (?, ?)";

	// 保存DBDate数据
	public static final String UPDATE_DBDATE

	= "UPDATE "
			+ " APP_DBDATE SET DBDATENAME = ?, DBDATEVALUE = ?"
			+ " WHERE DBDATEID = ?";

	// 删除DBDate数据
	public static final String DELETE_DBDATE

	= "DELETE FROM " + " APP_DBDATE" + " WHERE DBDATEID = ?";

	// 查询所有DBDate数据
	public static final String SELECT_ALL_DBDATE

	= "SELECT * FROM " + " APP_DBDATE ";

	// 根据ID查询DBDate数据
	public static final String SELECT_DBDATE_BYID

	= "SELECT * FROM " + " APP_DBDATE"
			+ " WHERE DBDATEID = ?";

	// 统计所有记录数
	public static final String COUNT_ALL_DBDATE

	= "SELECT COUNT(*) FROM APP_DBDATE ";

}

/*
 * Holds the SQL text for the ADM_INFOSTRUCT table as interface constants, with "?" placeholders
 * for DAO code to bind as parameters.
 */
package org.solvelor.application.epb.infostruct.dao;

/**
 * Placeholder order matters: inserts bind comm, strcd, strnm; updates bind those same three, then
 * strid last; both selects return comm, strcd, strid, strnm in that column order.
 */
public interface InfoStructSQLStatement {
	// 插入SQL语句
	public static final String INSERT_INFOSTRUCT = "INSERT INTO ADM_INFOSTRUCT (comm,strcd,strnm) VALUES (?,?,?)";
	// 存储SQL语句
	public static final String UPDATE_INFOSTRUCT = "UPDATE ADM_INFOSTRUCT SET comm = ? ,strcd = ? ,strnm = ? WHERE strid = ? ";
	// 删除SQL语句
	public static final String DELETE_INFOSTRUCT = "DELETE FROM ADM_INFOSTRUCT";
	// 查询所有对象列表SQL语句
	public static final String SELECT_ALL_INFOSTRUCT = "SELECT ADM_INFOSTRUCT.comm,ADM_INFOSTRUCT.strcd,ADM_INFOSTRUCT.strid,ADM_INFOSTRUCT.strnm FROM ADM_INFOSTRUCT";
	// 根据主键查询对象(的一些属性值)的SQL语句
	public static final String SELECT_INFOSTRUCT_BYID = "SELECT comm,strcd,strid,strnm FROM ADM_INFOSTRUCT WHERE strid = ? ";
	// 查询所有对象列表的SQL语句并统计记录条数 注意：下面selectSQL语句后边不能随意写空格符号
	public static final String COUNT_ALL_INFOSTRUCT = "SELECT COUNT(1) FROM ADM_INFOSTRUCT";
}

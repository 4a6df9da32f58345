package org.solvelor.application.epb.resource.dao;

/**
 * <p><b>SQL语句定义 </b></p>
 * 
 * <p><b>类描述：</b>提供ADT_RESOURCE对象
 *                的基本操作以及一些意义明确的特殊操作SQL语句。
 */
public interface ResourceSQLStatement{
//-------------------------------------------------------------------------
//   逻辑处理的SQL定义
//-------------------------------------------------------------------------
	/**
	 * 插入ADT_RESOURCE数据元素
	 */
	public final String INSERT_RESOURCE = "INSERT INTO ADT_RESOURCE (accoperid,acctime,apid,objectid,objectname,sessionID) VALUES (?,?,?,?,?,?)";
	/**
	 * 更新ADT_RESOURCE数据元素
	 */
	public final String UPDATE_RESOURCE = "UPDATE ADT_RESOURCE SET accoperid = ? ,acctime = ? ,apid = ? ,objectid = ? ,objectname = ? ,sessionID = ? WHERE rcdid = ? ";
	/**
	 * 删除ADT_RESOURCE数据元素
	 */
	public final String DELETE_RESOURCE = "DELETE FROM ADT_RESOURCE";
//-------------------------------------------------------------------------
//   查询处理的SQL定义
//-------------------------------------------------------------------------
	/**
	 * 查询全部V_ADT_RESOURCE数据元素
	 */
	public final String SELECT_ALL_RESOURCE = "SELECT V_ADT_RESOURCE.accoperid,V_ADT_RESOURCE.acctime,V_ADT_RESOURCE.apid,V_ADT_RESOURCE.objectid,V_ADT_RESOURCE.objectname,V_ADT_RESOURCE.rcdid,V_ADT_RESOURCE.sessionID,V_ADT_RESOURCE.username,V_ADT_RESOURCE.login_name FROM V_ADT_RESOURCE";
	/**
	 * 查询ADT_RESOURCE数据元素通过ID
	 */
	public final String SELECT_RESOURCE_BYID = "SELECT accoperid,acctime,apid,objectid,objectname,rcdid,sessionID,username,login_name FROM V_ADT_RESOURCE WHERE rcdid = ? ";
//-------------------------------------------------------------------------
//   count处理的SQL定义
//-------------------------------------------------------------------------
	/**
	 * 统计全部ADT_RESOURCE数据元素
	 */
	public final String COUNT_ALL_RESOURCE = "SELECT COUNT(1) FROM V_ADT_RESOURCE";

}

/*
 * Holds the SQL text for improvement records: insert and update write the ADM_IMPROVEMENT table,
 * while the select and count statements read the v_ADM_IMPROVEMENT view, which also returns
 * login_name and username. The update binds the same eight columns in the insert's order and then
 * takes impid as its ninth parameter.
 */
package org.solvelor.application.epb.improvement.dao;

/**
 * Fields declared in an interface are implicitly public, static and final, so any class
 * implementing it can use these statement strings without qualifying them.
 */
public interface ImprovementSQLStatement {

	//插入Improvement记录的PrepareSQL,用来赋予Improvement操作槽单独的插入语句
	public static final String INSERT_IMPROVEMENT = "INSERT INTO ADM_IMPROVEMENT (content,create_time,emotion,finish,last_change_time,operid,p_impid,title) VALUES (?,?,?,?,?,?,?,?)";

	//修改Improvement记录的PrepareSQL,用来赋予Improvement操作槽单独的修改语句
	public static final String UPDATE_IMPROVEMENT = "UPDATE ADM_IMPROVEMENT SET content = ? ,create_time = ? ,emotion = ? ,finish = ? ,last_change_time = ? ,operid = ? ,p_impid = ? ,title = ? WHERE impid = ? ";

	//删除Improvement记录的PrepareSQL,用来赋予Improvement操作槽单独的删除语句
	public static final String DELETE_IMPROVEMENT = "DELETE FROM ADM_IMPROVEMENT";

	//查询所有Improvement记录的PrepareSQL,用来赋予Improvement操作槽单独的查询全体语句
	public static final String SELECT_ALL_IMPROVEMENT = "SELECT v_ADM_IMPROVEMENT.content,v_ADM_IMPROVEMENT.create_time,v_ADM_IMPROVEMENT.emotion,v_ADM_IMPROVEMENT.finish,v_ADM_IMPROVEMENT.impid,v_ADM_IMPROVEMENT.last_change_time,v_ADM_IMPROVEMENT.operid,v_ADM_IMPROVEMENT.p_impid,v_ADM_IMPROVEMENT.title,v_ADM_IMPROVEMENT.login_name,v_ADM_IMPROVEMENT.username FROM v_ADM_IMPROVEMENT";

	//根据主键值查询Improvement记录的PrepareSQL
	public static final String SELECT_IMPROVEMENT_BYID = "SELECT content,create_time,emotion,finish,impid,last_change_time,operid,p_impid,title,login_name,username FROM v_ADM_IMPROVEMENT WHERE impid = ? ";

	//统计Improvement记录数的PrepareSQL
	public static final String COUNT_ALL_IMPROVEMENT = "SELECT COUNT(1) FROM v_ADM_IMPROVEMENT";

}

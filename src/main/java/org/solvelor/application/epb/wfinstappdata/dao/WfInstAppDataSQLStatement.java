/*
 * Holds SQL text with positional ? placeholders for inserting, updating, deleting, listing,
 * fetching and counting wf_inst_appdata rows.
 */
package org.solvelor.application.epb.wfinstappdata.dao;

/**
 * The update binds four values in order: new dataId, new wfinstid, then the current pair in its
 * WHERE clause.
 */
public interface WfInstAppDataSQLStatement
{	
	/* 插入相关 */
	public static final String INSERT_WFINSTAPPDATA =
	"INSERT INTO wf_inst_appdata (dataId,wfinstid) VALUES (?,?)";
	
	/* 更新相关 */
	public static final String UPDATE_WFINSTAPPDATA =
	"UPDATE wf_inst_appdata SET " +
	"dataId = ? " +
	",wfinstid = ? " +
	"WHERE dataId = ?  AND wfinstid = ? ";
	
	/* 删除相关 */
	public static final String DELETE_WFINSTAPPDATA =
	"DELETE FROM wf_inst_appdata";
	
	/* 查询相关 */
	public static final String SELECT_ALL_WFINSTAPPDATA =
	"SELECT wf_inst_appdata.dataId,wf_inst_appdata.wfinstid FROM wf_inst_appdata";
	
	/**
	 * A row is matched on dataId and wfinstid together, bound in that order.
	 */
	public static final String SELECT_WFINSTAPPDATA_BYID =
	"SELECT dataId,wfinstid FROM wf_inst_appdata WHERE dataId = ?  AND wfinstid = ? ";
	
	/* 统计相关 */
	public static final String COUNT_ALL_WFINSTAPPDATA =
	"SELECT COUNT(1) FROM wf_inst_appdata";
	
}

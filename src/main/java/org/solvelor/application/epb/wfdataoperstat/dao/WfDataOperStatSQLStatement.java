/*
 * Holds the SQL text for the wf_appdata_operstat table as string constants: insert, update,
 * delete, select-all, count, and lookup by the four key columns acnodeid, dataid, nodeoperid and
 * wfinstid.
 */
package org.solvelor.application.epb.wfdataoperstat.dao;

/**
 * UPDATE takes ten positional parameters, the six new column values first and then the four
 * current key values; DELETE, select-all and count have no WHERE clause, so they cover every row.
 */
public interface WfDataOperStatSQLStatement {
	/**
	 * 插入语句
	 */
	public static final String INSERT_WFDATAOPERSTAT = "INSERT INTO wf_appdata_operstat (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfinstid) VALUES (?,?,?,?,?,?)";
	/**
	 * 存储语句
	 */
	public static final String UPDATE_WFDATAOPERSTAT = "UPDATE wf_appdata_operstat SET acnodeid = ? ,dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfinstid = ? WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ";
	/**
	 * 删除语句
	 */
	public static final String DELETE_WFDATAOPERSTAT = "DELETE FROM wf_appdata_operstat";
	/**
	 * 选择所有
	 */
	public static final String SELECT_ALL_WFDATAOPERSTAT = "SELECT wf_appdata_operstat.acnodeid,wf_appdata_operstat.dataid,wf_appdata_operstat.nodeopercodeid,wf_appdata_operstat.nodeoperid,wf_appdata_operstat.postil,wf_appdata_operstat.wfinstid FROM wf_appdata_operstat";
	/**
	 * 选择指定ID的内容
	 */
	public static final String SELECT_WFDATAOPERSTAT_BYID = "SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfinstid FROM wf_appdata_operstat WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ";
	/**
	 * 选择所有内容的反馈
	 */
	public static final String COUNT_ALL_WFDATAOPERSTAT = "SELECT COUNT(1) FROM wf_appdata_operstat";
}

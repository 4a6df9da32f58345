/*
 * Holds the SQL text for wf_oper_instlog rows, which are keyed by the pair acnodeid and
 * nodeoperid; writes go to the table, while reads go to the v_wf_oper_instlog view.
 */
package org.solvelor.application.console.wfoperlog.dao;

/**
 * UPDATE takes eight parameters: the six new column values in insert order, then the current
 * acnodeid and nodeoperid to find the row, so the key itself can be changed.
 */
public interface WfOperLogSQLStatement {

	/** 记录插入*/
	public final static String INSERT_WFOPERLOG = "INSERT INTO  wf_oper_instlog (" +
			"acnodeid,nodeoperid,taskadvicetime,taskaccepttime,taskcommittime,consume" +
			") VALUES " +
			"(?,?,?,?,?,?)";

	/** 记录更新*/
	public final static String UPDATE_WFOPERLOG = "UPDATE" +
			"   wf_oper_instlog SET acnodeid = ? ,nodeoperid = ? ,taskadvicetime = ? ,taskaccepttime = ? ,taskcommittime = ?" +
			" ,consume = ?" +
			" WHERE acnodeid = ? " +
			" AND nodeoperid = ? ";

	/** 记录删除*/
	public final static String DELETE_WFOPERLOG = "DELETE FROM " +
			" wf_oper_instlog " +
			" WHERE acnodeid = ? " +
			" AND nodeoperid = ? ";

	/** 查询所有记录*/
	public final static String SELECT_ALL_WFOPERLOG = "SELECT * FROM " +
			" v_wf_oper_instlog ";

	/** 查询指定ID记录*/
	public final static String SELECT_WFOPERLOG_BYID = "SELECT * FROM " +
			" v_wf_oper_instlog " +
			" WHERE acnodeid = ? " +
			" AND nodeoperid = ? ";
}

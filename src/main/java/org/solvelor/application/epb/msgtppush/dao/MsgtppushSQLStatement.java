package org.solvelor.application.epb.msgtppush.dao;

/**
 * MsgtppushDAO对应的SQL语句.
 */
public interface MsgtppushSQLStatement {
	
	/**
	 * 创建Msgtppush的语句.
	 */
	static final String INSERT_MSGTPPUSH = "INSERT INTO adm_msg_typepush (confvalue,msgtpid,pushtpId)" +
												" VALUES (?,?,?)";
	
	/**
	 * 更新Msgtppush的语句.
	 */
	static final String UPDATE_MSGTPPUSH = "UPDATE adm_msg_typepush SET" +
												" confvalue = ? ," +
												"msgtpid = ? ," +
												"pushtpId = ?" +
												" WHERE" +
												" msgtpid = ? " +
												" AND" + 
												" pushtpId = ? ";
	
	/**
	 * 删除Msgtppush的语句
	 */
	static final String DELETE_MSGTPPUSH = "DELETE FROM adm_msg_typepush";
	
	/**
	 * 查询所有Msgtppush记录的语句.
	 */
	static final String SELECT_ALL_MSGTPPUSH = "SELECT v_adm_msg_typepush.confvalue,v_adm_msg_typepush.msgtpid,v_adm_msg_typepush.pushtpId,"+
	                                                  "v_adm_msg_typepush.pushtpname FROM v_adm_msg_typepush";
	
	/**
	 * 根据ID查询Msgtppush记录的语句.
	 */
	static final String SELECT_MSGTPPUSH_BYID = "SELECT confvalue,msgtpid,pushtpId,pushtpname" +
												" FROM v_adm_msg_typepush" +
												" WHERE msgtpid = ? " +
												" AND" + 
												" pushtpId = ? ";
	
	/**
	 * 查询Msgtppush总条数.
	 */
	static final String COUNT_ALL_MSGTPPUSH = "SELECT COUNT(1) FROM v_adm_msg_typepush";	
	
}

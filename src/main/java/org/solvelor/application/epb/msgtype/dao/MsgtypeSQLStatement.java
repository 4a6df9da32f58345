/*
 * Holds the SQL text for the ADM_MSG_TYPE table as constants, with ? placeholders that callers
 * bind in the column order written in each statement.
 */
package org.solvelor.application.epb.msgtype.dao;

/**
 * SQL语句集中管理类
 */
public interface MsgtypeSQLStatement {
	public static final String INSERT_MSGTYPE = "INSERT INTO ADM_MSG_TYPE (crtmode,custombuilt,dumpmaxrow,msgtpcd,msgtpnm,setreadmark) VALUES (?,?,?,?,?,?)";
	/**
	 * The seven placeholders bind the six SET columns first, then msgtpid last for the WHERE
	 * clause.
	 */
	public static final String UPDATE_MSGTYPE = "UPDATE ADM_MSG_TYPE SET crtmode = ? ,custombuilt = ? ,dumpmaxrow = ? ,msgtpcd = ? ,msgtpnm = ? ,setreadmark = ? WHERE msgtpid = ? ";
	public static final String DELETE_MSGTYPE = "DELETE FROM ADM_MSG_TYPE";
	public static final String SELECT_ALL_MSGTYPE = "SELECT ADM_MSG_TYPE.crtmode,ADM_MSG_TYPE.custombuilt,ADM_MSG_TYPE.dumpmaxrow,ADM_MSG_TYPE.msgtpcd,ADM_MSG_TYPE.msgtpid,ADM_MSG_TYPE.msgtpnm,ADM_MSG_TYPE.setreadmark FROM ADM_MSG_TYPE";
	public static final String SELECT_MSGTYPE_BYID = "SELECT crtmode,custombuilt,dumpmaxrow,msgtpcd,msgtpid,msgtpnm,setreadmark FROM ADM_MSG_TYPE WHERE msgtpid = ? ";
	/**
	 * Yields a single row holding the table's total row count.
	 */
	public static final String COUNT_ALL_MSGTYPE = "SELECT COUNT(1) FROM ADM_MSG_TYPE";
}

/*
 * SQL constants for inserting, updating, deleting and selecting ADM_MSG_TYPE rows, with positional
 * ? parameters bound in order.
 */
package org.solvelor.application.console.msgtype.dao;

public interface MsgtypeSQLStatement
{

	//Module: 消息包
	//Table:  ADM_MSG_TYPE(消息包表)
	String INSERT_MSGTYPE="INSERT INTO  ADM_MSG_TYPE (msgtpcd,msgtpnm,crtmode,custombuilt,setreadmark,dumpmaxrow) VALUES (?,?,?,?,?,?)";

	/**
	 * Binds the six columns in the same order as the insert, then msgtpid seventh to pick the row.
	 */
	String UPDATE_MSGTYPE="UPDATE   ADM_MSG_TYPE SET msgtpcd = ? ,msgtpnm = ? ,crtmode = ? ,custombuilt = ? ,setreadmark = ? ,dumpmaxrow = ? WHERE msgtpid = ? ";

	String DELETE_MSGTYPE="DELETE FROM  ADM_MSG_TYPE  WHERE msgtpid = ? ";

	String SELECT_ALL_MSGTYPE="SELECT * FROM  ADM_MSG_TYPE ";

	String SELECT_MSGTYPE_BYID="SELECT * FROM  ADM_MSG_TYPE  WHERE msgtpid = ? ";

}

package org.solvelor.application.epb.wfdefnodedata.dao;

/**
 * Title:			工作流设计数据项定义管理表
 * Description:		这个类提供所有WF_DEFNODE_DATA及V_WF_DEFNODE_DATA的SQL语句
 *
 */

public interface WfDefnodeDataSQLStatement {
	//插入语句
	public static final String INSERT_WFDEFNODEDATA = "INSERT INTO WF_DEFNODE_DATA (colid,notnullmark,visible,wfnodeid,writemark) VALUES (?,?,?,?,?)";
	//更新语句
	public static final String UPDATE_WFDEFNODEDATA = "UPDATE WF_DEFNODE_DATA SET colid = ? ,notnullmark = ? ,visible = ? ,wfnodeid = ? ,writemark = ? WHERE colid = ?  AND wfnodeid = ? ";
	//删除语句
	public static final String DELETE_WFDEFNODEDATA = "DELETE FROM WF_DEFNODE_DATA";
	//查询语句
	public static final String SELECT_ALL_WFDEFNODEDATA = "SELECT v_WF_DEFNODE_DATA.colid,v_WF_DEFNODE_DATA.notnullmark,v_WF_DEFNODE_DATA.visible,v_WF_DEFNODE_DATA.wfnodeid,v_WF_DEFNODE_DATA.writemark,v_WF_DEFNODE_DATA.colnm,v_WF_DEFNODE_DATA.collb,v_WF_DEFNODE_DATA.coldt,v_WF_DEFNODE_DATA.orderSeq FROM v_WF_DEFNODE_DATA";
	//主键查询
	public static final String SELECT_WFDEFNODEDATA_BYID = "SELECT colid,notnullmark,visible,wfnodeid,writemark,colnm,collb,coldt,orderSeq FROM v_WF_DEFNODE_DATA WHERE colid = ?  AND wfnodeid = ? ";
	//统计语句
	public static final String COUNT_ALL_WFDEFNODEDATA = "SELECT COUNT(1) FROM v_WF_DEFNODE_DATA";
}

package org.solvelor.application.console.wfinstnode.dao;

/**
 * 接口WfInstNodeSQLStatement用来存放所有WfInstNode表单将使用到的SQL语句块，所有这些SQL语句块将是运行期固定的结构
 *
 */
public interface WfInstNodeSQLStatement {

	/** 用来将属性创建到wf_instdef_node表里 */
	public static final String INSERT_WFINSTNODE = "INSERT INTO  wf_instdef_node (wfnodeid,jumpmark,routermark,sortseq,wfinstid) VALUES (?,?,?,?,?)";

	/** 用来修改wf_instdef_node表里的属性 */
	public static final String UPDATE_WFINSTNODE = "UPDATE   wf_instdef_node SET wfnodeid = ? ,jumpmark = ? ,routermark = ? ,sortseq = ? ,wfinstid = ? WHERE wfnodeid = ?  AND wfinstid = ? ";

	/** 用来删除wf_instdef_node表里的属性 */
	public static final String DELETE_WFINSTNODE = "DELETE FROM  wf_instdef_node  WHERE wfnodeid = ?  AND wfinstid = ? ";

	/** 用来提取wf_instdef_node表里的所有属性 */
	public static final String SELECT_ALL_WFINSTNODE = "SELECT * FROM  v_wf_instdef_node ";

	/** 根据wf_instdef_node的关键字值得到对应的WfInstNode记录 */
	public static final String SELECT_WFINSTNODE_BYID = "SELECT * FROM  v_wf_instdef_node  WHERE wfnodeid = ?  AND wfinstid = ? ";

}

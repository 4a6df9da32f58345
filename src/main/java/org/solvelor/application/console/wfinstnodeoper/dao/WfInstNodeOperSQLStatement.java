/*
 * Holds the SQL text for wf_instdef_node_oper rows, which are matched on nodeoperid, wfnodeid and
 * wfinstid together; insert, update and delete target the table while both selects read the
 * v_wf_instdef_node_oper view.
 */
package org.solvelor.application.console.wfinstnodeoper.dao;

/**
 * 定义WfInstNodeOper的可访问的全局静态字符变量，存放与之相关的全部操作 SQL语句。
 * 用户通过DAO中的方法对其进行解析，操作后返回相应的对象或结果。
 */
public interface WfInstNodeOperSQLStatement {

    public static final String INSERT_WFINSTNODEOPER 
        = "INSERT INTO  wf_instdef_node_oper (nodeoperid,wfnodeid,wfinstid) VALUES (?,?,?)";

    /**
     * Takes six parameters: the three new values first, then the three current values that pick
     * the row.
     */
    public static final String UPDATE_WFINSTNODEOPER 
        = "UPDATE   wf_instdef_node_oper SET nodeoperid = ? ,wfnodeid = ? ,wfinstid = ? WHERE nodeoperid = ?  AND wfnodeid = ?  AND wfinstid = ? ";

    public static final String DELETE_WFINSTNODEOPER 
        = "DELETE FROM  wf_instdef_node_oper  WHERE nodeoperid = ?  AND wfnodeid = ?  AND wfinstid = ? ";
    
    public static final String SELECT_ALL_WFINSTNODEOPER
        = "SELECT * FROM  v_wf_instdef_node_oper ";
     
    public static final String SELECT_WFINSTNODEOPER_BYID
        = "SELECT * FROM  v_wf_instdef_node_oper  WHERE nodeoperid = ?  AND wfnodeid = ?  AND wfinstid = ? ";

}

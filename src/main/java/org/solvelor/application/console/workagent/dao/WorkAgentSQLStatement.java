package org.solvelor.application.console.workagent.dao;

/**
 * 该接口中定义了操作工作代理WorkAgent表<code>WorkAgent</code>时使用的SQL语句，
 * 它们被DAO类引用。
 * <p>
 * examples to use:
 *     <code>
 *     <pre>
 * 	   //delete the record of Id = 100;
 * 	   java.sql.PreparedStatement pstmt = conn.prepareStatement(WorkAgentSQLStatement.DELETE_WORKAGENT);
 * 	   pstmt.setString(1,"100");
 * 	   pstmt.executeUpdate();
 *     </pre>
 * </code>
 */
public interface WorkAgentSQLStatement {
	//插入新的记录到WorkAgent表 
	public static final String INSERT_WORKAGENT = "INSERT INTO  adm_workagent (agentoperid,begintime,endtime,enabled,agentseq,operid) VALUES (?,?,?,?,?,?)";
	//通过Id修改工作代理WorkAgent表信息
	public static final String UPDATE_WORKAGENT = "UPDATE   adm_workagent SET agentoperid = ? ,begintime = ? ,endtime = ? ,enabled = ? ,agentseq = ? ,operid = ? WHERE agentid = ? ";
	//根据Id删除工作代理WorkAgent表记录
	public static final String DELETE_WORKAGENT = "DELETE FROM  adm_workagent  WHERE agentid = ? ";
	//查询所有的工作代理WorkAgent表
	public static final String SELECT_ALL_WORKAGENT = "SELECT * FROM  v_adm_workagent ";
	//通过Id查询一条工作代理WorkAgent表记录
	public static final String SELECT_WORKAGENT_BYID = "SELECT * FROM  v_adm_workagent  WHERE agentid = ? ";
}

package org.solvelor.application.console.wfnodelog.dao;

/**
 * <p>标题: 表 WF_NODE_INSTLOG 的SQL 语句实体类 </p>
 * <p>描述: 本类定义用到的SQL语句</p>
 */
public interface WfNodeLogSQLStatement {

	/** 在表中新建一条记录的SQL语句*/
	public static final String INSERT_WFNODELOG =
		"INSERT INTO  wf_node_instlog "
		+ "(acnodeid,wfinstid,wfnodeid,upnodeid,upnodeacid,taskadvicetime,taskaccepttime,taskcommittime,consume,chgdatapri) "
		+ "VALUES (?,?,?,?,?,?,?,?,?,?)";

	/** 在表中更新一条记录的SQL语句 */
	public static final String UPDATE_WFNODELOG =
		"UPDATE   wf_node_instlog "
		+ "SET acnodeid = ? ,wfinstid = ? ,wfnodeid = ? ,upnodeid = ? ,upnodeacid = ? ,taskadvicetime = ? ,taskaccepttime = ? ,taskcommittime = ? ,consume = ? ,chgdatapri = ? "
		+ "WHERE acnodeid = ? ";

	/** 在表中删除一条记录的SQL语句 */
	public static final String DELETE_WFNODELOG =
		"DELETE FROM  wf_node_instlog  "
		+ "WHERE acnodeid = ? ";

	/** 在表中返回所有记录的SQL语句 */
	public static final String SELECT_ALL_WFNODELOG =
		"SELECT * FROM  v_wf_node_instlog ";
	
	/** 在表中按ID返回记录的SQL语句 */
	public static final String SELECT_WFNODELOG_BYID =
	"SELECT * FROM  v_wf_node_instlog  "
	+ "WHERE acnodeid = ? ";
}

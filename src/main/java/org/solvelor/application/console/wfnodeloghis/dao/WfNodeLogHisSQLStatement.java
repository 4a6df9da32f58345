package org.solvelor.application.console.wfnodeloghis.dao;

/**
 * WfNodeLogHis实体SQL语句定义类 
 */
public interface WfNodeLogHisSQLStatement {
	
	/**
	 * 在数据表his_wf_node_instlog插入一条记录
	 */
	public static final String INSERT_WFNODELOGHIS="INSERT INTO  his_wf_node_instlog (acnodeid,wfinstid,wfnodeid,upnodeid,upnodeacid,taskadvicetime,taskaccepttime,taskcommittime,consume,chgdatapri) VALUES (?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * 在数据表his_wf_node_instlog更新符合条件的记录
	 */	
	public static final String UPDATE_WFNODELOGHIS="UPDATE   his_wf_node_instlog SET acnodeid = ? ,wfinstid = ? ,wfnodeid = ? ,upnodeid = ? ,upnodeacid = ? ,taskadvicetime = ? ,taskaccepttime = ? ,taskcommittime = ? ,consume = ? ,chgdatapri = ? WHERE acnodeid = ? ";
	
	/**
	 * 在数据表his_wf_node_instlog删除符合条件的记录
	 */	
	public static final String DELETE_WFNODELOGHIS="DELETE FROM  his_wf_node_instlog  WHERE acnodeid = ? ";
	
	/**
	 * 在视图v_his_wf_node_instlog查询所有记录
	 */	
	public static final String SELECT_ALL_WFNODELOGHIS="SELECT * FROM  v_his_wf_node_instlog ";
	
	/**
	 * 查询v_his_wf_node_instlog符合条件的记录
	 */
	public static final String SELECT_WFNODELOGHIS_BYID="SELECT * FROM  v_his_wf_node_instlog  WHERE acnodeid = ? ";
}

/*
 * Holds the SQL for wf_defnode rows: insert, update and delete write the wf_defnode table, while
 * both selects read the v_wf_defnode view, keyed by wfnodeid.
 */
package org.solvelor.application.console.wfdefnode.dao;

/**
 * Interface fields are implicitly public static final; callers bind the eleven insert columns in
 * listed order, and the update takes those same eleven then wfnodeid as the twelfth.
 */
public interface WfDefNodeSQLStatement {

	//插入工作流节点
	final static String INSERT_WFDEFNODE =
	"INSERT INTO  wf_defnode (wfid,wfnodename,jumpmark,routermark,sortseq,appdatastateId,multiopernexusId,nodeopercatgoryid,endnodemark,multidatamark,nodecd) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

	//更新工作流节点
	final static String UPDATE_WFDEFNODE =
	"UPDATE   wf_defnode SET wfid = ? ,wfnodename = ? ,jumpmark = ? ,routermark = ? ,sortseq = ? ,appdatastateId = ? ,multiopernexusId = ? ,nodeopercatgoryid = ? ,endnodemark = ? ,multidatamark = ? ,nodecd = ? WHERE wfnodeid = ? ";

	//删除工作流节点
	final static String DELETE_WFDEFNODE =
	"DELETE FROM  wf_defnode  WHERE wfnodeid = ? ";

	//取得所有工作流节点
	final static String SELECT_ALL_WFDEFNODE =
	"SELECT * FROM  v_wf_defnode ";

	//根据主键取得工作流节点
	final static String SELECT_WFDEFNODE_BYID =
	"SELECT * FROM  v_wf_defnode  WHERE wfnodeid = ? ";
}

/*
 * Runs workflow active-node queries by building SQL condition strings, escaping every quoted
 * literal through escapeSql, and passing them to the DAO from the inherited getDAO. Counting and
 * the per-user query both go through getWfActiveNodeByUserIdAndWfcode. DAO and connection failures
 * are rethrown as WfActiveNodeException, with codes "0004" and "0002" in the condition-based
 * methods.
 */
package org.solvelor.application.epb.wfactivenode;

import java.util.ArrayList;

import org.solvelor.application.epb.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.epb.wfactivenode.dao.WfActiveNodeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Wf_ActNode 业务操作类，定义为扩展操作类.
 */
public class WfActiveNode extends BaseWfActiveNode{



	/**
	 *   构造函数WfActiveNode.
	 */
	public WfActiveNode(){
		super();
	}


	/**
	 *   构造函数WfActiveNode，参数：WfActiveNodeForm form.
	 */
	public WfActiveNode(WfActiveNodeForm form){
		super(form);
	}

	/**
	* 根据用户ID获取活动页面
	*/
	public ArrayList getWfActiveNodeByUserId(String activeNodeOperId) throws WfActiveNodeException {
		// An empty wfcode skips the workflow filter, so nodes of all workflow types for the
		// operator are returned.
		return getWfActiveNodeByUserIdAndWfcode("",activeNodeOperId);
    }

	/**
	* 根据用户ID获取某一类型流程的活动页面 数量
	*/
	public String getWfActiveNodeCountByUserIdAndWfcode(String activeNodeOperId, String wfcode) throws WfActiveNodeException {
			String count = "0";
			// The arguments are passed in swapped order, wfcode first. The count is the size of
			// the fetched list, so every matching row is loaded in order to count it.
			ArrayList al = getWfActiveNodeByUserIdAndWfcode(wfcode,activeNodeOperId);
			count = String.valueOf(al.size());
			return count;
	    }


	/**
	* 根据流程实例ID获取第一个活动节点的ID，没有时返回空串
	*/
	public String getTEMPActiveNode(String wfinstid) throws WfActiveNodeException {
		String id ="";
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
			sb.append(" SELECT *  ");
			sb.append(" FROM v_wf_acnode ");
			// The full query is passed to runQuerySql. It has no ORDER BY, so the "first" node is
			// whichever row the view returns first.
			sb.append(" t where wfinstid = '");
			sb.append(escapeSql(wfinstid));
			sb.append("'");
			try{
				al = getDAO().runQuerySql(sb.toString());
			}catch (WfActiveNodeDAOException te){
				throw new WfActiveNodeException(te);
			}catch (ConnectionDAOException ce){
				throw new WfActiveNodeException(ce);
			}
			// When there are no rows, the initial "" is returned.
			if (al.size()>0)
				id = ((WfActiveNodeForm)al.get(0)).getAcnodeid();
			return id;
			}

	/*
	*查询活动节点的工具方法，传入流程定义ID、用户ID。
   */
	public ArrayList getWfActiveNodeByUserIdAndWfcode(String wfcode, String nodeoperid) throws WfActiveNodeException {
   		StringBuffer sb = new StringBuffer();
		// "1 = 1" lets each optional AND clause be appended without checking whether it is the
		// first condition.
		sb.append(" WHERE 1 = 1");
		if (wfcode !=null && !wfcode.equals(""))
			{
			sb.append(" AND wfcode = '");
			sb.append(escapeSql(wfcode));
			sb.append("'");
			}
		// Keeps only nodes that have an operator row for nodeoperid; the subquery is correlated to
		// v_wf_acnode, so the DAO's base query must select from that view.
		sb.append(" AND EXISTS ( SELECT 'x' FROM v_wf_ac_oper");
		sb.append(" WHERE  v_wf_ac_oper.acnodeid = v_wf_acnode.acnodeid");
		sb.append(" AND v_wf_ac_oper.nodeoperid = '");
		sb.append(escapeSql(nodeoperid));
		sb.append("'");
		sb.append(" )");
		sb.append(" ORDER BY");
		sb.append(" begintime DESC ");
		try{
			return getDAO().getWfActiveNodeByCond(sb.toString());
		}catch (WfActiveNodeDAOException te){
			throw new WfActiveNodeException(te,"0004");
		}catch (ConnectionDAOException ce){
			throw new WfActiveNodeException(ce,"0002");
		}
   }

	/**
	* 根据流程实例ID和用户ID获取活动节点
	*/
	public ArrayList getActiveNode(String wfinstid,String nodeoperid) throws WfActiveNodeException {
   		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND wfinstid = '");
		sb.append(escapeSql(wfinstid));
		sb.append("'");
		sb.append(" AND EXISTS ( SELECT 'x' FROM v_wf_ac_oper");
		sb.append(" WHERE  v_wf_ac_oper.acnodeid = v_wf_acnode.acnodeid");
		sb.append(" AND v_wf_ac_oper.nodeoperid = '");
		sb.append(escapeSql(nodeoperid));
		sb.append("'");
		sb.append(" )");
		try{
			return getDAO().getWfActiveNodeByCond(sb.toString());
		}catch (WfActiveNodeDAOException te){
			throw new WfActiveNodeException(te,"0004");
		}catch (ConnectionDAOException ce){
			throw new WfActiveNodeException(ce,"0002");
		}
   }

	/*
	* 转义SQL字符串字面量中的单引号，null 原样返回
	*/
	private static String escapeSql(String value) {
		// Doubles each single quote so that O'Brien becomes 'O''Brien' inside the literal. Null is
		// returned as null, and StringBuffer.append then writes the text "null".
		return value == null ? null : value.replace("'", "''");
	}

}

/*
 * Moves workflow instances through their steps by calling stored procedures in the pk_wf and
 * pk_wf_end packages. Each public step method passes its arguments, in the order the procedure
 * declares them, to call. call runs the procedure through the DAO from BaseWfInstance and turns
 * DAO failures into WfInstanceException with a message code. simpleOP chains these steps for a
 * batch of data ids: for each id it assigns handlers at the next node, submits the annotation and
 * advances the flow.
 */
package org.solvelor.application.epb.wfinstance;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.wfinstnodeoper.WfInstNodeOper;
import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;
import org.solvelor.application.epb.wfactivenode.WfActiveNode;
import org.solvelor.application.epb.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.epb.wfinstance.bean.WfInstanceForm;
import org.solvelor.application.epb.wfinstance.dao.WfInstanceDAOException;
import org.solvelor.application.epb.wfinstappdata.WfInstAppData;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 流程处理实例的流转操作 (推进、结束、退回、收回、批注), 经由 pk_wf 的存储过程完成。
 */
public class WfInstance extends BaseWfInstance {

	public WfInstance() {
		super();
	}

	public WfInstance(WfInstanceForm form) {
		super(form);
	}

	/**
	 * 调用存储过程, 返回其输出参数
	 */
	private String[] call(String procedureName, String[] inParams, int outParamsLength)
			throws WfInstanceException {
		// Database errors map to code "0004" and connection errors to "0002"; the original
		// exception text becomes the message.
		try {
			return this.getDAO().callProcedure(procedureName, inParams, outParamsLength);
		} catch (WfInstanceDAOException te) {
			throw new WfInstanceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfInstanceException(ce, "0002");
		}
	}

	/**
	 * 推进流程到下一节点
	 * @return 新的活动节点ID
	 */
	public String startOpFlow(String acnodeid, String nextNodeId, String nodestatId,
			String userId, String wfinstcontext) throws WfInstanceException {
		String[] out = call("pk_wf.pro_start_op_flow",
				new String[] { acnodeid, nextNodeId, nodestatId, userId, wfinstcontext }, 1);
		// Only one output parameter is requested, so the new active node id is out[0].
		return out[0];
	}

	/**
	 * 结束活动节点 (结束节点时归档)
	 */
	public void endAcnode(String wfinstid, String acnodeid, String nodestatId, String userId)
			throws WfInstanceException {
		call("pk_wf_end.pro_wf_end_a1_arch",
				new String[] { wfinstid, acnodeid, nodestatId, userId }, 0);
	}

	/**
	 * 退回
	 */
	public void refuseFlow(String acnodeid, String userId) throws WfInstanceException {
		call("pk_wf.pro_refuse", new String[] { acnodeid, userId }, 0);
	}

	/**
	 * 收回
	 */
	public void drawFlow(String wfinstid, String userId, String acnodeid)
			throws WfInstanceException {
		call("pk_wf.pro_draw", new String[] { wfinstid, userId, acnodeid }, 0);
	}

	/**
	 * 提交批注
	 */
	public void submit_postil(String dataids, String userId, String wfinstid,
			String nodeopercodeid, String postil, String acnodeid) throws WfInstanceException {
		call("pk_wf.pro_submit_postil",
				new String[] { dataids, userId, wfinstid, nodeopercodeid, postil, acnodeid }, 0);
	}

	/**
	 * 简单操作: 对每个数据ID (以`分隔) 指定下一节点的处理人, 提交批注并推进流程
	 * @return 最后处理的数据的流程实例ID和活动节点ID
	 */
	public WfActiveNodeForm simpleOP(String userId, String dataIds, String wfinstcontext,
			String waiterIds, String nodeopercodeid, String postil, String nextNodeId)
			throws WfInstanceException {
		WfActiveNodeForm wForm = new WfActiveNodeForm();
		String wfinstid = "";
		String acnodeid = "";
		try {
			WfInstAppData wfInstAppData = new WfInstAppData();
			WfActiveNode wfActiveNode = new WfActiveNode();
			ArrayList waiterIdList = new ArrayList();
			// A null waiterIds assigns no handlers; StringTokenizer skips empty tokens, so
			// "u1``u2" yields u1 and u2.
			if (waiterIds != null) {
				StringTokenizer waiterIdSt = new StringTokenizer(waiterIds, "`");
				while (waiterIdSt.hasMoreTokens()) {
					waiterIdList.add(waiterIdSt.nextToken().trim());
				}
			}
			// dataIds must not be null: StringTokenizer would throw NullPointerException, which
			// the catch below wraps into WfInstanceException.
			StringTokenizer dataIdsSt = new StringTokenizer(dataIds, "`");
			while (dataIdsSt.hasMoreTokens()) {
				String dataId = dataIdsSt.nextToken().trim();
				wfinstid = wfInstAppData.getWfinstIdByDataId(dataId);
				acnodeid = wfActiveNode.getTEMPActiveNode(wfinstid);
				// Handler assignment is skipped when no instance id was found, but the annotation
				// and advance below still run for that data id.
				if (!wfinstid.equals("")) {
					for (int i = 0; i < waiterIdList.size(); i++) {
						WfInstNodeOperForm wfInstNodeOperForm = new WfInstNodeOperForm();
						wfInstNodeOperForm.setWfnodeid(nextNodeId);
						wfInstNodeOperForm.setNodeoperid((String) waiterIdList.get(i));
						wfInstNodeOperForm.setWfinstid(wfinstid);
						WfInstNodeOper wfinstnodeoper = new WfInstNodeOper(wfInstNodeOperForm);
						// For this instance, each waiter's assignment at nextNodeId is removed and
						// then created again.
						wfinstnodeoper.remove();
						wfinstnodeoper.create();
					}
				}
				// The annotation is submitted before advancing, against the active node found
				// before the move; the single data id gets a trailing backtick, the same separator
				// used in dataIds.
				submit_postil(dataId + "`", userId, wfinstid, nodeopercodeid, postil, acnodeid);
				// The new active node id returned here is not kept; the returned form carries the
				// node found before advancing.
				startOpFlow(acnodeid, nextNodeId, nodeopercodeid, userId, wfinstcontext);
			}
		} catch (WfInstanceException e) {
			throw e;
		} catch (Exception e) {
			throw new WfInstanceException(e);
		}
		// With several data ids, only the last one's instance and node ids are returned; with no
		// tokens, both stay "".
		wForm.setWfinstid(wfinstid);
		wForm.setAcnodeid(acnodeid);
		return wForm;
	}
}

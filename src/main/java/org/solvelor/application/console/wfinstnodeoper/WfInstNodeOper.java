/*
 * Business wrapper over WfInstNodeOperDAO for the operator records of workflow-instance nodes.
 * Each instance holds one form and lazily builds a single DAO from it, which every create, store,
 * remove and query call then reuses. Checked DAO and connection failures are rethrown as
 * WfInstNodeOperException with the cause's text. getUsersByNodeId builds its own SQL against a
 * view and hands it to the DAO, and canStartOp decides from whether that query returns any rows.
 */
package org.solvelor.application.console.wfinstnodeoper;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;
import org.solvelor.application.console.wfinstnodeoper.dao.WfInstNodeOperDAO;
import org.solvelor.application.console.wfinstnodeoper.dao.WfInstNodeOperDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfInstNodeOper {

	private WfInstNodeOperForm form = null;

	/**
	 * Created on first use by getDAO from the form held at that moment, then kept for this
	 * object's life.
	 */
	private WfInstNodeOperDAO dao = null;

	/**
	 * Class constructor
	 */
	public WfInstNodeOper() {
		form = new WfInstNodeOperForm();
	}

	/**
	 * Class constructor with form
	 */
	public WfInstNodeOper(WfInstNodeOperForm form) {
		this.form = form;
	}

	/**
	 * 获取 DAO 实例
	 */
	protected WfInstNodeOperDAO getDAO() throws WfInstNodeOperException {
		// Only the first successful call builds the DAO; a failed build leaves dao null, so the
		// next call tries again.
		if (dao == null) {
			try {
				dao = new WfInstNodeOperDAO(this.form);
			} catch (ConnectionDAOException ce) {
				throw new WfInstNodeOperException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 创建实体实例
	 */
	public void create() throws WfInstNodeOperException {
		try {
			getDAO().create();
		} catch (WfInstNodeOperDAOException te) {
			throw new WfInstNodeOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeOperException(ce);
		}
	}

	/**
	 * 保存实体实例
	 */
	public void store() throws WfInstNodeOperException {
		try {
			getDAO().store();
		} catch (WfInstNodeOperDAOException te) {
			throw new WfInstNodeOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeOperException(ce);
		}
	}

	/**
	 * 删除实体实例
	 */
	public void remove() throws WfInstNodeOperException {
		try {
			getDAO().remove();
		} catch (WfInstNodeOperDAOException te) {
			throw new WfInstNodeOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeOperException(ce);
		}
	}

	/**
	 * 获取所有实体记录
	 */
	public ArrayList getAllWfInstNodeOper() throws WfInstNodeOperException {
		ArrayList al = new ArrayList();
		try {
			// The DAO decides the element type; WfInstNodeOperTest casts each element to
			// WfInstNodeOperForm.
			al = getDAO().getAllWfInstNodeOper();
		} catch (WfInstNodeOperDAOException te) {
			throw new WfInstNodeOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeOperException(ce);
		}
		return al;
	}

	/**
	 * 取所有实体记录数量: the number of rows getAllWfInstNodeOper returns (all of them on an
	 * unpaged form).
	 */
	public String getAllWfInstNodeOperCount() throws WfInstNodeOperException {
		// Runs the full list query on every call and returns the size as decimal text, for example
		// "3" for three rows.
		return String.valueOf(getAllWfInstNodeOper().size());
	}

	/**
	 * 判断下一节点是否可以运行
	 */
	public boolean canStartOp(String wfinstid, String nextNodeId)
			throws WfInstNodeOperException {
		// True only when the view has at least one row for this instance and node.
		// The arguments are in the order instance first, then node.
		ArrayList al = getUsersByNodeId(wfinstid, nextNodeId);
		if (al.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 根据 节点id 获取节点内容 Transfer Object
	 */
	public ArrayList getUsersByNodeId(String wfinstid, String wfnodeid)
			throws WfInstNodeOperException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_instdef_node_oper ");
		// "1 = 1" lets each following condition start with AND.
		sb.append(" WHERE 1 = 1 ");
		// Each id is escaped and wrapped in quotes, for example O'Brien becomes 'O''Brien'; rows
		// come back sorted by sortseq.
		sb.append(" AND wfnodeid = '").append(escapeSql(wfnodeid)).append("'");
		sb.append(" AND wfinstid = '").append(escapeSql(wfinstid)).append("'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (WfInstNodeOperDAOException te) {
			throw new WfInstNodeOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfInstNodeOperException(ce);
		}

		return al;
	}

	/**
	 * 转义 SQL 字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles every single quote; a null value becomes the four-letter text null through
		// String.valueOf instead of throwing.
		return String.valueOf(value).replace("'", "''");
	}
}

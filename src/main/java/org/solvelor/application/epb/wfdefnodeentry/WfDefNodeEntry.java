/*
 * Wraps WfDefNodeEntryDAO for rows made of a dataid and a wfnodeid. DAO failures become
 * WfDefNodeEntryException with code "0004", and connection failures get code "0002". The finders
 * and deletes build parameterised SQL and send it through the private query and update helpers.
 * create, store and remove act on the form held here.
 */
package org.solvelor.application.epb.wfdefnodeentry;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodeentry.bean.WfDefNodeEntryForm;
import org.solvelor.application.epb.wfdefnodeentry.dao.WfDefNodeEntryDAO;
import org.solvelor.application.epb.wfdefnodeentry.dao.WfDefNodeEntryDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 流程定义节点数据准入(wf_defnode_entry)业务法则处理类
 */
public class WfDefNodeEntry extends AbstractBO {

	private WfDefNodeEntryForm form = null;

	/**
	 * Built on the first getDAO call and reused afterwards, bound to the form this object held at
	 * that moment.
	 */
	private WfDefNodeEntryDAO dao = null;

	/**
	 * 以空的form对象建立业务对象
	 */
	public WfDefNodeEntry() {
		form = new WfDefNodeEntryForm();
	}

	/**
	 * 根据提供的form对象建立业务对象
	 */
	public WfDefNodeEntry(WfDefNodeEntryForm form) {
		this.form = form;
	}

	/**
	 * 获得和form对象相关联的dao对象
	 * @throws WfDefNodeEntryException 如果建立dao对象时连接出错
	 */
	protected WfDefNodeEntryDAO getDAO() throws WfDefNodeEntryException {
		// Because creation is lazy, a connection problem surfaces on the first operation and not
		// in the constructor.
		if (dao == null) {
			try {
				dao = new WfDefNodeEntryDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfDefNodeEntryException(ce, "0002");
			}
		}
		return dao;
	}

	/**
	 * 创建新记录
	 */
	public void create() throws WfDefNodeEntryException {
		try {
			this.getDAO().create();
		} catch (WfDefNodeEntryDAOException te) {
			throw new WfDefNodeEntryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeEntryException(ce, "0002");
		}
	}

	/**
	 * 更新记录
	 */
	public void store() throws WfDefNodeEntryException {
		try {
			this.getDAO().store();
		} catch (WfDefNodeEntryDAOException te) {
			throw new WfDefNodeEntryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeEntryException(ce, "0002");
		}
	}

	/**
	 * 删除记录
	 */
	public void remove() throws WfDefNodeEntryException {
		try {
			this.getDAO().remove();
		} catch (WfDefNodeEntryDAOException te) {
			throw new WfDefNodeEntryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeEntryException(ce, "0002");
		}
	}

	/**
	 * 取得所有流程定义节点准入数据
	 */
	public ArrayList getAllWfDefNodeEntry() throws WfDefNodeEntryException {
		try {
			return this.getDAO().getAllWfDefNodeEntry();
		} catch (WfDefNodeEntryDAOException te) {
			throw new WfDefNodeEntryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeEntryException(ce, "0002");
		}
	}

	/**
	 * 取出所有流程定义节点准入数据的个数
	 */
	public String getAllWfDefNodeEntryCount() throws WfDefNodeEntryException {
		try {
			// An empty condition counts every row.
			return this.getDAO().getCountByCond("");
		} catch (WfDefNodeEntryDAOException te) {
			throw new WfDefNodeEntryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeEntryException(ce, "0002");
		}
	}

	/**
	 * 根据数据ID和流程节点ID查询; 为空的条件不参与查询
	 */
	public ArrayList getWfDefNodeEntry(String dataid, String wfnodeid) throws WfDefNodeEntryException {
		// "WHERE 1 = 1" lets each optional filter start with AND. Example: dataid "d1" and
		// wfnodeid "" give "... WHERE 1 = 1 AND dataid = ?" with params ["d1"]. Both empty give
		// every row. Only added filters push parameters, so the array matches the placeholders.
		StringBuffer sb = new StringBuffer();
		ArrayList params = new ArrayList();
		sb.append("SELECT dataid,wfnodeid FROM wf_defnode_entry WHERE 1 = 1");
		if (dataid != null && !dataid.equals("")) {
			sb.append(" AND dataid = ?");
			params.add(dataid);
		}
		if (wfnodeid != null && !wfnodeid.equals("")) {
			sb.append(" AND wfnodeid = ?");
			params.add(wfnodeid);
		}
		return query(sb.toString(), (String[]) params.toArray(new String[params.size()]));
	}

	/**
	 * 根据数据ID查询
	 */
	public ArrayList getWfDefNodeEntryByDataid(String dataid) throws WfDefNodeEntryException {
		return query("SELECT dataid,wfnodeid FROM wf_defnode_entry WHERE dataid = ?", new String[] { dataid });
	}

	/**
	 * 根据流程节点ID查询
	 */
	public ArrayList getWfDefNodeEntryByWfnodeid(String wfnodeid) throws WfDefNodeEntryException {
		return query("SELECT dataid,wfnodeid FROM wf_defnode_entry WHERE wfnodeid = ?", new String[] { wfnodeid });
	}

	/**
	 * 根据数据ID删除
	 */
	public void removeByDataid(String dataid) throws WfDefNodeEntryException {
		update("DELETE FROM wf_defnode_entry WHERE dataid = ?", new String[] { dataid });
	}

	/**
	 * 根据流程节点ID删除
	 */
	public void removeByWfnodeid(String wfnodeid) throws WfDefNodeEntryException {
		update("DELETE FROM wf_defnode_entry WHERE wfnodeid = ?", new String[] { wfnodeid });
	}

	/**
	 * Uses the DAO's two-argument runQuerySql, which binds params itself. The SQL must select
	 * dataid and wfnodeid by those names because each row is read into a form.
	 */
	private ArrayList query(String sql, String[] params) throws WfDefNodeEntryException {
		try {
			return this.getDAO().runQuerySql(sql, params);
		} catch (WfDefNodeEntryDAOException te) {
			throw new WfDefNodeEntryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeEntryException(ce, "0002");
		}
	}

	/**
	 * params are bound in order and must match the statement's placeholder count.
	 */
	private void update(String sql, String[] params) throws WfDefNodeEntryException {
		try {
			this.getDAO().runUpdateSql(sql, params);
		} catch (WfDefNodeEntryDAOException te) {
			throw new WfDefNodeEntryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeEntryException(ce, "0002");
		}
	}
}

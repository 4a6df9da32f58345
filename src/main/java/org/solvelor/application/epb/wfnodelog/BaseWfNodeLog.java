/*
 * Business-object base for WorkFlow node log records. Each public method delegates to one
 * WfNodeLogDAO built from the form this object holds. Failures are translated into
 * WfNodeLogException with a message code: "0004" for WfNodeLogDAOException and "0002" for
 * ConnectionDAOException. The DAO is created on the first call from whichever form is held at that
 * moment, so the form should be in place before any method runs.
 */
package org.solvelor.application.epb.wfnodelog;

import java.util.ArrayList;

import org.solvelor.application.epb.wfnodelog.bean.WfNodeLogForm;
import org.solvelor.application.epb.wfnodelog.dao.WfNodeLogDAO;
import org.solvelor.application.epb.wfnodelog.dao.WfNodeLogDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWfNodeLog extends AbstractBO {

	protected WfNodeLogForm form = null;
	/**
	 * Created lazily by getDAO and then reused by every later call on this object.
	 */
	private WfNodeLogDAO dao = null;

	/**
	 * WfNodeLog Default Null Constructor Method
	 */
	public BaseWfNodeLog() {
		this.form = new WfNodeLogForm();
	}

	/**
	 * WfNodeLog Constructor Method
	 * 
	 * @param form
	 *            WfNodeLogForm
	 */
	public BaseWfNodeLog(WfNodeLogForm form) {
		this.form = form;
	}

	/**
	 * 取得实现数据访问层的DAO 对象。
	 * 
	 * @return WfNodeLogDAO
	 * @throws WfNodeLogException
	 */
	protected WfNodeLogDAO getDAO() throws WfNodeLogException {
		// Only the first successful call constructs the DAO; if construction throws, dao stays
		// null and the next call tries again.
		if (dao == null) {
			try {
				dao = new WfNodeLogDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfNodeLogException(ce, "0002");
			}
		}
		return dao;
	}

	/**
	 * 提供 WorkFlow 节点日志表创建服务.
	 * 
	 * @throws WfNodeLogException
	 */
	public void create() throws WfNodeLogException {
		try {
			getDAO().create();
		} catch (WfNodeLogDAOException te) {
			throw new WfNodeLogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfNodeLogException(ce, "0002");
		}
	}

	/**
	 * 提供 WorkFlow 节点日志内容更新服务.
	 * 
	 * @throws WfNodeLogException
	 */
	public void store() throws WfNodeLogException {
		try {
			getDAO().store();
		} catch (WfNodeLogDAOException te) {
			throw new WfNodeLogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfNodeLogException(ce, "0002");
		}
	}

	/**
	 * 提供 WorkFlow 节点日志内容删除服务.
	 * 
	 * @throws WfNodeLogException
	 */
	public void remove() throws WfNodeLogException {
		try {
			getDAO().remove();
		} catch (WfNodeLogDAOException te) {
			throw new WfNodeLogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfNodeLogException(ce, "0002");
		}
	}

	/**
	 * 提供根据Id取得 WorkFlow 节点日志表内容 的服务.
	 * 
	 * @param id
	 *            String 主键
	 * @return ArrayList
	 * @throws WfNodeLogException
	 */
	public ArrayList getWfNodeLogById(String id) throws WfNodeLogException {
		try {
			return getDAO().getWfNodeLogById(id);
		} catch (WfNodeLogDAOException te) {
			throw new WfNodeLogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfNodeLogException(ce, "0002");
		}
	}

	/**
	 * 取得所有 WorkFlow 节点日志表的内容.
	 * 
	 * @return ArrayList 所有 WorkFlow 节点日志表的内容
	 * @throws WfNodeLogException
	 */
	public ArrayList getAllWfNodeLog() throws WfNodeLogException {
		try {
			return getDAO().getAllWfNodeLog();
		} catch (WfNodeLogDAOException te) {
			throw new WfNodeLogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfNodeLogException(ce, "0002");
		}
	}

	/**
	 * 取得 WorkFlow 节点日志表的内容的数量.
	 * 
	 * @return String
	 * @throws WfNodeLogException
	 */
	public String getAllWfNodeLogCount() throws WfNodeLogException {
		String count = "";

		try {
			// The count comes back from the DAO as a String and is passed through unchanged.
			count = getDAO().getCountByCond("");
			return count;
		} catch (WfNodeLogDAOException te) {
			throw new WfNodeLogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfNodeLogException(ce, "0002");
		}
	}

	public String getCount() throws WfNodeLogException {
		String count = "";

		try {
			// Unlike getAllWfNodeLogCount, this uses the DAO's own getCount rather than a count by
			// condition.
			count = getDAO().getCount();
			return count;
		} catch (WfNodeLogDAOException te) {
			throw new WfNodeLogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfNodeLogException(ce, "0002");
		}
	}
}

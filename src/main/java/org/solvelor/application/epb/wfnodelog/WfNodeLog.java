/*
 * Adds node-log queries filtered by acnodeid or by wfinstid on top of BaseWfNodeLog. Each builds a
 * SQL WHERE clause as text and passes it to the inherited DAO's getWfNodeLogByCond, with the same
 * "0004"/"0002" exception mapping.
 */
package org.solvelor.application.epb.wfnodelog;

import java.util.ArrayList;

import org.solvelor.application.epb.wfnodelog.bean.WfNodeLogForm;
import org.solvelor.application.epb.wfnodelog.dao.WfNodeLogDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfNodeLog extends BaseWfNodeLog {
	/**
	 * WfNodeLog Default Null Constructor Method
	 */
	public WfNodeLog() {
	}

	/**
	 * WfNodeLog Constructor Method
	 * 
	 * @param form
	 *            WfNodeLogForm
	 */
	public WfNodeLog(WfNodeLogForm form) {
		super(form);
	}

	/**
	 * 取得指定节点的 WorkFlow 节点日志.
	 * 
	 * @return ArrayList 该节点的节点日志
	 * @throws WfNodeLogException
	 */
	public ArrayList getWfNodeLogByAcnodeid(String acnodeid)
			throws WfNodeLogException {
		/** SQL查询字符 */
		StringBuffer sb = new StringBuffer();

		// WHERE 1 = 1 lets each following condition start with AND.
		sb.append(" WHERE 1 = 1");
		sb.append(" AND acnodeid = '");
		// Single quotes are doubled so the value stays inside the SQL literal; for example a'b
		// becomes 'a''b'. A null id appends the text null, giving acnodeid = 'null'.
		sb.append(acnodeid == null ? null : acnodeid.replace("'", "''"));
		sb.append("'");

		try {
			return getDAO().getWfNodeLogByCond(sb.toString());
		} catch (WfNodeLogDAOException te) {
			throw new WfNodeLogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfNodeLogException(ce, "0002");
		}
	}

	public ArrayList getWfNodeLogByWfinstid(String wfinstid)
			throws WfNodeLogException {
		/** SQL查询字符 */
		StringBuffer sb = new StringBuffer();

		sb.append(" WHERE 1 = 1");
		sb.append(" AND wfinstid = '");
		sb.append(wfinstid == null ? null : wfinstid.replace("'", "''"));
		sb.append("'");
		// Newest commits come first.
		sb.append(" ORDER BY");
		sb.append(" taskcommittime DESC ");

		try {
			return getDAO().getWfNodeLogByCond(sb.toString());
		} catch (WfNodeLogDAOException te) {
			throw new WfNodeLogException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfNodeLogException(ce, "0002");
		}
	}
}

/*
 * Adds lookups of work agent records by agent operator or by operator, each assembling a SQL WHERE
 * clause that the DAO's condition query receives.
 */
package org.solvelor.application.epb.workagent;

import java.util.ArrayList;

import org.solvelor.application.epb.workagent.bean.WorkAgentForm;
import org.solvelor.application.epb.workagent.dao.WorkAgentDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WorkAgent extends BaseWorkAgent {
	/** 构造函数。 */
	public WorkAgent() {
	}

	public WorkAgent(WorkAgentForm form) {
		super(form);
	}

	/**
	 * 取得委托工作项信息,由代理人编号和启用状态
	 * 
	 * @param agentoperid
	 * @param enabled
	 * @return
	 * @throws WorkAgentException
	 */
	public ArrayList getWorkAgentByAgentOperId(String agentoperid,
			String enabled) throws WorkAgentException {

		StringBuffer sb = new StringBuffer();
		// 1 = 1 lets every following filter start with AND. For "a01" and "1" the result is "
		// WHERE 1 = 1 AND agentoperid = 'a01' AND enabled = '1'".
		sb.append(" WHERE 1 = 1");
		sb.append(" AND agentoperid = '");
		sb.append(escapeSql(agentoperid));
		sb.append("'");
        // A null or empty enabled value drops that filter, leaving only the operator condition.
        if(enabled!=null && !enabled.equals("")){
		sb.append(" AND enabled = '");
		sb.append(escapeSql(enabled));
		sb.append("'");
        } 
		try {
			return this.getDAO().getWorkAgentByCond(sb.toString());
		} catch (WorkAgentDAOException te) {
			throw new WorkAgentException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WorkAgentException(ce, "0002");
		}
	}

	public ArrayList getWorkAgentByOperId(String enabled, String operid)
			throws WorkAgentException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		if(enabled!=null && !enabled.equals("")){
		sb.append(" AND enabled = '");
		sb.append(escapeSql(enabled));
		sb.append("'");
		}
		sb.append(" AND operid = '");
		sb.append(escapeSql(operid));
		sb.append("'");
		try {
			return this.getDAO().getWorkAgentByCond(sb.toString());
		} catch (WorkAgentDAOException te) {
			throw new WorkAgentException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WorkAgentException(ce, "0002");
		}
	}

	/** 转义SQL字符串字面量中的单引号 */
	private static String escapeSql(String value) {
		// Doubles each single quote, so O'Neil becomes O''Neil; a null value returns null, which
		// StringBuffer then appends as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}

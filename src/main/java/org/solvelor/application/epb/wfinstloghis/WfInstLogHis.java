/*
 * Adds a per-user history query to BaseWfInstLogHis. getWfInstLogByUserId builds a where clause
 * matching instances the user either started or handled as a node operator, orders them by end
 * time with the newest first, and passes the clause to the DAO's condition query.
 */
package org.solvelor.application.epb.wfinstloghis;

import java.util.ArrayList;

import org.solvelor.application.epb.wfinstloghis.bean.WfInstLogHisForm;
import org.solvelor.application.epb.wfinstloghis.dao.WfInstLogHisDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfInstLogHis extends BaseWfInstLogHis {

	public WfInstLogHis() {
		super();
	}
	
	public WfInstLogHis(WfInstLogHisForm form) {
		super(form);
	}
	/**
	 * The result list comes entirely from the DAO call; the empty list created first is replaced.
	 */
	public ArrayList getWfInstLogByUserId(String initoperid) throws WfInstLogHisException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Escaped once and used in both places the id appears. For example, "o'brien" becomes
		// 'o''brien' inside the literal. A null id stays null and is appended as the text "null".
		String safeOperId = escapeSqlLiteral(initoperid);
		
		sb.append(" where (v_his_wf_instlog.initoperid = '");
		sb.append(safeOperId);
		sb.append("'  ");
		// Second alternative: an operation-log row for this operator exists on a node of the same
		// workflow instance.
		sb.append("       or exists(select 'x' from his_wf_node_instlog a ");
		sb.append("                 where a.wfinstid = v_his_wf_instlog.wfinstid ");
		sb.append("                 and exists(select 'x' from his_wf_oper_instlog b ");
		sb.append("                            where b.acnodeid = a.acnodeid ");
		sb.append("                            and b.nodeoperid = '");
		sb.append(safeOperId);
		sb.append("'         ");
		sb.append("                            ) ");
		sb.append("                 ) ");
		sb.append("        ) ");
		sb.append(" order by v_his_wf_instlog.endtime desc ");
		
		try {
			al = this.getDAO().getWfInstLogHisByCond(sb.toString());
			return al;
		} catch(WfInstLogHisDAOException te) {
		    // Unlike the base class, these conversions carry no message code.
		    throw new WfInstLogHisException(te);
		} catch(ConnectionDAOException ce) {
	    	throw new WfInstLogHisException(ce);
		}
		
	}

	// Doubles single quotes so the value stays inside the SQL string literal
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}

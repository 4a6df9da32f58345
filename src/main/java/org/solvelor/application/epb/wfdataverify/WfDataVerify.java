/*
 * Adds node-scoped lookups to the verification business object. Each lookup builds a WHERE clause
 * as text with single-quoted, quote-doubled values, ordered by orderSeq, and passes it to the
 * DAO's condition query. Failures are mapped to the same codes as in the base class.
 */
package org.solvelor.application.epb.wfdataverify;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdataverify.bean.WfDataVerifyForm;
import org.solvelor.application.epb.wfdataverify.dao.WfDataVerifyDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDataVerify extends BaseWfDataVerify {

	public WfDataVerify() {
		super();
	}

	public WfDataVerify(WfDataVerifyForm form) {
		super(form);
	}

	/**
	 * Doubles single quotes so the value stays inside its SQL string literal.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public ArrayList getColumnByNodeId(String wfnodeid)
			throws WfDataVerifyException {
		StringBuffer sb = new StringBuffer();
		// WHERE 1 = 1 lets every filter begin with AND. For example, the node id N'1 yields WHERE
		// 1 = 1 AND wfnodeid = 'N''1' ORDER BY orderSeq.
		sb.append(" WHERE 1 = 1");
		sb.append(" AND wfnodeid = '");
		// A null id comes back null from escapeSql, and StringBuffer appends it as the text null,
		// giving wfnodeid = 'null'.
		sb.append(escapeSql(wfnodeid));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" orderSeq");
		try {
			return this.getDAO().getWfDataVerifyByCond(sb.toString());
		} catch (WfDataVerifyDAOException te) {
			throw new WfDataVerifyException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDataVerifyException(ce, "0002");
		}
	}

	public ArrayList getDataVerifyByNodeIdAndColumnId(String wfnodeid,
			String columnId) throws WfDataVerifyException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");
		// Adds the column filter after the node filter, so a row must match both values.
		sb.append(" AND colid = '");
		sb.append(escapeSql(columnId));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" orderSeq");
		try {
			return this.getDAO().getWfDataVerifyByCond(sb.toString());
		} catch (WfDataVerifyDAOException te) {
			throw new WfDataVerifyException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDataVerifyException(ce, "0002");
		}
	}

}

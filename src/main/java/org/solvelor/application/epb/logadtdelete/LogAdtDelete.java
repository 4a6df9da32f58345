/*
 * Adds a static helper that fills LOG_ADT_DELETE with a single INSERT ... SELECT statement
 * assembled as text from escaped arguments. That statement runs through the inherited DAO path and
 * its error-code mapping.
 */
package org.solvelor.application.epb.logadtdelete;

import org.solvelor.application.epb.logadtdelete.bean.LogAdtDeleteForm;
import org.solvelor.application.epb.logadtdelete.dao.LogAdtDeleteDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: LogAdtDelete.java </p>
 */
public class LogAdtDelete extends BaseLogAdtDelete {

	public LogAdtDelete() {
		super();
	}

	public LogAdtDelete(LogAdtDeleteForm form) {
		super(form);
	}

	/**
	 * Copies the visit data of the given session into LOG_ADT_DELETE.
	 */
	public static void writeAdtDelete(String rescd, String sessionId,String keyworddesc) throws LogAdtDeleteException {

		// The statement inserts one LOG_ADT_DELETE row for each ADT_VISIT row whose SESSIONID
		// matches, or none if no row matches. rescd and keyworddesc go in as the same literal for
		// every copied row.
		StringBuffer sb = new StringBuffer();
		sb.append("INSERT INTO LOG_ADT_DELETE ");
		sb.append("(operid,ipaddress,sessionid,rescd,keyworddesc,rcdid)");
		sb.append("SELECT operid,ipaddress,sessionid,'");
		// For a null argument, escapeSql returns null, which StringBuffer appends as the text null
		// between the quotes.
		sb.append(escapeSql(rescd));
		sb.append("','");
		sb.append(escapeSql(keyworddesc));
		sb.append("',rcdid");
		sb.append(" FROM ADT_VISIT WHERE SESSIONID = '");
		sb.append(escapeSql(sessionId));
		sb.append("'");
		
		try {
			// A new LogAdtDelete with an empty form serves only to supply a DAO that runs the
			// statement.
			new LogAdtDelete().getDAO().runUpdateSql(sb.toString());
		} catch (LogAdtDeleteDAOException te) {
			throw new LogAdtDeleteException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new LogAdtDeleteException(ce, "0002");
		}

	}

	// Doubles single quotes so a value stays inside its SQL string literal.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}

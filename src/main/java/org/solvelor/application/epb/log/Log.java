/*
 * Adds a filtered search to BaseLog. It builds a SELECT over V_ADM_LOG from an optional level and
 * optional time bounds, then runs it through the inherited DAO's runQuerySql. Each filter is added
 * only when its value is non-null and non-empty, and rows come back newest first.
 */
package org.solvelor.application.epb.log;

import java.util.ArrayList;

import org.solvelor.application.epb.log.bean.LogForm;
import org.solvelor.application.epb.log.dao.LogDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Log extends BaseLog {

	public Log() {
		super();
	}

	public Log(LogForm form) {
		super(form);
	}

	/**
	 * Example: searchLog("E", null, "") yields " SELECT * FROM V_ADM_LOG WHERE 1 = 1 and LOG_LEVEL
	 * = 'E' ORDER BY LOG_TIME DESC"; both time bounds are inclusive and passed as text literals.
	 */
	public ArrayList searchLog(String logLevel, String startTime, String endTime) throws LogException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_ADM_LOG ");
		// The always-true condition lets each optional filter start with "and" whether or not an
		// earlier one was added.
		sb.append(" WHERE 1 = 1 ");

		// quotes in the values are doubled so they stay inside the SQL literals
		if (logLevel != null && !logLevel.equals(""))

		{
			sb.append(" and LOG_LEVEL = '");
			sb.append(logLevel.replace("'", "''"));
			sb.append("'");
		}
		if (startTime != null && !startTime.equals(""))
		{
			sb.append(" and LOG_TIME >= '");
			sb.append(startTime.replace("'", "''"));
			sb.append("'");
		}
		if (endTime != null && !endTime.equals(""))

		{
			sb.append(" and LOG_TIME <= '");
			sb.append(endTime.replace("'", "''"));
			sb.append("'");
		}

		sb.append(" ORDER BY ");
		sb.append(" LOG_TIME DESC  ");

		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (LogDAOException te) {
			// Unlike BaseLog, failures here are wrapped without a message code.
			throw new LogException(te);
		} catch (ConnectionDAOException ce) {
			throw new LogException(ce);
		}
		return al;
	}
}

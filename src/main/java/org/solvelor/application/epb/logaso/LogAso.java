/*
 * Adds log searches on top of BaseLogAso. Each search builds a SQL "WHERE … ORDER BY" clause as
 * text and passes it to the DAO's getLogAsoByCond. Every user value is put inside single quotes
 * after escapeSql doubles any quote within it. Results are ordered by log_time, newest first.
 * getLogByCode maps failures to codes 0004 and 0002, while both searchLog overloads wrap them
 * without a code.
 */
package org.solvelor.application.epb.logaso;

import java.util.ArrayList;

import org.solvelor.application.epb.logaso.bean.LogAsoForm;
import org.solvelor.application.epb.logaso.dao.LogAsoDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 继承BaseLogAso抽象类，业务数据对象。
 */
public class LogAso extends BaseLogAso {

    public LogAso() {
    }

    public LogAso(LogAsoForm form) {
        super(form);
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        // For example, O'Neil becomes O''Neil, which SQL reads as one quote inside the literal;
        // null stays null and is appended as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    public ArrayList getLogByCode(String logKindCode) throws LogAsoException {

        StringBuffer sb = new StringBuffer();
        
        // "1 = 1" lets each condition that follows start with AND, whether or not any earlier
        // condition was added.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND log_kind_code = '");
        sb.append(escapeSql(logKindCode));
        sb.append("'");

        sb.append(" ORDER BY");
        sb.append(" log_time DESC ");

        try {
            return getDAO().getLogAsoByCond(sb.toString());
        } catch (LogAsoDAOException te) {
            throw new LogAsoException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce, "0002");
        }
    }
    
    public ArrayList searchLog(String log_kind_code, String startTime, String endTime)
        throws LogAsoException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();

        sb.append(" WHERE 1 = 1 ");

        // Null or empty filters are skipped; with none given, the clause has no filter beyond "1 =
        // 1".
        if (log_kind_code != null && !log_kind_code.equals("")) {
            sb.append(" and log_kind_code = '");
            sb.append(escapeSql(log_kind_code));
            sb.append("'");
        }

        if (startTime != null && !startTime.equals("")) {
            // The time bounds are compared as quoted literals, and both ends are inclusive.
            sb.append(" and LOG_TIME >= '");
            sb.append(escapeSql(startTime));
            sb.append("'");
        }

        if (endTime != null && !endTime.equals("")) {
            sb.append(" and LOG_TIME <= '");
            sb.append(escapeSql(endTime));
            sb.append("'");
        }

        sb.append(" ORDER BY ");
        sb.append(" LOG_TIME DESC  ");

        try {
            al = getDAO().getLogAsoByCond(sb.toString());
        } catch (LogAsoDAOException te) {
            throw new LogAsoException(te);
        } catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce);
        }

        return al;
    }

    public ArrayList searchLog(String log_kind_code, String text) throws LogAsoException {
        ArrayList al = new ArrayList();

        // Escaped once and reused in all seven LIKE patterns.
        String safeText = escapeSql(text);

        StringBuffer sb = new StringBuffer();

        // The OR terms are grouped in parentheses so the log_kind_code filter applies to the whole
        // group. For example, text 10.0 and code A give WHERE (ipaddress LIKE '%10.0%' OR …) AND
        // log_kind_code ='A'.
        sb.append(" WHERE (ipaddress LIKE '%");
        sb.append(safeText);
        sb.append("%'");

        sb.append(" OR data_name LIKE '%");
        sb.append(safeText);
        sb.append("%'");

        sb.append(" OR log_code LIKE '%");
        sb.append(safeText);
        sb.append("%'");

        sb.append(" OR username LIKE '%");
        sb.append(safeText);
        sb.append("%'");

        sb.append(" OR action_name LIKE '%");
        sb.append(safeText);
        sb.append("%'");

        sb.append(" OR msg LIKE '%");
        sb.append(safeText);
        sb.append("%'");

        sb.append(" OR log_time LIKE '%");
        sb.append(safeText);
        sb.append("%')");

        sb.append(" AND log_kind_code ='");
        sb.append(escapeSql(log_kind_code));
        sb.append("'");

        sb.append(" ORDER BY ");
        sb.append(" LOG_TIME DESC  ");
        
        try {
            al = getDAO().getLogAsoByCond(sb.toString());
        } catch (LogAsoDAOException te) {
            throw new LogAsoException(te);
        } catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce);
        }

        return al;
    }

}

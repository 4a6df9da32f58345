/*
 * Reads, deletes and inserts LOG_ADT_APP audit records by building SQL text from caller strings
 * and passing it to the DAO from getDAO(), inherited from BaseLogAdtApp. Read methods build a
 * condition fragment that starts with WHERE and hand it to getLogAdtAppByCond. Delete and insert
 * build a complete statement for runUpdateSql. Every caller value goes through escapeSql before it
 * is put between quotes. searchLogDetail runs the search and then records the search as a new
 * audit entry through the static writeLog, which first looks up an action level through
 * AdtApResAction. DAO and connection failures are rethrown as LogAdtAppException, in some methods
 * with the codes "0004" and "0002".
 */
package org.solvelor.application.epb.logadtapp;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.adtapresaction.AdtApResAction;
import org.solvelor.application.epb.adtapresaction.AdtApResActionException;
import org.solvelor.application.epb.logadtapp.bean.LogAdtAppForm;
import org.solvelor.application.epb.logadtapp.dao.LogAdtAppDAOException;
import org.solvelor.application.epb.userrole.UserRole;
import org.solvelor.application.epb.userrole.UserRoleException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * Title: LogAdtApp
 * </p>
 * <p>
 * Description: LogAdtApp Class the Manage class for the Table LOG_ADT_APP
 * </p>
 */

public class LogAdtApp extends BaseLogAdtApp {

    /**
     * Constuctor
     */
    public LogAdtApp() {
    }

    /**
     * Constuctor
     * @param form LogAdtAppForm
     */
    public LogAdtApp(LogAdtAppForm form) {
        // Passes the form to BaseLogAdtApp; insertAll later reads its values through the inherited
        // form field, so inserts need an instance built with this constructor.
        super(form);
    }

    /**
     * Doubles single quotes so a value can be embedded in a quoted SQL literal
     */
    private static String escapeSql(Object value) {
        // String.valueOf turns null into the text "null", so a null value becomes the quoted
        // literal 'null' and not SQL NULL. Only quotes change, for example O'Brien becomes
        // O''Brien; % and _ keep their wildcard meaning inside the LIKE patterns below.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * getLogByVisitId: Get the log by specfied visitId
     * @param rcdid String
     * @param key String
     * @return ArrayList
     * @throws LogAdtAppException
     */
    public ArrayList getLogByVisitId(String rcdid, String key)
            throws LogAdtAppException {
        // Builds only a condition fragment that starts with WHERE; getLogAdtAppByCond receives it
        // as its whole condition argument.
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE rcdid = ");
        // The quotes are needed because rcdid is compared as a string literal.
        sb.append("'"); // rcdid is a string type
        sb.append(escapeSql(rcdid));
        sb.append("'");
        // A null or empty key leaves only the rcdid match. Any other key is tried against resnm,
        // actionnm and actionlevelnm, and a row matches if any one of them contains it.
        if (key != null && !key.equals("")) {
            // This parenthesis closes at the end of the block. Without it the ORs would bind
            // outside the AND on rcdid and pull in rows from other visits. Each column is tested
            // twice: lower-cased on both sides, and raw against the upper-cased key.
            sb.append(" AND (LOWER(resnm) LIKE LOWER('%");
            sb.append(escapeSql(key));
            sb.append("%' ) "); // upper and lower
            sb.append(" OR resnm LIKE UPPER('%");
            sb.append(escapeSql(key));
            sb.append("%' ) OR LOWER(actionnm) LIKE LOWER('%");
            sb.append(escapeSql(key));
            sb.append("%' ) "); // upper and lower
            sb.append(" OR actionnm LIKE UPPER('%");
            sb.append(escapeSql(key));
            sb.append("%' ) OR LOWER(actionlevelnm) LIKE LOWER('%");
            sb.append(escapeSql(key));
            sb.append("%' ) "); // upper and lower
            sb.append(" OR actionlevelnm LIKE UPPER('%");
            sb.append(escapeSql(key));
            sb.append("%' ) )");
        }
        // Ascending actiontime, so the oldest entries come first.
        sb.append(" ORDER BY");
        sb.append(" actiontime");
        try {
            return this.getDAO().getLogAdtAppByCond(sb.toString());
        }
        catch (LogAdtAppDAOException te) {
            // "0004" marks a DAO failure and "0002" a connection failure; the same pairing is used
            // in the other lookups below.
            throw new LogAdtAppException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new LogAdtAppException(ce, "0002");
        }
    }

    /**
     * getLogByVisitId: Get the log by specfied visitId
     * @param rcdid String
     * @param resnm String
     * @param actionName String
     * @param actionlevelName String
     * @return ArrayList
     * @throws LogAdtAppException
     */
    public ArrayList getLogByVisitId(String rcdid, String resnm,
                                     String actionName, String actionlevelName)
            throws LogAdtAppException {
        // Each non-empty filter adds its own parenthesized AND group, so a row must match every
        // filter given. This differs from the single-key overload, where a match in any one column
        // is enough.
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE rcdid = ");
        sb.append("'"); // rcdid is a string type
        sb.append(escapeSql(rcdid));
        sb.append("'");
        // resnm filter, for example "abc" gives LOWER(resnm) LIKE LOWER('%abc%') OR resnm LIKE
        // UPPER('%abc%'), wrapped in one group.
        if (resnm != null && !resnm.equals("")) {
            sb.append(" AND (LOWER(resnm) LIKE LOWER('%");
            sb.append(escapeSql(resnm));
            sb.append("%' ) "); // upper and lower
            sb.append(" OR resnm LIKE UPPER('%");
            sb.append(escapeSql(resnm));
            sb.append("%' ) )");
        }
        // Same two-way test applied to actionnm using actionName.
        if (actionName != null && !actionName.equals("")) {
            sb.append(" AND (LOWER(actionnm) LIKE LOWER('%");
            sb.append(escapeSql(actionName));
            sb.append("%' ) "); // upper and lower
            sb.append(" OR actionnm LIKE UPPER('%");
            sb.append(escapeSql(actionName));
            sb.append("%' ) )");
        }
        // Same two-way test applied to actionlevelnm using actionlevelName.
        if (actionlevelName != null && !actionlevelName.equals("")) {
            sb.append(" AND (LOWER(actionlevelnm) LIKE LOWER('%");
            sb.append(escapeSql(actionlevelName));
            sb.append("%' ) "); // upper and lower
            sb.append(" OR actionlevelnm LIKE UPPER('%");
            sb.append(escapeSql(actionlevelName));
            sb.append("%' ) )");
        }
        sb.append(" ORDER BY");
        sb.append(" actiontime");
        try {
            return this.getDAO().getLogAdtAppByCond(sb.toString());
        }
        catch (LogAdtAppDAOException te) {
            throw new LogAdtAppException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new LogAdtAppException(ce, "0002");
        }
    }

    /**
     * getLogByVisitId: Get the log by specfied visitId
     * @param rcdid String
     * @return ArrayList
     * @throws LogAdtAppException
     */
    public ArrayList getLogByVisitId(String rcdid) throws LogAdtAppException {
        StringBuffer sb = new StringBuffer();
        // "1 = 1" lets the next clause start with AND; the result is the same as matching on rcdid
        // alone.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND rcdid = ");
        sb.append("'"); // rcdid is a string type
        sb.append(escapeSql(rcdid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" actiontime");
        try {
            return this.getDAO().getLogAdtAppByCond(sb.toString());
        }
        catch (LogAdtAppDAOException te) {
            throw new LogAdtAppException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new LogAdtAppException(ce, "0002");
        }
    }

    /**
     * Provide the service to write a log
     * @param actionDesc String
     * @param resCode String
     * @param sessionId String
     * @param actionValue String
     * @param actionkeyword String
     * @param appdatapk String
     * @throws LogAdtAppException
     */
    public static void writeLog(String actionDesc, String resCode,
                                String sessionId, String actionValue,
                                String actionkeyword, String appdatapk)
            throws LogAdtAppException {
        try {

            // The action level id is looked up from the resource code and action value before
            // anything is written. If the lookup fails, no row is written and the error surfaces
            // as "0004".
            String actionLevelId = new AdtApResAction().
                                   getActionLevleIdByResCodeAndActionId(resCode,
                    actionValue);
            // The method is static, so a new form-less instance is created only to reach the DAO.
            // The looked-up level id is passed along with the caller's six values.
            new LogAdtApp().getDAO().writeLog(actionDesc, resCode, sessionId,
                                              actionValue, actionkeyword,
                                              appdatapk, actionLevelId);

        }
        catch (LogAdtAppDAOException te) {
            throw new LogAdtAppException(te, "0004");
        }
        catch (AdtApResActionException te) {
            throw new LogAdtAppException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new LogAdtAppException(ce, "0002");
        }
    }

    /**
     * Get Log Data by logon time
     * @param starttime String
     * @return ArrayList
     * @throws LogAdtAppException
     */
    public ArrayList getLogByStarttime(String starttime) throws
            LogAdtAppException {
        // starttime is matched as a substring of ADT_VISIT.logontime, so a partial value selects
        // every visit whose logon time contains it. The subquery refers to V_LOG_ADT_APP.RCDID, so
        // the DAO's query must expose rows under that name.
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE ");
        sb.append(
                " exists (select 'x' from ADT_VISIT a where a.rcdid = V_LOG_ADT_APP.RCDID and a.logontime like '%");
        sb.append(escapeSql(starttime));
        sb.append("%')");
        sb.append(" ORDER BY ");
        sb.append(" actiontime");

        try {
            return this.getDAO().getLogAdtAppByCond(sb.toString());
        }
        catch (LogAdtAppDAOException te) {
            // These two wrappers carry no error code, unlike the rcdid lookups.
            throw new LogAdtAppException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new LogAdtAppException(ce);
        }
    }

    /**
     * Delete Log Data by logon time
     * @param starttime String
     * @throws LogAdtAppException
     */
    public void removeByStarttime(String starttime) throws
            LogAdtAppException {
        StringBuffer sb = new StringBuffer();
        // A full statement, not a fragment. Its subquery correlates with the LOG_ADT_APP table
        // itself rather than the V_LOG_ADT_APP name used by the read above. The substring rule on
        // logontime is the same.
        sb.append("DELETE FROM log_adt_app WHERE ");
        sb.append(
                " exists (select 'x' from ADT_VISIT a where a.rcdid = LOG_ADT_APP.RCDID and a.logontime like '%");
        sb.append(escapeSql(starttime));
        sb.append("%')");
        try {
            // runUpdateSql executes the finished statement as it is; no result is returned to the
            // caller.
            this.getDAO().runUpdateSql(sb.toString());
        }
        catch (LogAdtAppDAOException te) {
            throw new LogAdtAppException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new LogAdtAppException(ce);
        }
    }

    /**
     * Insert the form's log record into the database
     */
    public void insertAll() throws LogAdtAppException {
        // Builds a complete INSERT with twelve columns. The VALUES list below must keep the same
        // order, and adding a column means adding it in both places.
        StringBuffer sb = new StringBuffer();
        sb.append(" INSERT INTO log_adt_app");
        sb.append(" (");
        sb.append(" actionnm");
        sb.append(",");
        sb.append(" actiondesc");
        sb.append(",");
        sb.append(" actionid");
        sb.append(",");
        sb.append(" actionkeyword");
        sb.append(",");
        sb.append(" actionlevelnm");
        sb.append(",");
        sb.append(" actionlevelid");
        sb.append(",");
        sb.append(" actiontime");
        sb.append(",");
        sb.append(" adtresid");
        sb.append(",");
        sb.append(" logadtid");
        sb.append(",");
        sb.append(" operstat");
        sb.append(",");
        sb.append(" rcdid");
        sb.append(",");
        sb.append(" resnm");
        // Every value is written as a quoted string, so the database must convert any non-text
        // column. A null getter result is stored as the text 'null' because of escapeSql.
        sb.append(") VALUES (");
        sb.append("'");
        // actionnm takes getActionName and actionlevelnm takes getActionlevelName; the other
        // columns take the getter with the matching name.
        sb.append(escapeSql(form.getActionName()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getActiondesc()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getActionid()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getActionkeyword()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getActionlevelName()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getActionlevelid()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getActiontime()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getAdtresid()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getLogadtid()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getOperstat()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getRcdid()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getResnm()));
        sb.append("'");
        sb.append(")");

        try {
            // Runs the INSERT; DAO and connection errors are wrapped without a code.
            this.getDAO().runUpdateSql(sb.toString());
        }
        catch (LogAdtAppDAOException te) {
            throw new LogAdtAppException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new LogAdtAppException(ce);
        }
    }

    /**
     * searchLogDetail:
     * Get the log detail only begin time and end time are specified
     * Or also we can use the logonname.
     * All the input parameter can be null.
     */
    public ArrayList searchLogDetail(String resourceType,
                                     String actionType,
                                     String roleType,
                                     String starttime,
                                     String endtime,
                                     String username,
                                     String resourceid,
                                     String levelid,
                                     String actionnm,
                                     String keyword,
                                     String opername,
                                     String operid,
                                     String actiontime1,
                                     String actiontime2,
                                     String ipaddress,
                                     String isSuccess,
                                     String sessionId,
                                     String rcdid,
                                     String userid,
                                     String usersessionid) throws
            LogAdtAppException {
        // Starts empty and is replaced by the DAO result; it is returned only if the search and
        // the audit write both succeed.
        ArrayList al = new ArrayList();
        try {
            StringBuffer sb = new StringBuffer();
            StringBuffer logsb = new StringBuffer();
            // The base condition always holds, so every filter below can start with AND. With all
            // arguments empty, every row is returned.
            sb.append(" WHERE 1 = 1 ");
            // Hides the caller's own rows. Rows with a null operid are kept explicitly, because
            // operid<>'x' is not true for NULL in SQL.
            if (userid != null && !userid.equals("")) {
                sb.append(" AND (operid<>'");
                sb.append(escapeSql(userid));
                sb.append("' OR operid IS NULL)");
            }
            // Keeps rows whose resource has a configuration value equal to resourceType.
            if (resourceType != null && !resourceType.equals("")) {
                sb.append(" AND EXISTS (SELECT 'x' FROM V_ADT_RESOURCE_CFGINST");
                sb.
                        append(
                        " WHERE V_ADT_RESOURCE_CFGINST.ADTRESID = V_LOG_ADT_APP.ADTRESID");
                sb.append(" AND V_ADT_RESOURCE_CFGINST.VALUE = '");
                sb.append(escapeSql(resourceType));
                sb.append("')");
                // For LOG_OP the visible rows depend on the caller. If userid holds
                // SECURITY_AUDITOR (a non-empty role list), only rows by operators holding
                // SECURITY_SYSTEM or SECURITY_ADMIN are kept; otherwise those operators' rows are
                // removed. The role lookup runs even when userid is null or empty.
                if (resourceType.equals("LOG_OP")) {
                    if (new UserRole().getUserRoleByUserIdAndRoleCode(userid,
                            "SECURITY_AUDITOR").size() > 0) {
                        sb.append(
                                " AND EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
                        sb.append(
                                " WHERE V_ADM_OPER_ROLE.OPERID = V_LOG_ADT_APP.operid");
                        sb.append(
                                " AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
                        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
                    }
                    else {
                        sb.append(
                                " AND NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
                        sb.append(
                                " WHERE V_ADM_OPER_ROLE.OPERID = V_LOG_ADT_APP.operid");
                        sb.append(
                                " AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
                        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
                    }
                }
            }
            // Keeps rows whose action has a configuration value equal to actionType.
            if (actionType != null && !actionType.equals("")) {
                sb.append(" AND EXISTS (SELECT 'x' FROM v_adt_action_cfginst");
                sb.
                        append(
                        " WHERE v_adt_action_cfginst.actionid = V_LOG_ADT_APP.actionid");
                sb.append(" AND v_adt_action_cfginst.value = '");
                sb.append(escapeSql(actionType));
                sb.append("')");
            }
            // Here roleType is matched against appdatapk, not operid. MANAGE keeps rows whose
            // appdatapk is an operator with SECURITY_SYSTEM, SECURITY_AUDITOR or SECURITY_ADMIN,
            // COMMON keeps the rest, and any other value adds no condition.
            if (roleType != null && !roleType.equals("")) {
                if (roleType.equals("MANAGE")) {
                    sb.append(" AND EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
                    sb.append(
                            " WHERE V_ADM_OPER_ROLE.OPERID = V_LOG_ADT_APP.appdatapk");
                    sb.append(
                            " AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
                    sb.append(
                            " OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
                    sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
                }
                else if (roleType.equals("COMMON")) {
                    sb.append(
                            " AND NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
                    sb.append(
                            " WHERE V_ADM_OPER_ROLE.OPERID = V_LOG_ADT_APP.appdatapk");
                    sb.append(
                            " AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
                    sb.append(
                            " OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
                    sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
                }
            }
            // From here each used criterion also adds a bracketed label and its raw, unescaped
            // value to logsb, which later becomes the audit message. The SQL copy is escaped
            // separately.
            if (username != null && !username.equals("")) {
                sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
                sb.append(escapeSql(username));
                sb.append("%' ) "); // upper and lower
                sb.append(" OR login_name LIKE UPPER('%");
                sb.append(escapeSql(username));
                sb.append("%' ) )");
                logsb.append(" [登录名]");
                logsb.append(username);
            }
            // The logon-time bounds compare values as strings and include the bounds themselves,
            // so the order follows the stored text format.
            if (starttime != null && !starttime.equals("")) {
                sb.append(" AND logontime >= '");
                sb.append(escapeSql(starttime));
                sb.append("'");
                logsb.append(" [登录时间]");
                logsb.append(starttime);
            }
            if (endtime != null && !endtime.equals("")) {
                sb.append(" AND logontime <= '");
                sb.append(escapeSql(endtime));
                sb.append("'");
                logsb.append(" [登出时间]");
                logsb.append(endtime);
            }
            // resourceid is a backtick-separated list. For example "R1` R2" becomes ( adtresid =
            // 'R1' OR adtresid = 'R2'), with each token trimmed. A value of only backticks yields
            // no tokens; lastIndexOf then returns -1 and substring throws
            // StringIndexOutOfBoundsException, which none of the catch clauses here handle.
            if (resourceid != null && !resourceid.equals("")) {
                StringTokenizer resourceidSt = new StringTokenizer(resourceid,
                        "`");
                sb.append(" AND (");
                StringBuffer resourceidSb = new StringBuffer();
                String resourceidToken = "";
                while (resourceidSt.hasMoreTokens()) {
                    resourceidToken = resourceidSt.nextToken().trim();
                    resourceidSb.append(" adtresid = '");
                    resourceidSb.append(escapeSql(resourceidToken));
                    resourceidSb.append("'");
                    resourceidSb.append(" OR");
                }
                // Drops the trailing " OR" left by the loop, so the group ends with the last
                // comparison.
                sb.append(resourceidSb.
                          substring(0, resourceidSb.lastIndexOf(" OR")));
                sb.append(")");
                logsb.append(" [操作对象]");
                logsb.append(resourceid);
            }
            // Same backtick-list handling for actionlevelid, with the same behavior when no tokens
            // remain.
            if (levelid != null && !levelid.equals("")) {
                StringTokenizer levelidSt = new StringTokenizer(levelid, "`");
                sb.append(" AND (");
                StringBuffer levelidSb = new StringBuffer();
                String levelidToken = "";
                while (levelidSt.hasMoreTokens()) {
                    levelidToken = levelidSt.nextToken().trim();
                    levelidSb.append(" actionlevelid = '");
                    levelidSb.append(escapeSql(levelidToken));
                    levelidSb.append("'");
                    levelidSb.append(" OR");
                }
                sb.append(levelidSb.
                          substring(0, levelidSb.lastIndexOf(" OR")));
                sb.append(")");
                logsb.append(" [事件级别]");
                logsb.append(levelid);
            }
            // Same backtick-list handling, matching actionnm exactly rather than by substring.
            if (actionnm != null && !actionnm.equals("")) {
                StringTokenizer actionidSt = new StringTokenizer(actionnm, "`");
                sb.append(" AND (");
                StringBuffer actionidSb = new StringBuffer();
                String actionidToken = "";
                while (actionidSt.hasMoreTokens()) {
                    actionidToken = actionidSt.nextToken().trim();
                    actionidSb.append(" actionnm = '");
                    actionidSb.append(escapeSql(actionidToken));
                    actionidSb.append("'");
                    actionidSb.append(" OR");
                }
                sb.append(actionidSb.
                          substring(0, actionidSb.lastIndexOf(" OR")));
                sb.append(")");
                logsb.append(" [事件]");
                logsb.append(actionnm);
            }
            // Plain substring match on actionkeyword. Unlike opername, no case folding is applied.
            if (keyword != null && !keyword.equals("")) {
                sb.append(" AND actionkeyword LIKE '%");
                sb.append(escapeSql(keyword));
                sb.append("%'");
                logsb.append(" [关键字]");
                logsb.append(keyword);
            }
            // Case handling is the same two-way test used for resnm in getLogByVisitId.
            if (opername != null && !opername.equals("")) {
                sb.append(" AND (LOWER(opername) LIKE LOWER('%");
                sb.append(escapeSql(opername));
                sb.append("%' ) "); // upper and lower
                sb.append(" OR opername LIKE UPPER('%");
                sb.append(escapeSql(opername));
                sb.append("%' ) )");
                logsb.append(" [登录用户名]");
                logsb.append(opername);
            }
            // operid is matched as a substring, so "12" also matches "123".
            if (operid != null && !operid.equals("")) {
                sb.append(" AND operid LIKE '%");
                sb.append(escapeSql(operid));
                sb.append("%'");
                logsb.append(" [登录用户ID]");
                logsb.append(operid);
            }
            // The action-time bounds include their end points and compare as strings, like the
            // logon-time bounds.
            if (actiontime1 != null && !actiontime1.equals("")) {
                sb.append(" AND actiontime >= '");
                sb.append(escapeSql(actiontime1));
                sb.append("'");
                logsb.append(" [开始操作时间]");
                logsb.append(actiontime1);
            }
            if (actiontime2 != null && !actiontime2.equals("")) {
                sb.append(" AND actiontime <= '");
                sb.append(escapeSql(actiontime2));
                sb.append("'");
                logsb.append(" [结束操作时间]");
                logsb.append(actiontime2);
            }
            // IP address, session id and rcdid below are substring matches; isSuccess must match
            // exactly.
            if (ipaddress != null && !ipaddress.equals("")) {
                sb.append(" AND ipaddress LIKE '%");
                sb.append(escapeSql(ipaddress));
                sb.append("%'");
                logsb.append(" [ip地址]");
                logsb.append(ipaddress);
            }
            if (isSuccess != null && !isSuccess.equals("")) {
                sb.append(" AND isSuccess = '");
                sb.append(escapeSql(isSuccess));
                sb.append("'");
                logsb.append(" [是否成功]");
                logsb.append(isSuccess);
            }
            if (sessionId != null && !sessionId.equals("")) {
                sb.append(" AND sessionId LIKE '%");
                sb.append(escapeSql(sessionId));
                sb.append("%'");
                logsb.append(" [sessionId]");
                logsb.append(sessionId);
            }
            if (rcdid != null && !rcdid.equals("")) {
                sb.append(" AND rcdid LIKE '%");
                sb.append(escapeSql(rcdid));
                sb.append("%'");
                logsb.append(" [rcdid]");
                logsb.append(rcdid);
            }
            // Descending actiontime here, newest first, unlike the visit lookups.
            sb.append(" ORDER BY ");
            sb.append(" actiontime desc");
            // The search runs before the audit entry is built, so a failed search writes no audit
            // row.
            al = this.getDAO().getLogAdtAppByCond(sb.toString());
            // The message names the kind of log searched, chosen from resourceType. GRANT needs
            // roleType MANAGE or COMMON for its own label; GRANT with any other roleType, a null
            // resourceType, or an unlisted value falls through to the final label.
            StringBuffer msgSb = new StringBuffer();
            msgSb.append("进行了[");
            if (resourceType != null && resourceType.equals("SYSTEM")) {
                msgSb.append("系统维护日志");
            }
            else if (resourceType != null && resourceType.equals("SECURITY")) {
                msgSb.append("帐户安全日志");
            }
            else if (resourceType != null && resourceType.equals("APPLICATION")) {
                msgSb.append("业务安全日志");
            }
            else if (resourceType != null && resourceType.equals("GRANT") &&
                     "MANAGE".equals(roleType)) {
                msgSb.append("管理员授权日志");
            }
            else if (resourceType != null && resourceType.equals("GRANT") &&
                     "COMMON".equals(roleType)) {
                msgSb.append("普通账户授权日志");
            }
            else if (resourceType != null && resourceType.equals("LOG_OP")) {
                msgSb.append("审计日志的操作日志");
            }
            else {
                msgSb.append("系统异常日志");
            }
            msgSb.append("]的查询操作,");
            // The condition list is added only when a labelled criterion was used. userid,
            // resourceType, actionType and roleType never add a label, so a search by those alone
            // logs no conditions.
            if (logsb.length() > 0) {
                msgSb.append("查询条件为：");
                msgSb.append(logsb);
            }
            // Records this search as an audit entry under resource code LOG_ADT_APP and action
            // ADT_QUERY, tied to the caller's usersessionid. This is the static writeLog called
            // through the instance. If it fails, the already-fetched results are not returned.
            this.writeLog(msgSb.toString(), "LOG_ADT_APP", usersessionid,
                          "ADT_QUERY", "", "");
        }
        catch (UserRoleException re) {
            throw new LogAdtAppException(re);
        }
        catch (LogAdtAppException le) {
            // A LogAdtAppException from writeLog is wrapped once more rather than rethrown as is.
            throw new LogAdtAppException(le);
        }
        catch (LogAdtAppDAOException te) {
            throw new LogAdtAppException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new LogAdtAppException(ce);
        }
        // Returns the rows from the DAO, ordered newest first.
        return al;
    }

    /**
     * searchLogDetailSqlCondition:
     * Get the log detail sql condition only begin time and end time are specified
     * Or also we can use the logonname.
     * All the input parameter can be null.
     */
    public String getSearchLogDetailSqlCondition(String resourceType,
            String actionType,
            String roleType,
            String starttime,
            String endtime,
            String username,
            String resourceid,
            String levelid,
            String actionnm,
            String keyword,
            String opername,
            String operid,
            String actiontime1,
            String actiontime2,
            String ipaddress,
            String isSuccess,
            String sessionId,
            String rcdid,
            String userid,
            String usersessionid) throws
            LogAdtAppException {
        // Builds the same condition as searchLogDetail without ORDER BY and returns it. No search
        // runs and no audit entry is written, though the LOG_OP branch still queries UserRole.
        StringBuffer sb = new StringBuffer();
        StringBuffer logsb = new StringBuffer();
        try {

            // Same always-true base, so an all-empty call returns just this fragment.
            sb.append(" WHERE 1 = 1 ");
            if (userid != null && !userid.equals("")) {
                sb.append(" AND (operid<>'");
                sb.append(escapeSql(userid));
                sb.append("' OR operid IS NULL)");
            }
            if (resourceType != null && !resourceType.equals("")) {
                sb.append(" AND EXISTS (SELECT 'x' FROM V_ADT_RESOURCE_CFGINST");
                sb.
                        append(
                        " WHERE V_ADT_RESOURCE_CFGINST.ADTRESID = V_LOG_ADT_APP.ADTRESID");
                sb.append(" AND V_ADT_RESOURCE_CFGINST.VALUE = '");
                sb.append(escapeSql(resourceType));
                sb.append("')");
                if (resourceType.equals("LOG_OP")) {
                    // This role lookup is a data read, so building the condition can fail with a
                    // UserRoleException.
                    if (new UserRole().getUserRoleByUserIdAndRoleCode(userid,
                            "SECURITY_AUDITOR").size() > 0) {
                        sb.append(
                                " AND EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
                        sb.append(
                                " WHERE V_ADM_OPER_ROLE.OPERID = V_LOG_ADT_APP.operid");
                        sb.append(
                                " AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
                        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
                    }
                    else {
                        sb.append(
                                " AND NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
                        sb.append(
                                " WHERE V_ADM_OPER_ROLE.OPERID = V_LOG_ADT_APP.operid");
                        sb.append(
                                " AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
                        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
                    }
                }
            }
            if (actionType != null && !actionType.equals("")) {
                sb.append(" AND EXISTS (SELECT 'x' FROM v_adt_action_cfginst");
                sb.
                        append(
                        " WHERE v_adt_action_cfginst.actionid = V_LOG_ADT_APP.actionid");
                sb.append(" AND v_adt_action_cfginst.value = '");
                sb.append(escapeSql(actionType));
                sb.append("')");
            }
            if (roleType != null && !roleType.equals("")) {
                if (roleType.equals("MANAGE")) {
                    sb.append(" AND EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
                    sb.append(
                            " WHERE V_ADM_OPER_ROLE.OPERID = V_LOG_ADT_APP.appdatapk");
                    sb.append(
                            " AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
                    sb.append(
                            " OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
                    sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
                }
                else if (roleType.equals("COMMON")) {
                    sb.append(
                            " AND NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
                    sb.append(
                            " WHERE V_ADM_OPER_ROLE.OPERID = V_LOG_ADT_APP.appdatapk");
                    sb.append(
                            " AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
                    sb.append(
                            " OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
                    sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
                }
            }
            if (username != null && !username.equals("")) {
                sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
                sb.append(escapeSql(username));
                sb.append("%' ) "); // upper and lower
                sb.append(" OR login_name LIKE UPPER('%");
                sb.append(escapeSql(username));
                sb.append("%' ) )");
                logsb.append(" [登录名]");
                logsb.append(username);
            }
            if (starttime != null && !starttime.equals("")) {
                sb.append(" AND logontime >= '");
                sb.append(escapeSql(starttime));
                sb.append("'");
                logsb.append(" [登录时间]");
                logsb.append(starttime);
            }
            if (endtime != null && !endtime.equals("")) {
                sb.append(" AND logontime <= '");
                sb.append(escapeSql(endtime));
                sb.append("'");
                logsb.append(" [登出时间]");
                logsb.append(endtime);
            }
            if (resourceid != null && !resourceid.equals("")) {
                StringTokenizer resourceidSt = new StringTokenizer(resourceid,
                        "`");
                sb.append(" AND (");
                StringBuffer resourceidSb = new StringBuffer();
                String resourceidToken = "";
                while (resourceidSt.hasMoreTokens()) {
                    resourceidToken = resourceidSt.nextToken().trim();
                    resourceidSb.append(" adtresid = '");
                    resourceidSb.append(escapeSql(resourceidToken));
                    resourceidSb.append("'");
                    resourceidSb.append(" OR");
                }
                sb.append(resourceidSb.
                          substring(0, resourceidSb.lastIndexOf(" OR")));
                sb.append(")");
                logsb.append(" [操作对象]");
                logsb.append(resourceid);
            }
            if (levelid != null && !levelid.equals("")) {
                StringTokenizer levelidSt = new StringTokenizer(levelid, "`");
                sb.append(" AND (");
                StringBuffer levelidSb = new StringBuffer();
                String levelidToken = "";
                while (levelidSt.hasMoreTokens()) {
                    levelidToken = levelidSt.nextToken().trim();
                    levelidSb.append(" actionlevelid = '");
                    levelidSb.append(escapeSql(levelidToken));
                    levelidSb.append("'");
                    levelidSb.append(" OR");
                }
                sb.append(levelidSb.
                          substring(0, levelidSb.lastIndexOf(" OR")));
                sb.append(")");
                logsb.append(" [事件级别]");
                logsb.append(levelid);
            }
            if (actionnm != null && !actionnm.equals("")) {
                StringTokenizer actionidSt = new StringTokenizer(actionnm, "`");
                sb.append(" AND (");
                StringBuffer actionidSb = new StringBuffer();
                String actionidToken = "";
                while (actionidSt.hasMoreTokens()) {
                    actionidToken = actionidSt.nextToken().trim();
                    actionidSb.append(" actionnm = '");
                    actionidSb.append(escapeSql(actionidToken));
                    actionidSb.append("'");
                    actionidSb.append(" OR");
                }
                sb.append(actionidSb.
                          substring(0, actionidSb.lastIndexOf(" OR")));
                sb.append(")");
                logsb.append(" [事件]");
                logsb.append(actionnm);
            }
            if (keyword != null && !keyword.equals("")) {
                sb.append(" AND actionkeyword LIKE '%");
                sb.append(escapeSql(keyword));
                sb.append("%'");
                logsb.append(" [关键字]");
                logsb.append(keyword);
            }
            if (opername != null && !opername.equals("")) {
                sb.append(" AND (LOWER(opername) LIKE LOWER('%");
                sb.append(escapeSql(opername));
                sb.append("%' ) "); // upper and lower
                sb.append(" OR opername LIKE UPPER('%");
                sb.append(escapeSql(opername));
                sb.append("%' ) )");
                logsb.append(" [登录用户名]");
                logsb.append(opername);
            }
            if (operid != null && !operid.equals("")) {
                sb.append(" AND operid LIKE '%");
                sb.append(escapeSql(operid));
                sb.append("%'");
                logsb.append(" [登录用户ID]");
                logsb.append(operid);
            }
            if (actiontime1 != null && !actiontime1.equals("")) {
                sb.append(" AND actiontime >= '");
                sb.append(escapeSql(actiontime1));
                sb.append("'");
                logsb.append(" [开始操作时间]");
                logsb.append(actiontime1);
            }
            if (actiontime2 != null && !actiontime2.equals("")) {
                sb.append(" AND actiontime <= '");
                sb.append(escapeSql(actiontime2));
                sb.append("'");
                logsb.append(" [结束操作时间]");
                logsb.append(actiontime2);
            }
            if (ipaddress != null && !ipaddress.equals("")) {
                sb.append(" AND ipaddress LIKE '%");
                sb.append(escapeSql(ipaddress));
                sb.append("%'");
                logsb.append(" [ip地址]");
                logsb.append(ipaddress);
            }
            if (isSuccess != null && !isSuccess.equals("")) {
                sb.append(" AND isSuccess = '");
                sb.append(escapeSql(isSuccess));
                sb.append("'");
                logsb.append(" [是否成功]");
                logsb.append(isSuccess);
            }
            if (sessionId != null && !sessionId.equals("")) {
                sb.append(" AND sessionId LIKE '%");
                sb.append(escapeSql(sessionId));
                sb.append("%'");
                logsb.append(" [sessionId]");
                logsb.append(sessionId);
            }
            if (rcdid != null && !rcdid.equals("")) {
                sb.append(" AND rcdid LIKE '%");
                sb.append(escapeSql(rcdid));
                sb.append("%'");
                logsb.append(" [rcdid]");
                logsb.append(rcdid);
            }

            StringBuffer msgSb = new StringBuffer();
            msgSb.append("进行了[");
            if (resourceType != null && resourceType.equals("SYSTEM")) {
                msgSb.append("系统维护日志");
            }
            else if (resourceType != null && resourceType.equals("SECURITY")) {
                msgSb.append("帐户安全日志");
            }
            else if (resourceType != null && resourceType.equals("APPLICATION")) {
                msgSb.append("业务安全日志");
            }
            else if (resourceType != null && resourceType.equals("GRANT") &&
                     "MANAGE".equals(roleType)) {
                msgSb.append("管理员授权日志");
            }
            else if (resourceType != null && resourceType.equals("GRANT") &&
                     "COMMON".equals(roleType)) {
                msgSb.append("普通账户授权日志");
            }
            else if (resourceType != null && resourceType.equals("LOG_OP")) {
                msgSb.append("审计日志的操作日志");
            }
            else {
                msgSb.append("系统异常日志");
            }
            msgSb.append("]的查询操作,");
            if (logsb.length() > 0) {
                msgSb.append("查询条件为：");
                msgSb.append(logsb);
            }
        }

        catch (Exception re) {
            // Catches every Exception, including runtime ones such as the substring failure on a
            // list of only backticks, and wraps it without a code.
            throw new LogAdtAppException(re);
        }
        // Returns the WHERE fragment only; a caller must add its own ORDER BY if ordering matters.
        return sb.toString();
    }

}

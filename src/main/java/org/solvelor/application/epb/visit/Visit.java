/*
 * Builds on BaseVisit to manage the login audit records in ADT_VISIT and view V_ADT_VISIT:
 * filtered searches, logout-time updates, per-month backup and restore, and size and date-range
 * figures from stored procedures. Queries are assembled as SQL text and run through the DAO from
 * getDAO, with DAO and connection errors rethrown as VisitException. dateToXml writes one month's
 * login records and the matching LogAdtApp records to an XmlDES-encrypted XML file in the backup
 * directory, then deletes those rows. xmlToData decrypts such a file, reinserts both kinds of
 * records and deletes the file. main chains the date check, automatic backup and warning mail,
 * with limits read from Config.
 */
package org.solvelor.application.epb.visit;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.solvelor.application.epb.config.Config;
import org.solvelor.application.epb.config.ConfigException;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.logadtapp.LogAdtAppException;
import org.solvelor.application.epb.logadtapp.bean.LogAdtAppForm;
import org.solvelor.application.epb.logadtapp.bean.LogAdtAppXMLForm;
import org.solvelor.application.epb.util.DateUtils;
import org.solvelor.application.epb.visit.bean.VisitForm;
import org.solvelor.application.epb.visit.bean.VisitXMLForm;
import org.solvelor.application.epb.visit.dao.VisitDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.application.framework.mail.SendService;
import org.solvelor.component.uuid.Uuid;
import org.solvelor.module.mail.MailBean;
import org.solvelor.module.mail.SendManager;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class Visit extends BaseVisit {


    public Visit() {
    }

    /**
     * The form goes to BaseVisit; insertAll later reads every column value from that inherited
     * form.
     */
    public Visit(VisitForm form) {
        super(form);
    }

    //转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside one SQL string literal: it's becomes
        // it''s. A null passes through, and the caller's concatenation then writes the text null
        // between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    //确认文件位于日志备份目录之内
    private static void checkInBackupDir(File file) throws IOException {
        // Canonical paths resolve ".." segments and symbolic links, so a name such as "../x.xml"
        // is judged by where it really points.
        String basePath = new File(SystemGlobals.getProperty("web.AuditLogBackupPath"))
                .getCanonicalPath();
        // The trailing separator keeps a sibling directory from passing the prefix test. Without
        // it, base "/data/backup" would accept "/data/backup2/x.xml".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("File is outside the backup directory: " + file.getPath());
        }
    }

    /*
        searchvisit
          按用户名字段进行模糊查询
          时间范围查询
     */

    public ArrayList searchVisit(String opername, String starttime,
                                 String endtime) throws VisitException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // "1 = 1" lets every optional filter below start with AND, whichever of them are present.
        sb.append(" WHERE 1 = 1 ");
        if (opername != null && !opername.equals("")) {
            // The two LIKEs are wrapped in one pair of parentheses so the OR cannot bind to the
            // other AND filters. The column and the pattern are both lower-cased: "Ab"
            // matches rows containing "ab", "AB" or "Ab".
            sb.append(" AND (LOWER(opername) LIKE LOWER('%");
            sb.append(escapeSql(opername));
            sb.append("%' ) ");
            sb.append(" OR opername LIKE UPPER('%");
            sb.append(escapeSql(opername));
            sb.append("%' ) )");
        }

        if (starttime != null && !starttime.equals("")) {
            // logontime is compared as text. This gives time order only while values keep the
            // fixed 'YYYY-MM-DD HH24:MI:SS' layout used in updateAllNullLogoutTime.
            sb.append(" AND logontime >= '");
            sb.append(escapeSql(starttime));
            sb.append("'");
        }

        if (endtime != null && !endtime.equals("")) {
            sb.append(" AND logontime <= '");
            sb.append(escapeSql(endtime));
            sb.append("'");
        }

        sb.append(" ORDER BY ");
        sb.append(" logontime DESC  ");

        try {
            // The DAO receives only the WHERE and ORDER BY tail. Both DAO failure types become
            // VisitException with the cause kept.
            al = this.getDAO().getVisitByCond(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);
        }

        return al;
    }
    
    /**
     * roleCode must not be null. "0" keeps only operators holding none of the three security
     * roles; any other value keeps only operators holding that exact role.
     */
    public ArrayList searchVisit(String opername, String starttime,
            String endtime,String roleCode) throws VisitException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // The subqueries refer to V_ADT_VISIT.OPERID by name, so this tail only works after a
        // query over that view. Other filters follow with AND, so they narrow the role-filtered
        // rows.
        if (roleCode.equals("0")){
	        sb.append(" WHERE NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
	        sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_ADT_VISIT.OPERID");
	        sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
	        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
	        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
	    }else{
		    sb.append(" WHERE EXISTS(SELECT 'x' FROM V_ADM_OPER_ROLE ");	
		  	sb.append(" WHERE V_ADM_OPER_ROLE.operid = V_ADT_VISIT.OPERID AND V_ADM_OPER_ROLE.role_cd = '");	
		  	// The role code is quoted and escaped like the other text values, so it is matched
		  	// exactly.
		  	sb.append(escapeSql(roleCode));	
		  	sb.append("')");
        }
        if (opername != null && !opername.equals("")) {
            sb.append(" AND (LOWER(opername) LIKE LOWER('%");
            sb.append(escapeSql(opername));
            sb.append("%' ) ");
            sb.append(" OR opername LIKE UPPER('%");
            sb.append(escapeSql(opername));
            sb.append("%' ) )");
        }

        if (starttime != null && !starttime.equals("")) {
            sb.append(" AND logontime >= '");
            sb.append(escapeSql(starttime));
            sb.append("'");
        }

        if (endtime != null && !endtime.equals("")) {
            sb.append(" AND logontime <= '");
            sb.append(escapeSql(endtime));
            sb.append("'");
        }

        sb.append(" ORDER BY ");
        sb.append(" logontime DESC  ");

        try {
            al = this.getDAO().getVisitByCond(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);
        }

        return al;
    }
    
    /**
     * type must not be null. Here "0" has the opposite meaning from searchVisit: it keeps only
     * operators with a security role (system log), and any other value keeps the rest (business
     * log).
     */
    public ArrayList searchVisitByType(String opername, String starttime,
            String endtime,String type, String userName,String operid,String ipaddress,
            String operstat, String sessionId, String rcdid, String userid,
            String usersessionid) throws VisitException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        //查询条件
        StringBuffer logsb = new StringBuffer();
        // The two branches test the same three role codes; only EXISTS and NOT EXISTS differ.
        if (type.equals("0")){
	        sb.append(" WHERE EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
	        sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_ADT_VISIT.OPERID");
	        sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
	        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
	        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
	    }else{
		    sb.append(" WHERE NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");	
		  	sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_ADT_VISIT.OPERID");
		  	sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
	        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
	        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
        }
        //当前登录用户不显示在登录日志中
        if (userid != null && !userid.equals("")) {
        	// Rows of the operator given as userid are left out, so the caller's own logins do not
        	// appear.
        	sb.append(" AND operid<>'");
            sb.append(escapeSql(userid));
            sb .append("'");
		}
        if (opername != null && !opername.equals("")) {
            sb.append(" AND (LOWER(opername) LIKE LOWER('%");
            sb.append(escapeSql(opername));
            sb.append("%' ) ");
            sb.append(" OR opername LIKE UPPER('%");
            sb.append(escapeSql(opername));
            sb.append("%' ) )");
            // The audit message records the raw, unescaped values, and only for the filters
            // actually applied.
            logsb.append(" [登录用户名]");
            logsb.append(opername);
        }
        if (userName != null && !userName.equals("")) {
            sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
            sb.append(escapeSql(userName));
            sb.append("%' ) ");
            sb.append(" OR login_name LIKE UPPER('%");
            sb.append(escapeSql(userName));
            sb.append("%' ) )");
            logsb.append(" [登录名]");
            logsb.append(userName);
        }
        // operid, ipaddress, sessionId and rcdid are matched as substrings with LIKE '%...%',
        // while operstat further down must match exactly.
        if (operid != null && !operid.equals("")) {
            sb.append(" AND operid LIKE '%");
            sb.append(escapeSql(operid));
            sb.append("%'");
            logsb.append(" [登录用户ID]");
            logsb.append(operid);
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
            // The end-time filter still compares logontime, although the audit label names the
            // logout time.
            logsb.append(" [登出时间]");
            logsb.append(endtime);
        }
        if (ipaddress != null && !ipaddress.equals("")) {
            sb.append(" AND ipaddress LIKE '%");
            sb.append(escapeSql(ipaddress));
            sb.append("%'");
            logsb.append(" [ip地址]");
            logsb.append(ipaddress);
        }
        if (operstat != null && !operstat.equals("")) {
            sb.append(" AND operstat ='");
            sb.append(escapeSql(operstat));
            sb.append("'");
            logsb.append(" [是否成功]");
            logsb.append(operstat);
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
        sb.append(" ORDER BY ");
        sb.append(" logontime DESC  ");

        // The audit entry is written only after the query succeeds. If LogAdtApp.writeLog fails,
        // the fetched list is discarded and VisitException is thrown instead.
        try {
            al = this.getDAO().getVisitByCond(sb.toString());
        	StringBuffer msgSb = new StringBuffer();
	        // With type "1" and only opername "ab" given, the message reads
	        // "进行了[登陆日志(业务)]的查询操作,查询条件为： [登录用户名]ab".
	        if (type.equals("0")){
		        msgSb.append("进行了[登陆日志(系统)]的查询操作,");
		    }else{
		        msgSb.append("进行了[登陆日志(业务)]的查询操作,");		  	
	        }
	        // The condition text is added only when at least one filter was given.
	        if(logsb.length()>0){
	        	msgSb.append("查询条件为：");
	        	msgSb.append(logsb);
	        }
	        //查询成功后记录审计操作日志
            LogAdtApp.writeLog(msgSb.toString(), "LOG_ADT_APP", usersessionid, "ADT_QUERY", "", "");
        }  catch (LogAdtAppException le) {
            throw new VisitException(le);
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);
        }

        return al;
    }

    /*
    updateAllNullLogouttime

    将所有没有登出时间的记录的登出时间
    设置为登陆时间后30分钟。
    */
    public void updateAllNullLogoutTime(String logouttime) throws
            VisitException {
        // One UPDATE fills every row whose logouttime is null from that row's own LOGONTIME. A
        // LOGONTIME that does not fit 'YYYY-MM-DD HH24:MI:SS' makes the statement fail, and the
        // failure surfaces as VisitException.
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE ADT_VISIT ");
        sb.append(" SET ");
        // 30/(24*60) of a day is 30 minutes in Oracle date arithmetic: "... 23:50:00" becomes
        // "00:20:00" of the next day.
        sb.append(" logouttime = TO_CHAR(to_date(LOGONTIME,'YYYY-MM-DD HH24:MI:SS')+30/(24*60),'YYYY-MM-DD HH24:MI:SS')");
        sb.append(" WHERE logouttime is null");
        try {
            this.getDAO().runUpdateSql(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);
        }
    }

    /*
       updateLogouttime
       使用SessionID来标识一条记录
    */
    public void updateLogoutTime(String SessionId, String logouttime) throws
            VisitException {
        // All rows with the given SessionId get the same logouttime. If no row matches, the update
        // changes nothing and this code raises no error.
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE ADT_VISIT ");
        sb.append(" SET ");
        sb.append(" logouttime = '");
        sb.append(escapeSql(logouttime));
        sb.append("'");
        sb.append(" WHERE SessionId = '");
        sb.append(escapeSql(SessionId));
        sb.append("'");
        try {
            this.getDAO().runUpdateSql(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);
        }
    }

    /**
     * searchVisitByStarttime
     * <p/>
     * 通过starttime来查找对应的登陆记录
     */

    public ArrayList searchVisitByStarttime(String starttime) throws
            VisitException {
        // starttime is matched as a substring anywhere in logontime. A yyyy-MM value such as those
        // from getManualDataTime selects that month's logins, in ascending time order.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE ");
        sb.append(" logontime like '%");
        sb.append(escapeSql(starttime));
        sb.append("%'");
        sb.append(" ORDER BY ");
        sb.append(" logontime");
        try {
            al = this.getDAO().getVisitByCond(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);
        }

        return al;
    }

    /**
     * removeByStarttime
     * <p/>
     * 通过starttime来删除对应数据
     */
    public void removeByStarttime(String starttime) throws
            VisitException {

        // Uses the same LIKE pattern as searchVisitByStarttime, so it deletes exactly the rows
        // that search returns for that starttime.
        StringBuffer sb = new StringBuffer();
        sb.append("DELETE FROM  ADT_VISIT WHERE ");
        sb.append(" logontime like '%");
        sb.append(escapeSql(starttime));
        sb.append("%'");
        try {
            this.getDAO().runUpdateSql(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);
        }
    }

    /**
     * dateToXml
     * 将同一个时间段的登陆日志记录和相应的应用日志记录备份为xml格式文档
     */
    public void dateToXml(String starttime) throws VisitException {
        // Takes login records from searchVisitByStarttime and application records from
        // LogAdtApp.getLogByStarttime for the same starttime, and joins them into one JDOM
        // document. It writes a temporary plain file, encrypts it into the backup directory, and
        // only then deletes both kinds of rows. Any exception, including a path outside the backup
        // directory, becomes VisitException before the rows are deleted.
        ArrayList al_visit = new ArrayList();
        ArrayList al_logAdtApp = new ArrayList();
        LogAdtApp logAdtApp = new LogAdtApp();
        Document tempDoc = new Document();

        try {
            al_visit = searchVisitByStarttime(starttime);
            al_logAdtApp = logAdtApp.getLogByStarttime(starttime);
            VisitXMLForm visitXMLForm = new VisitXMLForm(al_visit, al_logAdtApp);
            tempDoc = visitXMLForm.toJDOM();

            // The plain XML goes to the upload path under a random name. The encrypted result is
            // named starttime plus ".xml" in the backup directory, and main looks for that same
            // name.
            String beforeEncLogFilePath = SystemGlobals.getProperty("web.uploadPath") +
                    Uuid.getInstance().toString() + ".xml";
            String logFilePath = SystemGlobals.getProperty("web.AuditLogBackupPath") +
                    starttime + ".xml";
            // starttime becomes part of the file name, so the target is checked against the backup
            // directory before anything is written.
            checkInBackupDir(new File(logFilePath));
            //将Document 转换成XML文件
            File beforeEncLogFile = new File(beforeEncLogFilePath);
            if (!beforeEncLogFile.exists()) {
                beforeEncLogFile.getParentFile().mkdirs();
            }
            XMLOutputter outputter = new XMLOutputter("    ", true, "GBK"); //编码设置为GBK
            java.io.FileOutputStream writer = new java.io.FileOutputStream(
                    beforeEncLogFilePath);
            try {
                outputter.output(tempDoc, writer);
                // Closing before encrypting makes sure XmlDES reads a complete file. The second
                // close in finally covers the case where output throws first.
                writer.close();
                XmlDES.encrypt(beforeEncLogFilePath, logFilePath);
            } finally {
                writer.close();
                // The unencrypted copy is deleted whether encryption succeeds or fails.
                beforeEncLogFile.delete();
            }

            // Application-log rows are removed before login rows. Both deletions run only after
            // the encrypted file has been written.
            logAdtApp.removeByStarttime(starttime);
            removeByStarttime(starttime);
        }
        catch (Exception te) {
            throw new VisitException(te);
        }

    }

    /**
     * xmlToData
     * 恢复时间段内的登陆日志记录和相应的应用日志记录
     */
    public void xmlToData(String filename) throws VisitException {
        // Only a file that resolves inside the backup directory is accepted. The file is decrypted
        // to a temporary copy, parsed, and its login and application records are inserted one by
        // one.
        try {
            File logFile = new File(filename);
            checkInBackupDir(logFile);
            // The decrypted copy gets a random name next to the backup file, so a restore never
            // overwrites another file.
            String afterDecLogFilePath = logFile.getParent() + "/" +
                    Uuid.getInstance().toString() + ".xml";
            XmlDES.decrypt(filename, afterDecLogFilePath);
            SAXBuilder sb = new SAXBuilder();
            //禁止DOCTYPE声明，防止外部实体注入
            sb.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            java.io.FileInputStream fileInputStream = new java.io.FileInputStream(
                    afterDecLogFilePath);
            Document doc;
            try {
                doc = sb.build(fileInputStream);
            } finally {
                fileInputStream.close();
                // The decrypted copy is removed even when parsing fails, so no plain XML stays
                // next to the backup.
                new File(afterDecLogFilePath).delete();
            }

            //恢复登陆日志
            ArrayList al_visit = new ArrayList();
            al_visit = new VisitXMLForm(doc).toArrayList();
            VisitForm visitForm = new VisitForm();
            for (int i = 0; i < al_visit.size(); i++) {
                visitForm = (VisitForm) al_visit.get(i);
                Visit visit = new Visit(visitForm);
                // Each restored record is inserted through insertAll using the form read from the
                // document.
                visit.insertAll();
            }
            //恢复相应的业务操作日志
            ArrayList al_logAdtApp = new ArrayList();
            al_logAdtApp = new LogAdtAppXMLForm(doc).toArrayList();
            LogAdtAppForm logAdtAppForm = new LogAdtAppForm();
            for (int i = 0; i < al_logAdtApp.size(); i++) {
                logAdtAppForm = (LogAdtAppForm) al_logAdtApp.get(i);
                LogAdtApp logAdtApp = new LogAdtApp(logAdtAppForm);
                logAdtApp.create();
            }
            // The backup file is deleted only after every insert has succeeded. A failure partway
            // leaves the file in place.
            logFile.delete();
        }
        catch (Exception te) {
            throw new VisitException(te);
        }

    }

    /**
     * listFile
     *列出本地备份文件目录下的文件
     */
    public ArrayList listFile() throws VisitException {

        // listFiles returns null when the path is not a readable directory. In that case an empty
        // list is returned.
        String filename =SystemGlobals.getProperty("web.AuditLogBackupPath");
        File myDir = new File(filename);
        File[] contents = myDir.listFiles();
        ArrayList al = new ArrayList();
        if (contents != null) {
            // Subdirectories are listed too, in whatever order listFiles returns.
            for (File f : contents) {
                al.add(f);
            }
        }

        return al;
    }

    /**
     * insertAll
     * <p/>
     * 将VisitForm中的所有字段插入表中
     */
    public void insertAll() throws VisitException {
        // The column list and the VALUES list are in the same order; reordering one without the
        // other would swap columns. Every value is sent as a quoted string, including the two
        // times.
        StringBuffer sb = new StringBuffer();
        sb.append(" INSERT INTO ADT_VISIT");
        sb.append(" (");
        sb.append(" SessionId");
        sb.append(",");
        sb.append(" broswerinfo");
        sb.append(",");
        sb.append(" ipaddress");
        sb.append(",");
        sb.append(" logontime");
        sb.append(",");
        sb.append(" logouttime");
        sb.append(",");
        sb.append(" operid");
        sb.append(",");
        sb.append(" opername");
        sb.append(",");
        sb.append(" operstat");
        sb.append(",");
        sb.append(" osname");
        sb.append(",");
        sb.append(" osuser");
        sb.append(",");
        sb.append(" rcdid");
        sb.append(") VALUES (");
        sb.append("'");
        sb.append(escapeSql(form.getSessionId()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getBroswerinfo()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getIpaddress()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getLogontime()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getLogouttime()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getOperid()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getOpername()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getOperstat()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getOsname()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getOsuser()));
        sb.append("'");
        sb.append(" ,");
        sb.append("'");
        sb.append(escapeSql(form.getRcdid()));
        sb.append("'");
        sb.append(")");

        try {
            this.getDAO().runUpdateSql(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);
        }

    }

    /**
     * The procedure returns two values: [0] the record count and [1] the size in bytes, which
     * getMbByBytes converts. The "" defaults are replaced by the DAO result.
     */
    public String[] getadtlogrcdinfo() throws
            VisitException {
        String[] inParams = new String[0];
        String[] outParams = new String[2];
        outParams[0] = "";
        outParams[1] = "";
        try {
            // The array returned by the DAO replaces the local defaults entirely, so its length
            // and contents depend on the procedure's result.
            outParams = this.getDAO().callProcedure(
                    "p_pk_audit.pro_getadtlogrcdinfo", inParams, 2);
        }
        catch (VisitDAOException te) {
            throw new VisitException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new VisitException(ce);

        }
        return outParams;
    }

    /**
     * Element [0] is the earliest record time and [1] the latest.
     */
    public String[] getvisittimeinterval() throws
            VisitException {
        String[] inParams = new String[0];
        String[] outParams = new String[2];
        outParams[0] = "";
        outParams[1] = "";
        try {
            outParams = this.getDAO().callProcedure(
                    "p_pk_audit.pro_getvisittimeinterval", inParams, 2);
        }
        catch (VisitDAOException te) {
            throw new VisitException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new VisitException(ce);

        }
        return outParams;
    }
    
     /**
     * getLogLowTime
     *获取日志的最小记录时间
     */
    public String getLogLowTime() throws VisitException {
    	// Each of these four getters calls its stored procedure again. Reading both the count and
    	// the size therefore runs p_pk_audit.pro_getadtlogrcdinfo twice.
    	return this.getvisittimeinterval()[0];
    }
    
    /**
     * getLogHighTime
     *获取日志的最大记录时间
     */
    public String getLogHighTime() throws VisitException {
    	return this.getvisittimeinterval()[1];
    }

    //获取日志的总数
    public String getLogCnt() throws VisitException {
    	return this.getadtlogrcdinfo()[0];
    }
    
    //获取日志文件的大小
    public String getLogSize() throws VisitException {
    	return this.getadtlogrcdinfo()[1];
    }

    //获取可以进行日志转存的记录时间
    public ArrayList getDataTimeAddDays(String days) throws VisitException {
    	ArrayList al = new ArrayList();
    	// null, "" and "0" return an empty list without querying. Any other value is placed into
    	// the SQL as a number of days.
    	if (days == null || days.equals("0") || days.equals("")){
    		return al;
    	}
        StringBuffer sb = new StringBuffer();
        try {
        sb.append(" SELECT DISTINCT SUBSTR(LOGONTIME, 1, 7) LOGONTIME");
        sb.append(" FROM V_ADT_VISIT");
        // Adding days to SYSDATE selects months that will reach ADTLOG_TIMELIMIT months of age
        // within that many days. With a limit of 6 and days 15, a login 5.6 months old gives about
        // 6.1 and is included. Results are distinct yyyy-MM prefixes.
        sb.append(" WHERE MONTHS_BETWEEN(SYSDATE+");
        sb.append(days);
        sb.append(",");
        // The limit is quoted, so the comparison with the number from MONTHS_BETWEEN relies on
        // Oracle converting the text to a number.
        sb.append(" TO_DATE(V_ADT_VISIT.LOGONTIME, 'yyyy-mm-dd hh24:mi:ss')) >= '");
        sb.append(Config.getConfigValueByCode("ADTLOG_TIMELIMIT"));
        sb.append("'");
        sb.append(" ORDER BY LOGONTIME");
        	al = this.getDAO().simplexResult(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);

        }catch (ConfigException ce) {
            throw new VisitException(ce);

        }
        return al;
    }

    //获取可以进行日志转存的记录时间
    public ArrayList getDataTime() throws VisitException {
    	ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        try {
        sb.append(" SELECT DISTINCT SUBSTR(LOGONTIME, 1, 7) LOGONTIME");
        sb.append(" FROM V_ADT_VISIT");
        // Same query as getDataTimeAddDays without the offset, so it lists months whose logins are
        // already ADTLOG_TIMELIMIT months old or older.
        sb.append(" WHERE MONTHS_BETWEEN(SYSDATE,");
        sb.append(" TO_DATE(V_ADT_VISIT.LOGONTIME, 'yyyy-mm-dd hh24:mi:ss')) >= '");
        sb.append(Config.getConfigValueByCode("ADTLOG_TIMELIMIT"));
        sb.append("'");
        sb.append(" ORDER BY LOGONTIME");
        	al = this.getDAO().simplexResult(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);

        }catch (ConfigException ce) {
            throw new VisitException(ce);

        }
        return al;
    }
    
    //获取当前月份以外的日志记录时间
    public ArrayList getManualDataTime() throws VisitException {
    	ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        try {
        sb.append(" SELECT DISTINCT SUBSTR(LOGONTIME, 1, 7) LOGONTIME");
        sb.append(" FROM V_ADT_VISIT");
        // Every month except the current one qualifies. The ascending order makes index 0 the
        // oldest, which main backs up first.
        sb.append(" WHERE SUBSTR(LOGONTIME, 1, 7)<>to_char(SYSDATE,'YYYY-MM')");
        sb.append(" ORDER BY LOGONTIME");
        	al = this.getDAO().simplexResult(sb.toString());
        } catch (VisitDAOException te) {
            throw new VisitException(te);
        } catch (ConnectionDAOException ce) {
            throw new VisitException(ce);

        }
        return al;
    }
    
    //将字节转形式为MB形式
	public String getMbByBytes(String size) throws VisitException{
		double bytes = 0;
		BigDecimal mb = new BigDecimal(0);
		// null or empty input counts as zero bytes and gives "0.00". Text that is not a number
		// throws NumberFormatException.
		if (size != null && ! size.equals("")){
			bytes = Double.parseDouble(size);
		}
		BigDecimal dividend = new BigDecimal(bytes); 
		BigDecimal divisor = new BigDecimal(1024*1024); //1Mb = 1048576 bytes
			// The result is rounded half up to two decimals: 1500000 bytes / 1048576 = 1.4305
			// gives "1.43", and 5242880 gives "5.00".
			mb = dividend.divide(divisor,2,BigDecimal.ROUND_HALF_UP);
		return mb.toString();
	}
	
	//获取ADTLOG_TIMELIMIT邮件内容
    public String getADTLOG_TIMELIMIT_Mail(String ADTLOG_TIMELIMIT,String filename,
    		String systemName) throws VisitException {
        // Builds an HTML mail body with the arguments inserted unescaped, and ends it with the
        // time from DateUtils.getCurrDate.
        StringBuffer sb = new StringBuffer();
    	sb.append("</p>系统管理员您好: </p> <br />");
    	sb.append("     由于系统只保留");
    	sb.append(ADTLOG_TIMELIMIT);
    	sb.append("个月的审计日志记录，系统已经自动将");
    	sb.append(filename);
    	sb.append("的日志进行了备份。");
    	sb.append("<br /><br /><br /><p align='right'>");
    	sb.append(systemName);
    	sb.append(" <br />邮件自动提示<br />");
    	sb.append(DateUtils.getCurrDate());
    	sb.append("</p>");
        return sb.toString();
    }
	
	//获取ADTLOG_SIZE邮件内容
    public String getADTLOG_SIZE_ALARM_Mail(String ADTLOG_SIZE_ALARM, 
    		String filename, String systemName) throws VisitException {
        // Same layout as the time-limit mail, but it states the size threshold that triggered the
        // automatic backup.
        StringBuffer sb = new StringBuffer();
    	sb.append("</p>系统管理员您好: </p> <br />");
    	sb.append("     由于审计日志的存储空间已经达到了审计日志存储自动转存阀值(百分数)");
    	sb.append(ADTLOG_SIZE_ALARM);
    	sb.append("，系统已经自动将");
    	sb.append(filename);
    	sb.append("的日志进行了备份。");
    	sb.append("<br /><br /><br /><p align='right'>");
    	sb.append(systemName);
    	sb.append(" <br />邮件自动提示<br />");
    	sb.append(DateUtils.getCurrDate());
    	sb.append("</p>");
        return sb.toString();
    }
    
	//判断日志大小是否达到警告阀值，从而发送警告邮件。
	public boolean isAdtLogWarningAlarm() throws VisitException{
		boolean b = false;
		try {
	    	String logsize = this.getLogSize();
	    	// An empty size from the procedure counts as no alarm. Any failure, including a
	    	// non-numeric config value, is wrapped in VisitException.
	    	if (logsize != null && ! logsize.equals("")){
	    		String mbString = this.getMbByBytes(logsize);
	    		String ADTLOG_WARNING_ALARM = Config.getConfigValueByCode("ADTLOG_WARNING_ALARM");
				float nowSize = Float.parseFloat(mbString);
				// ADTLOG_WARNING_ALARM is read as gigabytes. A setting of "2" means 2048 MB, so
				// 2147483648 bytes gives 2048.00 and raises the alarm.
				if (nowSize >= 1024*Float.valueOf(ADTLOG_WARNING_ALARM)) {
					b = true;
				}
	    	}
		} catch (Exception te) {
			throw new VisitException(te);
		}
    	return b;
    }
    // 获取ADTLOG_TIME_ALARM邮件内容
	public String getADTLOG_TIME_ALARM_Mail(String ADTLOG_TIME_ALARM, String systemNameURL,
			String systemName) throws VisitException {
		// Unlike the backup notices, this mail and the warning mail below link to systemNameURL so
		// the reader can start a backup by hand.
		StringBuffer sb = new StringBuffer();
		sb.append("</p>系统管理员您好: </p> <br />");
		sb.append("     根据系统参数配置，系统只保留");
		sb.append(ADTLOG_TIME_ALARM);
		sb.append("个月的审计日志记录，");
		sb.append("请访问<a href=");
		sb.append(systemNameURL);
		sb.append(" target='_blank' ><font color='#FF0000'>");
		sb.append(systemName);
		sb.append("</font></a>将即将到期的审计日志进行备份。</p>");
		sb.append("<br /><br /><br /><p align='right'>");
		sb.append(systemName);
		sb.append(" <br />邮件自动提示<br />");
		sb.append(DateUtils.getCurrDate());
		sb.append("</p>");
		return sb.toString();
	}
    // 获取ADTLOG_WARNING_ALARM邮件内容
    public String getADTLOG_WARNING_ALARM_Mail(String ADTLOG_WARNING_ALARM,
    		String systemNameURL, String systemName) throws VisitException {
        StringBuffer sb = new StringBuffer();
        sb.append("</p>系统管理员您好: </p> <br />");
        sb.append("     审计日志的存储空间已经达到了审计日志存储报警阀值(百分数)");
        sb.append(ADTLOG_WARNING_ALARM);
        sb.append("。");
        sb.append("<br /><br />");
        sb.append("     请访问<a href=");
        sb.append(systemNameURL);
        sb.append(" target='_blank' ><font color='#FF0000'>");
        sb.append(systemName);
        sb.append("</font></a>进行日志备份操作。</p>");
        sb.append("<br /><br /><br /><p align='right'>");
        sb.append(systemName);
        sb.append(" <br />邮件自动提示<br />");
        sb.append(DateUtils.getCurrDate());
        sb.append("</p>");
        return sb.toString();
    }
    
	/**
	 * Runs three steps in order: a mail for months about to exceed the time limit, an automatic
	 * backup of the oldest month when size reaches the limit, and a warning mail. Any exception
	 * stops the remaining steps and is only printed.
	 */
	public static void main(String[] args) {
		// Each step reads its settings from Config at the point of use, and the three steps run in
		// a fixed order.
		Visit visit = new Visit();
		new Config();
		ArrayList al = new ArrayList();
		String logFilePath = "";
		try {
			String auditLogBackupPath = SystemGlobals.getProperty("web.AuditLogBackupPath");
			if (!new File(auditLogBackupPath).exists()){//创建日志备份目录
            	// mkdir creates only the last directory level; a missing parent leaves the
            	// directory uncreated.
            	new File(auditLogBackupPath).mkdir();
            }
			
	    	String time = "";
	    	String ADTLOG_TIME_ALARM = Config.getConfigValueByCode("ADTLOG_TIME_ALARM");
                // First step: if any month will reach the time limit within ADTLOG_TIME_ALARM
                // days, send one reminder mail.
                al = visit.getDataTimeAddDays(ADTLOG_TIME_ALARM);
	    	//发送邮件
	    	if (al != null && al.size()>0){
                    String ADTLOG_ALARM_MAIL = Config.getConfigValueByCode("ADTLOG_ALARM_MAIL");
                    // Mails go out only when a recipient is configured; blank or whitespace-only
                    // settings skip them.
                    if (ADTLOG_ALARM_MAIL!=null && !ADTLOG_ALARM_MAIL.trim().equals(""))
                    {
                        MailBean mBean = new MailBean();
                        mBean.setReceiver(ADTLOG_ALARM_MAIL.trim());
                        mBean.setSubject("审计日志存储报警通知");
                        mBean.setContent(visit.getADTLOG_TIME_ALARM_Mail(
                        		Config.getConfigValueByCode("ADTLOG_TIMELIMIT"),
                        		Config.getConfigValueByCode("SYSTEMURL"),
                        		Config.getConfigValueByCode("SYSTEMNAME")));
                        // Each mail is sent through the SendManager registered as "default", with
                        // debug output turned on.
                        SendManager ss = SendService.getInstance("default");
                        ss.setDebug(true);
                        ss.send(mBean);
                    }
	    	}
	    	
	    	//执行转存操作，并发送邮件
	    	String logsize = visit.getLogSize();
	    	if (logsize != null && ! logsize.equals("")){
	    		String mbString = visit.getMbByBytes(logsize);
				String ADTLOG_SIZE_ALARM = Config.getConfigValueByCode("ADTLOG_SIZE_ALARM");
				float nowSize = Float.parseFloat(mbString);
                // Like isAdtLogWarningAlarm, ADTLOG_SIZE_ALARM is taken as gigabytes, compared
                // against 1024 times its value in MB.
                if (nowSize >= 1024*Float.valueOf(ADTLOG_SIZE_ALARM)) {
	    			//取出必须进行转存的
        	    	ArrayList list = visit.getManualDataTime();
        	    	String firstMonth = "";
        	    	if (list != null && list.size()>0){
    	            	firstMonth = (String) list.get(0);
    	    	    	// Built by the same concatenation as logFilePath in dateToXml, so the
    	    	    	// existence check sees the file a previous backup would have made.
    	    	    	logFilePath = auditLogBackupPath + firstMonth + ".xml";
    	    	        File logFilePathFile = new File(logFilePath);
    	    	        
    	    	    	// Only one month, the oldest, is backed up per run. If its file already
    	    	    	// exists, nothing is exported and no mail is sent.
    	    	    	if (!logFilePathFile.exists()){//判断日志是否已经备份过
    	    	            visit.dateToXml(firstMonth);

    	    	    		//发送邮件
                            String ADTLOG_ALARM_MAIL = Config.getConfigValueByCode("ADTLOG_ALARM_MAIL");
                            if (ADTLOG_ALARM_MAIL!=null && !ADTLOG_ALARM_MAIL.trim().equals(""))
                            {
                                MailBean mBean = new MailBean();
                                mBean.setReceiver(ADTLOG_ALARM_MAIL.trim());
                                mBean.setSubject("审计日志自动转存通知");
                                mBean.setContent(visit.getADTLOG_SIZE_ALARM_Mail(
                                		ADTLOG_SIZE_ALARM,firstMonth,
                                		Config.getConfigValueByCode("SYSTEMNAME")));
                                SendManager ss = SendService.getInstance("default");
                                ss.setDebug(true);
                                ss.send(mBean);
                            }
    	    	    	}
                            
        	    	}
	    		}
	    	}
	    	
	    	//发送到达警告阀值的警告邮件
	    	if (visit.isAdtLogWarningAlarm()){
                    String ADTLOG_ALARM_MAIL = Config.getConfigValueByCode("ADTLOG_ALARM_MAIL");
                    if (ADTLOG_ALARM_MAIL!=null && !ADTLOG_ALARM_MAIL.trim().equals(""))
                    {
                        MailBean mBean = new MailBean();
                        mBean.setReceiver(ADTLOG_ALARM_MAIL.trim());
                        mBean.setSubject("审计日志存储报警通知");
                        mBean.setContent(visit.getADTLOG_WARNING_ALARM_Mail(
                        		Config.getConfigValueByCode("ADTLOG_WARNING_ALARM"),
                        		Config.getConfigValueByCode("SYSTEMURL"),
                        		Config.getConfigValueByCode("SYSTEMNAME")));
                        SendManager ss = SendService.getInstance("default");
                        ss.setDebug(true);
                        ss.send(mBean);
                        }

	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    
}

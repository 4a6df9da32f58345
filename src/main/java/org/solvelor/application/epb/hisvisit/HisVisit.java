/*
 * Adds search and import on top of the basic visit-history operations. searchVisitByType builds a
 * SQL WHERE clause from the filters that are set, passes it to the DAO, and writes an audit entry
 * listing those filters. The two import methods decrypt an uploaded log file, parse it as XML, and
 * then store both its visit records and its operation-log records under one new query id. That
 * returned id is the myqryid that searchVisitByType later requires.
 */
package org.solvelor.application.epb.hisvisit;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.config.Config;
import org.solvelor.application.epb.hislogadtapp.HisLogAdtApp;
import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppForm;
import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppXMLForm;
import org.solvelor.application.epb.hislogadtapp.dao.HisLogAdtAppDAO;
import org.solvelor.application.epb.hisvisit.bean.HisVisitForm;
import org.solvelor.application.epb.hisvisit.bean.HisVisitXMLForm;
import org.solvelor.application.epb.hisvisit.dao.HisVisitDAO;
import org.solvelor.application.epb.hisvisit.dao.HisVisitDAOException;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.logadtapp.LogAdtAppException;
import org.solvelor.application.console.pkgenerater.PkGenerater;
import org.solvelor.application.epb.visit.XmlDES;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.component.uuid.Uuid;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;

public class HisVisit extends BaseHisVisit {
	public HisVisit() {
		super();
	}

	public HisVisit(HisVisitForm form) {
		super(form);
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	// 禁止解析外部实体和外部DTD
	private static SAXBuilder newSafeBuilder() {
		SAXBuilder builder = new SAXBuilder();
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return builder;
	}

	/**
	 * 根据操作人、开始时间、结束时间等条件来检索出记录
	 * 
	 * @param opername
	 * @param starttime
	 * @param endtime
	 * @param type
	 *            0:查询登录日志(系统) 其他:查询登录日志(业务)
	 * @return 结果集
	 * @throws HisVisitException
	 */
	public ArrayList searchVisitByType(String opername, String starttime,
			String endtime, String type, String myqryid,
			String userName, String operid, String ipaddress, String operstat,
			String sessionId, String rcdid, String userid, String usersessionid)
			throws HisVisitException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		StringBuffer logsb = new StringBuffer();
		// Type "0" keeps only operators who hold at least one of the three security roles; any
		// other value keeps only operators who hold none of them. A null type throws
		// NullPointerException here.
		if (type.equals("0")) {
			sb.append(" WHERE EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
			sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_ADT_VISIT.OPERID");
			sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
		} else {
			sb.append(" WHERE NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
			sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_ADT_VISIT.OPERID");
			sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
		}
		// A non-empty userid removes that operator's own records from the result and is not
		// written to the audit message.
		if (userid != null && !userid.equals("")) {
			sb.append(" AND operid<>'");
			sb.append(escapeSql(userid));
			sb.append("'");
		}
		if (opername != null && !opername.equals("")) {
			// Matches without regard to case by lowering both sides, or by matching the column as
			// stored against the upper-cased pattern.
			sb.append(" AND (LOWER(opername) LIKE LOWER('%");
			sb.append(escapeSql(opername));
			sb.append("%' ) ");
			sb.append(" OR opername LIKE UPPER('%");
			sb.append(escapeSql(opername));
			sb.append("%' ) )");
			// logsb collects a readable label and value for each filter applied, used only for the
			// audit message.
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
			logsb.append(" [登出时间]");
			logsb.append(endtime);
		}
		if(ipaddress != null && !ipaddress.equals("")){
			sb.append(" AND ipaddress LIKE '%");
			sb.append(escapeSql(ipaddress));
			sb.append("%'");
			logsb.append(" [ip地址]");
			logsb.append(ipaddress);
		}
		if(operstat != null && !operstat.equals("")){
			sb.append(" AND operstat ='");
			sb.append(escapeSql(operstat));
			sb.append("'");
			logsb.append(" [是否成功]");
			logsb.append(operstat);
		}
		if(sessionId != null && !sessionId.equals("")){
			sb.append(" AND sessionId LIKE '%");
			sb.append(escapeSql(sessionId));
			sb.append("%'");
			logsb.append(" [sessionId]");
			logsb.append(sessionId);
		}
		if(rcdid != null && !rcdid.equals("")){
			sb.append(" AND rcdid LIKE '%");
			sb.append(escapeSql(rcdid));
			sb.append("%'");
			logsb.append(" [rcdid]");
			logsb.append(rcdid);
		}
		// The query id filter is always applied, so only rows from one import are returned, newest
		// logon first.
		sb.append(" AND myqryid = '");
		sb.append(escapeSql(myqryid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" logontime DESC  ");
		try {
			// The search is recorded even when no filter was given; if writing the audit entry
			// fails, the results already fetched are discarded and the method throws.
			al = getDAO().getHisVisitByCond(sb.toString());
		    StringBuffer msgSb = new StringBuffer();
		    if(type.equals("0")){
		    	msgSb.append("进行了历史[登陆日志(系统)]的查询操作,");
		    }else{
		    	msgSb.append("进行了历史[登陆日志(业务)]的查询操作,");
		    }
		    if (logsb.length() > 0) {
				msgSb.append("查询条件为：");
				msgSb.append(logsb);
			}
			LogAdtApp.writeLog(msgSb.toString(), "LOG_ADT_APP", usersessionid,
					"ADT_QUERY", "", "");
		} catch (LogAdtAppException le) {
			throw new HisVisitException(le);
		} catch (HisVisitDAOException te) {
			throw new HisVisitException(te);
		} catch (ConnectionDAOException ce) {
			throw new HisVisitException(ce);
		}
		return al;
	}
	/**
	 * Decrypts the file into a uniquely named temporary XML file in the same directory, parses it,
	 * and inserts each visit and each operation-log record one at a time under a single new query
	 * id, which it returns. Any failure, including a failed insert partway through, is wrapped in
	 * HisVisitException.
	 */
	public String xmlToData(String filename) throws HisVisitException {
		String myqryid = "";
		try {
			File logFile = new File(filename);
			String afterDecLogFilePath = logFile.getParent() + "/"
					+ Uuid.getInstance().toString() + ".xml";
			// 解密日志
			XmlDES.decrypt(filename, afterDecLogFilePath);
			// 解析解密后的文件
			SAXBuilder sb = newSafeBuilder();
			FileInputStream fileInputStream = new FileInputStream(
					afterDecLogFilePath);
			org.jdom.Document doc;
			// The finally block closes the stream and deletes the decrypted copy even when parsing
			// fails, so the plain text never stays on disk.
			try {
				doc = sb.build(fileInputStream);
			} finally {
				fileInputStream.close();
				new File(afterDecLogFilePath).delete();
			}
			// 访问日志聚集
			ArrayList al_visit = new ArrayList();
			al_visit = new HisVisitXMLForm(doc).toArrayList();
			HisVisitForm hisVisitForm = new HisVisitForm();
			// One id is generated per import and stamped on both record sets, which links them
			// together as one upload.
			myqryid = new PkGenerater().getNextOtherPK("his_adt_visit");
			// 把解析得到的日志插入到数据库
			for (int i = 0; i < al_visit.size(); i++) {
				hisVisitForm = (HisVisitForm) al_visit.get(i);
				hisVisitForm.setMyqryid(myqryid);
				HisVisit hisVisit = new HisVisit(hisVisitForm);
				hisVisit.create();
			}
			// 操作日志聚集
			ArrayList al_logAdtApp = new ArrayList();
			al_logAdtApp = new HisLogAdtAppXMLForm(doc).toArrayList();
			HisLogAdtAppForm hisLogAdtAppForm = new HisLogAdtAppForm();
			for (int i = 0; i < al_logAdtApp.size(); i++) {
				hisLogAdtAppForm = (HisLogAdtAppForm) al_logAdtApp.get(i);
				hisLogAdtAppForm.setMyqryid(myqryid);
				HisLogAdtApp hisLogAdtApp = new HisLogAdtApp(hisLogAdtAppForm);
				hisLogAdtApp.create();
			}
		} catch (Exception te) {
			throw new HisVisitException(te);
		}
		return myqryid;

	}
	/**
	 * 把上传的xml文件解析存到数据库
	 * 
	 * @param filename：上传文件名字
	 * @return myqryid：此次上传的iD
	 * @throws HisVisitException
	 */
	public String xmlToData2(String filename) throws HisVisitException {
		String myqryid = "";
		try {
			new File(filename);
			String afterDecLogFilePath = SystemGlobals
					.getProperty("web.uploadPath")
					+ Uuid.getInstance().toString() + ".xml";
			// 解密日志
			XmlDES.decrypt(filename, afterDecLogFilePath);
			// 解析解密后的文件
			SAXBuilder sb = newSafeBuilder();
			FileInputStream fileInputStream = new FileInputStream(
					afterDecLogFilePath);
			org.jdom.Document doc;
			try {
				doc = sb.build(fileInputStream);
			} finally {
				fileInputStream.close();
				new File(afterDecLogFilePath).delete();
			}
			// 访问日志聚集
			ArrayList al_visit = new ArrayList();
			al_visit = new HisVisitXMLForm(doc).toArrayList();
			HisVisitForm hisVisitForm = new HisVisitForm();
			myqryid = new PkGenerater().getNextOtherPK("his_adt_visit");
			// 把解析得到的日志插入到数据库
			HisVisitDAO hisVisitdao = new HisVisitDAO(hisVisitForm);
			// create2 is skipped when the file holds no records of that type.
			if (al_visit.size() > 0) {
				hisVisitdao.create2(al_visit, myqryid);
			}
			// 操作日志聚集
			ArrayList al_logAdtApp = new ArrayList();
			al_logAdtApp = new HisLogAdtAppXMLForm(doc).toArrayList();
			HisLogAdtAppForm hisLogAdtAppForm = new HisLogAdtAppForm();
			HisLogAdtAppDAO hisLogAdtAppDAO = new HisLogAdtAppDAO(
					hisLogAdtAppForm);
			if (al_logAdtApp.size() > 0) {
				hisLogAdtAppDAO.create2(al_logAdtApp, myqryid);
			}
		} catch (Exception te) {
			throw new HisVisitException(te);
		}
		return myqryid;

	}
	/**
	 * Prints the position of "1" in the SYSTEM_ROLEIDS setting and "true" if it occurs; indexOf is
	 * a plain substring search, so "1" is also found inside "10".
	 */
	public static void main(String[] args) {
		try {
			StringTokenizer dataIdsSt = new StringTokenizer("1", ",");
			String systemRoles = Config.getConfigValueByCode("SYSTEM_ROLEIDS");
			while (dataIdsSt.hasMoreTokens()) {
				String dataId = dataIdsSt.nextToken().trim();
				System.out.println(systemRoles.indexOf(dataId));
				if (systemRoles.indexOf(dataId) > -1) {
					System.out.println("true");
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}

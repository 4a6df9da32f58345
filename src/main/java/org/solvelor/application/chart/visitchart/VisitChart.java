/*
 * Builds and runs per-day login statistics over visit audit records. Each result row gives the
 * day, the summed session hours and the number of distinct operators. getVisitChart reads the live
 * v_adt_visit view, and getHisVisitChart reads his_adt_visit for one myqryid. Both decode the name
 * filters from Base64, append whichever optional filters are non-empty with quotes escaped, and
 * pass the finished SQL text to the inherited DAO.
 */
package org.solvelor.application.chart.visitchart;

import java.util.ArrayList;

import org.solvelor.application.chart.visitchart.bean.VisitChartForm;
import org.solvelor.application.chart.visitchart.dao.VisitChartDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.component.code.Base64;

public class VisitChart extends BaseVisitChart {
	public VisitChart() {
    }

    public VisitChart(VisitChartForm form) {
        super(form);
    }
    
    //转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    public ArrayList getVisitChart(String opername,String starttime,String endtime,String type,String userName,String operid,String ipaddress,String operstat,String sessionId,String rcdid,String userid) throws
	VisitChartException {
		ArrayList al = new ArrayList();
		//Base64解码用户登录名和操作员名
		userName=new String(Base64.decode(userName)).trim();
		// Both names are decoded and trimmed before the empty checks below, so a name that decodes
		// to blank text adds no filter.
		opername=new String(Base64.decode(opername)).trim();
		
		StringBuffer sb = new StringBuffer();
		// The first ten characters of a 'YYYY-MM-DD HH24:MI:SS' value are the day part, which is
		// the grouping key.
		sb.append(" SELECT substr(logontime, 1, 10) logondate,");
		// The date difference is in days, so multiplying by 24 gives hours; a logon at 09:00:00
		// and a logout at 10:30:00 give 1.5. A session with no logout counts as 0 hours.
		sb.append(" SUM(round((to_date(nvl(logouttime, logontime),");
		sb.append("  'YYYY-MM-DD HH24:MI:SS') -");
		sb.append(" to_date(logontime, 'YYYY-MM-DD HH24:MI:SS')) * 24,");
		sb.append(" 2)) hourcnt,");
		sb.append(" COUNT(DISTINCT(operid)) opercnt");
		sb.append(" FROM v_adt_visit ");
		// A type of "0" keeps only operators holding any of the three security roles, and any
		// other value keeps everyone else. A null type throws NullPointerException. Because this
		// step always opens the WHERE clause, every later filter starts with AND.
		if (type.equals("0")){
			sb.append(" WHERE EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
			sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_ADT_VISIT.OPERID");
			sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
		} else {
			sb.append(" WHERE NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
			sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_ADT_VISIT.OPERID");
			sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
		}
		// Excludes the given operator but keeps rows with no operid, since operid<>'x' is not true
		// when operid is NULL.
		if(userid!=null&&!userid.equals("")){
			sb.append(" AND (operid<>'");
			sb.append(escapeSql(userid));
			sb.append("' OR operid IS NULL)");
		}
		// The column and the input are both lower-cased, so case is ignored. For example,
		// "Ad" matches "xadmin", "XADMIN" and "Admin".
		if(opername!=null&&!opername.equals("")){
			sb.append(" AND (LOWER(opername) LIKE LOWER('%");
			sb.append(escapeSql(opername));
			sb.append("%' ) "); 
			sb.append(" OR opername LIKE UPPER('%");
			sb.append(escapeSql(opername));
			sb.append("%' ) )"); 
		}
		if(userName!=null&&!userName.equals("")){
			sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
			sb.append(escapeSql(userName));
			sb.append("%' ) ");
			sb.append(" OR login_name LIKE UPPER('%");
			sb.append(escapeSql(userName));
			sb.append("%' ) )");   
		}
		// These filters are substring matches, so '12' matches A120. Only quotes are escaped, so %
		// and _ typed by the user still act as wildcards.
		if(operid!=null&&!operid.equals("")){
			sb.append(" AND operid LIKE '%");
			sb.append(escapeSql(operid));
			sb.append("%'");  
		}
		// Times are compared as text. A bare day such as the first ten characters sorts before
		// every time on that day, so as a start it includes the whole day, and as an end it
		// excludes that day.
		if(starttime!=null&&!starttime.equals("")){
			sb.append(" AND logontime >= '");
			sb.append(escapeSql(starttime));
			sb.append("'");  
		}
		if(endtime!=null &&!endtime.equals("")){
			sb.append(" AND logontime <= '");
			sb.append(escapeSql(endtime));
			sb.append("'");  
		}
		if(ipaddress!=null&&!ipaddress.equals("")){
			sb.append(" AND ipaddress LIKE '%");
			sb.append(escapeSql(ipaddress));
			sb.append("%'");  
		}
		if(operstat!=null&&!operstat.equals("")){
			sb.append(" AND operstat ='");
			sb.append(escapeSql(operstat));
			sb.append("'");  
		}
		if(sessionId!=null&&!sessionId.equals("")){
			sb.append(" AND sessionId LIKE '%");
			sb.append(escapeSql(sessionId));
			sb.append("%'");  
		}
		if(rcdid!=null&&!rcdid.equals("")){
			sb.append(" AND rcdid LIKE '%");
			sb.append(escapeSql(rcdid));
			sb.append("%'");  
		}	
		// Newest day first, because this text format sorts in the same order as time.
		sb.append(" GROUP BY substr(logontime, 1, 10)");
		sb.append(" ORDER BY ");
		sb.append(" substr(logontime, 1, 10) DESC  ");		
		
		try {
			// Both DAO and connection failures are rethrown as VisitChartException carrying the
			// cause's text.
			al = getDAO().runQuerySql(sb.toString()); 
			return al;
		} catch (VisitChartDAOException te) {
			throw new VisitChartException(te);
		} catch (ConnectionDAOException ce) {
			throw new VisitChartException(ce);
		}
    }
    
    
    
    /**
     * Builds the same daily totals from his_adt_visit. The correlated role check refers to
     * HIS_ADT_VISIT, and the filters are joined with AND, so their different order does not change
     * the result.
     */
    public ArrayList getHisVisitChart(String opername,String starttime,String endtime,String type,String myqryid,String userName,String operid,String ipaddress,String operstat,String sessionId,String rcdid,String userid) throws
	VisitChartException {
		ArrayList al = new ArrayList();
		//Base64解码用户登录名和操作员名
		userName=new String(Base64.decode(userName)).trim();
		opername=new String(Base64.decode(opername)).trim();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT substr(logontime, 1, 10) logondate,");
		sb.append(" SUM(round((to_date(nvl(logouttime, logontime),");
		sb.append("  'YYYY-MM-DD HH24:MI:SS') -");
		sb.append(" to_date(logontime, 'YYYY-MM-DD HH24:MI:SS')) * 24,");
		sb.append(" 2)) hourcnt,");
		sb.append(" COUNT(DISTINCT(operid)) opercnt");
		sb.append(" FROM his_adt_visit ");
		if (type.equals("0")){
			sb.append(" WHERE EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
			sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = HIS_ADT_VISIT.OPERID");
			sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
		} else {
			sb.append(" WHERE NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
			sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = HIS_ADT_VISIT.OPERID");
			sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
			sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
		}
		if(userid!=null&&!userid.equals("")){
			sb.append(" AND (operid<>'");
			sb.append(escapeSql(userid));
			sb.append("' OR operid IS NULL)");
		}
		// Case handling works as in getVisitChart.
		if(opername!=null&&!opername.equals("")){
			sb.append(" AND (LOWER(opername) LIKE LOWER('%");
			sb.append(escapeSql(opername));
			sb.append("%' ) "); 
			sb.append(" OR opername LIKE UPPER('%");
			sb.append(escapeSql(opername));
			sb.append("%' ) )"); 
		}
		if(starttime!=null&&!starttime.equals("")){
			sb.append(" AND logontime >= '");
			sb.append(escapeSql(starttime));
			sb.append("'");  
		}
		if(endtime!=null &&!endtime.equals("")){
			sb.append(" AND logontime <= '");
			sb.append(escapeSql(endtime));
			sb.append("'");  
		}
		if(userName!=null&&!userName.equals("")){
			sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
			sb.append(escapeSql(userName));
			sb.append("%' ) ");
			sb.append(" OR login_name LIKE UPPER('%");
			sb.append(escapeSql(userName));
			sb.append("%' ) )");   
		}
		if(operid!=null&&!operid.equals("")){
			sb.append(" AND operid LIKE '%");
			sb.append(escapeSql(operid));
			sb.append("%'");  
		}
		if(ipaddress!=null&&!ipaddress.equals("")){
			sb.append(" AND ipaddress LIKE '%");
			sb.append(escapeSql(ipaddress));
			sb.append("%'");  
		}
		if(operstat!=null&&!operstat.equals("")){
			sb.append(" AND operstat ='");
			sb.append(escapeSql(operstat));
			sb.append("'");  
		}
		if(sessionId!=null&&!sessionId.equals("")){
			sb.append(" AND sessionId LIKE '%");
			sb.append(escapeSql(sessionId));
			sb.append("%'");  
		}
		if(rcdid!=null&&!rcdid.equals("")){
			sb.append(" AND rcdid LIKE '%");
			sb.append(escapeSql(rcdid));
			sb.append("%'");  
		}
		// Unlike the optional filters, myqryid is always applied; a null value becomes the literal
		// text null.
		sb.append(" AND myqryid = '");
		sb.append(escapeSql(myqryid));
		sb.append("'");
		sb.append(" GROUP BY substr(logontime, 1, 10)");
		sb.append(" ORDER BY ");
		sb.append(" substr(logontime, 1, 10) DESC  ");
		
		try {
			al = getDAO().runQuerySql(sb.toString()); 
			return al;
		} catch (VisitChartDAOException te) {
			throw new VisitChartException(te); 
		} catch (ConnectionDAOException ce) {
			throw new VisitChartException(ce);
		}
    }
}

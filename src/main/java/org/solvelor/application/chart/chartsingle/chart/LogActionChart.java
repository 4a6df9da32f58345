/*
 * Builds grouped count queries over audit-log views for charts: each public method assembles a
 * SELECT that counts rows per actionid and actionnm, hands it to ChartSingle.getDataSetBySql and
 * returns whatever list that produces. getPieChart filters the current-log view by a single
 * adtresid. getLogAdtAppChart and getHisLogAdtAppChart first Base64-decode four text filters, then
 * ask LogAdtApp or HisLogAdtApp to turn all their filters into a condition clause. The two private
 * helpers wrap those builders so any failure reaches callers as ChartSingleException, and every
 * query yields the columns id, name, cnt and an empty subqrystr, ordered by actionid.
 */
package org.solvelor.application.chart.chartsingle.chart;

import java.util.ArrayList;

import org.solvelor.application.chart.chartsingle.ChartSingle;
import org.solvelor.application.chart.chartsingle.ChartSingleException;
import org.solvelor.application.epb.hislogadtapp.HisLogAdtApp;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.component.code.Base64;

public class LogActionChart {
    /**
     * Delegates to LogAdtApp and rewraps any Exception, checked or unchecked, in
     * ChartSingleException; the returned text is appended right after the FROM clause with nothing
     * in between, so it has to carry its own leading space and keyword.
     */
    private String getLogAdtAppSqlCondition(String resourceType,String actionType,String roleType,String starttime,String endtime,String username,String resourceid,String levelid,String actionnm,String keyword,String opername,String operid,String actiontime1,String actiontime2,String ipaddress,String isSuccess,String sessionId,String rcdid,String userid,String usersessionid) throws ChartSingleException{
        String cond = "";
        LogAdtApp laa = new LogAdtApp();
        try{
            cond = laa.getSearchLogDetailSqlCondition(resourceType,actionType,roleType,starttime,endtime,username,resourceid,levelid,actionnm,keyword,opername,operid,actiontime1,actiontime2,ipaddress,isSuccess,sessionId,rcdid,userid,usersessionid);
        }
        catch(Exception ex){
            throw new ChartSingleException(ex);
        }   
        return cond;
    }
    
    
    /**
     * Same wrapping as getLogAdtAppSqlCondition but for the history builder, which also takes
     * myqryid between keyword and opername.
     */
    private String getHisLogAdtAppSqlCondition(String resourceType,String actionType,String roleType,String starttime,String endtime,String username,String resourceid,String levelid,String actionnm,String keyword,String myqryid,String opername,String operid,String actiontime1,String actiontime2,String ipaddress,String isSuccess,String sessionId,String rcdid,String userid,String usersessionid) throws ChartSingleException{
        String cond = "";
        HisLogAdtApp hlaa = new HisLogAdtApp();
        try{
            cond = hlaa.getSearchLogDetailSqlCondition(resourceType,actionType,roleType,starttime,endtime,username,resourceid,levelid,actionnm,keyword,myqryid,opername,operid,actiontime1,actiontime2,ipaddress,isSuccess,sessionId,rcdid,userid,usersessionid);
        }
        catch(Exception ex){
            throw new ChartSingleException(ex);
        }   
        return cond;
    }
    
    
	public ArrayList getPieChart(String adtresid) throws ChartSingleException{
        ArrayList al = new ArrayList();
	    ChartSingle chart = new ChartSingle();
        
        StringBuffer sb = new StringBuffer();
        
        // The id, name and cnt aliases and the empty subqrystr literal match the four column
        // labels that ChartSingleDAO reads for each row.
        sb.append("SELECT actionid id, actionnm name, COUNT(1) cnt, '' subqrystr");
        sb.append(" FROM v_log_adt_app");
        // A null or empty adtresid leaves out the WHERE clause, so the counts then cover every row
        // of v_log_adt_app.
        if(adtresid != null && !adtresid.equals("")){
            sb.append(" where adtresid = '");
            // 转义单引号，防止SQL注入
            sb.append(adtresid.replace("'", "''"));
            sb.append("'");
        }
        // Grouping by both actionnm and actionid gives one row per distinct pair; ordering by
        // actionid keeps the slices in a stable order.
        sb.append(" GROUP BY actionnm, actionid");
        sb.append(" ORDER BY actionid");
        al = chart.getDataSetBySql(sb.toString());
	    return al;
	}
    
    
    
    public ArrayList getLogAdtAppChart(String resourceType,String actionType,String roleType,String starttime,String endtime,String username,String resourceid,String levelid,String actionnm,String keyword,String opername,String operid,String actiontime1,String actiontime2,String ipaddress,String isSuccess,String sessionId,String rcdid,String userid) throws ChartSingleException{
        ArrayList al = new ArrayList();
        ChartSingle chart = new ChartSingle();
        // These four free-text filters arrive Base64-encoded and are decoded and trimmed before
        // use; every other filter passes through as given.
        actionnm = new String(Base64.decode(actionnm)).trim();
        keyword = new String(Base64.decode(keyword)).trim();
        username = new String(Base64.decode(username)).trim();
        opername = new String(Base64.decode(opername)).trim();
        
        StringBuffer sb = new StringBuffer();
        String sqlCond = "";
        // The last argument, usersessionid, is always passed as an empty string here, so this
        // chart cannot be filtered on it.
        sqlCond = getLogAdtAppSqlCondition(resourceType,actionType,roleType,starttime,endtime,username,resourceid,levelid,actionnm,keyword,opername,operid,actiontime1,actiontime2,ipaddress,isSuccess,sessionId,rcdid,userid,"");
        
        sb.append("SELECT actionid id, actionnm name, COUNT(1) cnt, '' subqrystr");
        sb.append(" FROM v_log_adt_app");
        // sqlCond follows the view name directly; when the builder returns an empty condition,
        // every row of the view is counted.
        sb.append(sqlCond);
        sb.append(" GROUP BY actionnm, actionid");
        sb.append(" ORDER BY actionid");
        al = chart.getDataSetBySql(sb.toString());
        return al;
    }

    public ArrayList getHisLogAdtAppChart(String resourceType,String actionType,String roleType,String starttime,String endtime,String username,String resourceid,String levelid,String actionnm,String keyword,String myqryid,String opername,String operid,String actiontime1,String actiontime2,String ipaddress,String isSuccess,String sessionId,String rcdid,String userid) throws ChartSingleException{
        ArrayList al = new ArrayList();
        ChartSingle chart = new ChartSingle();
        // Decoded exactly as in getLogAdtAppChart, so callers must encode the same four fields for
        // both charts.
        actionnm = new String(Base64.decode(actionnm)).trim();
        keyword = new String(Base64.decode(keyword)).trim();
        username = new String(Base64.decode(username)).trim();
        opername = new String(Base64.decode(opername)).trim();
        
        StringBuffer sb = new StringBuffer();
        String sqlCond = "";
            
        
        // myqryid is passed only to the history builder; usersessionid is again fixed to an empty
        // string.
        sqlCond = getHisLogAdtAppSqlCondition(resourceType,actionType,roleType,starttime,endtime,username,resourceid,levelid,actionnm,keyword,myqryid,opername,operid,actiontime1,actiontime2,ipaddress,isSuccess,sessionId,rcdid,userid,"");
        
        sb.append("SELECT actionid id, actionnm name, COUNT(1) cnt, '' subqrystr");
        // Same query shape as getLogAdtAppChart, run against the history view v_his_log_adt_app
        // instead.
        sb.append(" FROM v_his_log_adt_app");
        sb.append(sqlCond);
        sb.append(" GROUP BY actionnm, actionid");
        sb.append(" ORDER BY actionid");
        al = chart.getDataSetBySql(sb.toString());
        return al;
    }
}

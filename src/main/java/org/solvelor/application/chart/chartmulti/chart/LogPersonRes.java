/*
 * Counts operation log records per operator and per accessed resource for a multi-series chart,
 * reading either the current or the history log view. Chart methods build a grouped SQL query,
 * optionally add a filter from LogAdtApp or HisLogAdtApp, and run it through
 * ChartMulti.getCountBySql, returning its map. They then store ChartMulti's axis lists in fields
 * that the getters expose until the next chart call on the same instance.
 */
package org.solvelor.application.chart.chartmulti.chart;

import java.util.ArrayList;
import java.util.HashMap;

import org.solvelor.application.chart.chartmulti.ChartMulti;
import org.solvelor.application.chart.chartmulti.ChartMultiException;
import org.solvelor.application.epb.hislogadtapp.HisLogAdtApp;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.component.code.Base64;

/**************************************
 * 
 * 日志操作员访问资源统计表
 *
 */
public class LogPersonRes {
    /**
     * Starts empty; each successful chart call replaces it and does not merge into it.
     */
    private ArrayList xList = new ArrayList();
    private ArrayList yList = new ArrayList();
    public LogPersonRes() {
    
    }
    public ArrayList getXList() {
        return xList;
    }
    public ArrayList getYList() {
        return yList;
    }
    /**
     * Wraps any failure from LogAdtApp in ChartMultiException. The fragment is placed directly
     * after the view name, so it must supply its own leading space and keyword.
     */
    private String getLogAdtAppSqlCondition(String resourceType, String actionType, 
        String roleType, String starttime, String endtime, String username, String resourceid, 
        String levelid, String actionnm, String keyword, String opername, String operid, 
        String actiontime1, String actiontime2, String ipaddress, String isSuccess, String sessionId,
        String rcdid, String userid, String usersessionid) throws ChartMultiException {
        String cond = "";
        LogAdtApp laa = new LogAdtApp();
        try {
            cond = laa.getSearchLogDetailSqlCondition(resourceType, actionType, roleType, starttime, endtime, 
                username, resourceid, levelid, actionnm, keyword, 
                opername, operid, actiontime1, actiontime2, ipaddress, isSuccess, sessionId, rcdid, userid, usersessionid);            
            return cond;
        } catch(Exception ex) {
            throw new ChartMultiException(ex);
        }
    }
    /**
     * In this history counterpart, myqryid sits between keyword and opername. Every parameter is a
     * String, so a misordered argument would still compile and would filter on the wrong field.
     */
    private String getHisLogAdtAppSqlCondition(String resourceType, String actionType, 
        String roleType, String starttime, String endtime, String username, String resourceid, 
        String levelid, String actionnm, String keyword, String myqryid, String opername, String operid, String actiontime1, 
        String actiontime2, String ipaddress, String isSuccess, String sessionId,
        String rcdid, String userid, String usersessionid) throws ChartMultiException {
        String cond = "";
        HisLogAdtApp hlaa = new HisLogAdtApp();
        try {
            cond = hlaa.getSearchLogDetailSqlCondition(resourceType, actionType, roleType, starttime, endtime, 
                username, resourceid, levelid, actionnm, keyword, 
                myqryid, opername, operid, actiontime1, actiontime2, ipaddress, isSuccess, sessionId, rcdid, userid, usersessionid);            
            return cond;
        } catch(Exception ex) {
            throw new ChartMultiException(ex);
        }
    }
    /**
     * An unfiltered count over all of v_log_adt_app, with one row per operator and resource pair.
     */
    public HashMap getScrollStackedColChart() throws ChartMultiException{
        HashMap map = new HashMap();
        ChartMulti chart = new ChartMulti();
        StringBuffer sb = new StringBuffer();        
        // The operator takes id1/name1, while the resource stays in id2/name2 as in the per-day
        // chart; subqrystr is always empty.
        sb.append("SELECT operid id1, opername name1,");
        sb.append(" adtresid id2, resnm name2, COUNT(1) cnt,'' subqrystr");
        sb.append(" FROM v_log_adt_app");
        // opername is grouped because it is selected, so an operid that appears with two different
        // opername values yields two rows.
        sb.append(" GROUP BY operid, opername,adtresid, resnm");
        // Only operid is ordered, so the order of resources within one operator is left to the
        // database.
        sb.append(" ORDER BY operid");        
        map = chart.getCountBySql(sb.toString());
        xList = chart.getXList();
        yList = chart.getYList();
        return map;
    }
    public HashMap getLogAdtAppChart(String resourceType, String actionType, 
        String roleType, String starttime, String endtime, String username, String resourceid, 
        String levelid, String actionnm, String keyword, String opername, String operid, 
        String actiontime1, String actiontime2, String ipaddress, String isSuccess, 
        String sessionId, String rcdid, String userid) throws ChartMultiException {
        HashMap map = new HashMap();
        ChartMulti chart = new ChartMulti();
        // Decoded from Base64 with the platform default charset and trimmed before being passed to
        // the filter builder.
        actionnm = new String(Base64.decode(actionnm)).trim();
        keyword = new String(Base64.decode(keyword)).trim();
        username = new String(Base64.decode(username)).trim();
        opername = new String(Base64.decode(opername)).trim();
        StringBuffer sb = new StringBuffer();
        String sqlCond = "";
        // The final "" leaves usersessionid empty in the condition request.
        sqlCond = this.getLogAdtAppSqlCondition(resourceType, actionType, 
            roleType, starttime, endtime, username, resourceid, 
            levelid, actionnm, keyword, opername, operid, 
            actiontime1, actiontime2, ipaddress, isSuccess, sessionId, rcdid, userid, "");
        sb.append("SELECT operid id1, opername name1,");
        sb.append(" adtresid id2, resnm name2, COUNT(1) cnt,'' subqrystr");
        sb.append(" FROM v_log_adt_app");
        // The filter precedes GROUP BY, so it restricts which rows are counted.
        sb.append(sqlCond);
        sb.append(" GROUP BY operid, opername,adtresid, resnm");
        sb.append(" ORDER BY operid");              
        map = chart.getCountBySql(sb.toString());
        xList = chart.getXList();
        yList = chart.getYList();
        return map;
    }
    public HashMap getHisLogAdtAppChart(String resourceType, String actionType, 
        String roleType, String starttime, String endtime, String username, String resourceid, 
        String levelid, String actionnm, String keyword, String myqryid, String opername, String operid, String actiontime1, 
        String actiontime2, String ipaddress, String isSuccess, String sessionId,
        String rcdid, String userid) throws ChartMultiException {
        HashMap map = new HashMap();
        ChartMulti chart = new ChartMulti();
        actionnm = new String(Base64.decode(actionnm)).trim();
        keyword = new String(Base64.decode(keyword)).trim();
        username = new String(Base64.decode(username)).trim();
        opername = new String(Base64.decode(opername)).trim();
        StringBuffer sb = new StringBuffer();
        String sqlCond = "";
        sqlCond = this.getHisLogAdtAppSqlCondition(resourceType, actionType, roleType, starttime, endtime, 
            username, resourceid, levelid, actionnm, keyword,
            myqryid, opername, operid, actiontime1, actiontime2, ipaddress, isSuccess, sessionId, rcdid, userid, "");
        sb.append("SELECT operid id1, opername name1,");
        sb.append(" adtresid id2, resnm name2, COUNT(1) cnt,'' subqrystr");
        // This is the same query as getLogAdtAppChart against the history view; it has no date
        // expression, so no to_char change is needed here.
        sb.append(" FROM v_his_log_adt_app");
        sb.append(sqlCond);
        sb.append(" GROUP BY operid, opername,adtresid, resnm");
        sb.append(" ORDER BY operid");              
        map = chart.getCountBySql(sb.toString());
        // The lists are taken only after getCountBySql returns, so if the query throws, the fields
        // keep the previous chart's lists.
        xList = chart.getXList();
        yList = chart.getYList();
        return map;
    }

}

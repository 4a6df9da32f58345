/*
 * Adds dashboard counts to the chart business object by running fixed SQL through the inherited
 * DAO and returning its rows.
 */
package org.solvelor.application.epb.singleserieschart;

import java.util.ArrayList;

import org.solvelor.application.epb.singleserieschart.bean.SingleSeriesChartForm;
import org.solvelor.application.epb.singleserieschart.dao.SingleSeriesChartDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class SingleSeriesChart extends BaseSingleSeriesChart {

	public SingleSeriesChart() {
		super();
	}
	
	public SingleSeriesChart(SingleSeriesChartForm form) {
		super(form);
	}
	
	/**
	 * Joins three single-row counts with UNION, each tagged with its own label, so UNION's
	 * duplicate removal keeps all three rows. Only navigation entries with enabled = 0 are
	 * counted. Errors are wrapped without a message code, unlike the base class methods.
	 */
	public ArrayList getCountGroupByResource() throws SingleSeriesChartException {
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT '操作资源' NAME,COUNT(1) cnt FROM ADM_FUN");
		sb.append(" UNION");
		sb.append(" SELECT '菜单资源' NAME,COUNT(1) cnt FROM ADM_NAV WHERE enabled =0");
		sb.append(" UNION");
		sb.append(" SELECT '数据资源' NAME,COUNT(1) cnt FROM ADM_DATA");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
			
			return al;
		} catch (SingleSeriesChartDAOException te) {
			throw new SingleSeriesChartException(te);
		} catch (ConnectionDAOException ce) {
			throw new SingleSeriesChartException(ce);
		}
    		
	}
	
	/**
	 * Splits operators into two labelled groups. In Oracle '' is NULL and DECODE matches NULL to
	 * NULL, so rows whose EMPID is null take the first label and all others take the second.
	 */
	public ArrayList getCountGroupByOperator() throws SingleSeriesChartException {
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT DECODE(TO_CHAR(T.EMPID), '', '纯账户', '对应人员账户') NAME, COUNT(*) CNT");
		sb.append(" FROM V_ADM_OPERATOR T");
		sb.append(" GROUP BY DECODE(TO_CHAR(T.EMPID), '', '纯账户', '对应人员账户')");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
			
			return al;
		} catch (SingleSeriesChartDAOException te) {
			throw new SingleSeriesChartException(te);
		} catch (ConnectionDAOException ce) {
			throw new SingleSeriesChartException(ce);
		}
    		
	}
	
}

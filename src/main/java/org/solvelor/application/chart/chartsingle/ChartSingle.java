/*
 * Extends the base single-chart business object with one query method. It hands a SQL string to
 * the DAO and returns its result rows, using the same 0004 and 0002 error codes.
 */
package org.solvelor.application.chart.chartsingle;

import java.util.ArrayList;

import org.solvelor.application.chart.chartsingle.bean.ChartSingleForm;
import org.solvelor.application.chart.chartsingle.dao.ChartSingleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ChartSingle extends BaseChartSingle{
    public ChartSingle() {
        super();
    }
    public ChartSingle(ChartSingleForm form) {
        super(form);
    }
    public ArrayList getDataSetBySql(String sql) throws ChartSingleException {
     ArrayList al = null;
     try {
         // The SQL text goes to runQuerySql as given, with no changes made here.
         al = getDAO().runQuerySql(sql);
     }
     catch (ChartSingleDAOException te) {
         throw new ChartSingleException(te,"0004");
     }
     catch (ConnectionDAOException ce) {
         throw new ChartSingleException(ce,"0002");
     }
     return al;
 }
}

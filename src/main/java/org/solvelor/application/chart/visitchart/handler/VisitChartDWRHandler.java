/*
 * Runs create, store or remove on a VisitChart built from the given form and reports success as
 * true. Each public method goes through getBO, which caches one VisitChart and keeps it only while
 * the same form object is passed in. Any exception from VisitChart is rethrown as
 * VisitChartHandlerException with the exception's toString text as its message.
 */
package org.solvelor.application.chart.visitchart.handler;

import org.solvelor.application.chart.visitchart.VisitChart;
import org.solvelor.application.chart.visitchart.bean.VisitChartForm;

public class VisitChartDWRHandler {
    protected VisitChartForm form = null;
    private VisitChart bo = null;

    private VisitChart getBO(VisitChartForm form){
        // The check compares references with != and not equals, so a distinct but equal form still
        // builds a fresh VisitChart and replaces the cached one.
        if(bo == null || this.form != form) {
            bo = new VisitChart(form);
            this.form = form;
        }
        return bo;

    }
    public boolean create(VisitChartForm form)throws
            VisitChartHandlerException {
        boolean flag = false;
        try {
            this.getBO(form).create();
            flag = true;
        } catch (Exception e) {
            throw new VisitChartHandlerException(e.toString());
        }
        // Only true can reach this return, because the failure path always throws.
        return flag;
    }

    public boolean store(VisitChartForm form)throws
            VisitChartHandlerException{
        boolean flag = false;
        try {
            this.getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new VisitChartHandlerException(e.toString());
        }
        return flag;
    }

    public boolean remove(VisitChartForm form)throws
            VisitChartHandlerException{
        boolean flag = false;
        try {
            this.getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new VisitChartHandlerException(e.toString());
        }
        return flag;
    }

}

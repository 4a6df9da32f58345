/*
 * Runs create, store and remove on a ChartSingle business object built from the caller's form, and
 * turns any exception into a ChartSingleHandlerException. getBO keeps one ChartSingle together
 * with the form it was made from. It builds a new one whenever a different form object arrives, so
 * repeated calls with the same form reuse the same ChartSingle.
 */
package org.solvelor.application.chart.chartsingle.handler;

import org.solvelor.application.chart.chartsingle.ChartSingle;
import org.solvelor.application.chart.chartsingle.bean.ChartSingleForm;

public class ChartSingleDWRHandler {
    protected ChartSingleForm form = null;
    private ChartSingle bo = null;
    
    /**
	 * Get ChartSingle Instance
	 * 
	 * @param form
	 * 
	 * @return ChartSingle
	 */
	private org.solvelor.application.chart.chartsingle.ChartSingle getBO(ChartSingleForm form) {
        // The forms are compared by reference, so an equal but separate form object still causes a
        // rebuild.
        if (bo == null || this.form != form) {
            bo = new org.solvelor.application.chart.chartsingle.ChartSingle(form);
            this.form = form;
        }
        return bo;
    }
    
    /**
	 * Create a new Record
	 * 
	 * @param form
	 * 
	 * @return boolean
	 */
	public boolean create(ChartSingleForm form) throws ChartSingleHandlerException {
        boolean flag = false;
        try {
            getBO(form).create();
            flag = true;
        }
        catch (Exception e) {
            // Every Exception is caught here, runtime ones included, and only its toString text is
            // passed on, with no message code.
            throw new ChartSingleHandlerException(e.toString());
        }
        // This line is only reached with flag true, because every failure leaves through the throw
        // above.
        return flag;
    }
    
    /**
	 * Store record information
	 * 
	 * @param form
	 * 
	 * @return boolean
	 */
	public boolean store(ChartSingleForm form) throws ChartSingleHandlerException {
        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        }
        catch (Exception e) {
            throw new ChartSingleHandlerException(e.toString());
        }
        return flag;
    }
    
    /**
	 * Remove a record
	 * 
	 * @param form
	 * 
	 * @return boolean
	 */
	public boolean remove(ChartSingleForm form) throws ChartSingleHandlerException {
        boolean flag = false;
        try {
            getBO(form).remove();
            flag = true;
        }
        catch (Exception e) {
            throw new ChartSingleHandlerException(e.toString());
        }
        return flag;
    }
}

/*
 * Checked exception thrown by SingleSeriesChartHandler; the message code given to the two-argument
 * constructor is read back by processRequest to build the error redirect.
 */
package org.solvelor.application.epb.singleserieschart.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class SingleSeriesChartHandlerException extends RequestEventException {

    public SingleSeriesChartHandlerException() {
        super();
    }

    public SingleSeriesChartHandlerException(String msg) {
        super(msg);
    }

    public SingleSeriesChartHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }

}

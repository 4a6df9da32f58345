/*
 * Exception raised by the ChartMulti handlers; the two-argument form carries the message code that
 * ChartMultiHandler puts into its redirect query.
 */
package org.solvelor.application.chart.chartmulti.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ChartMultiHandlerException extends RequestEventException {
    public ChartMultiHandlerException() {
    }

    public ChartMultiHandlerException(String msg) {
        super(msg);
    }

    public ChartMultiHandlerException(String msg,String msgcd) {
        super(msg,msgcd);
    }

}

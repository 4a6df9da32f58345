package org.solvelor.application.chart.chartsingle.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Handler-level exception. The two-argument form carries a message code, which ChartSingleHandler
 * puts into the msgd redirect parameter.
 */
public class ChartSingleHandlerException extends RequestEventException {
    public ChartSingleHandlerException() {
    }

    /**
	 * Creates a new instance of ChartSingleHandlerException
	 * 
	 * @param msg
	 *            the detail message
	 */
	public ChartSingleHandlerException(String msg) {
        super(msg);
    }

    /**
	 * Creates a new instance of ChartSingleHandlerException
	 * 
	 * @param msg
	 *            the detail message
	 * @param msgcd
	 *            the message code
	 */
	public ChartSingleHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}

/*
 * Request-layer exception for grid filter handlers; the two-argument form carries the message code
 * that GridFilterHandler writes into the msgd query parameter.
 */
package org.solvelor.application.epb.gridfilter.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class GridFilterHandlerException extends RequestEventException {

	public GridFilterHandlerException() {
	    super();
	}

	public GridFilterHandlerException(String msg) {
	    super(msg);
	}

	public GridFilterHandlerException(String msg, String msgcd) {
	    super(msg, msgcd);
	}
    
}

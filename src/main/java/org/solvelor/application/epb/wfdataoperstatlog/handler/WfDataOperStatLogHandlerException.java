/*
 * Exception raised by the operation-log handler; it passes an optional message and message code to
 * its parent.
 */
package org.solvelor.application.epb.wfdataoperstatlog.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfDataOperStatLogHandlerException extends RequestEventException {

	public WfDataOperStatLogHandlerException(){
		
	}

	public WfDataOperStatLogHandlerException(String msg) {
		super(msg);
	}

	/**
	 * msgcd is handed unchanged to the parent as the message code.
	 */
	public WfDataOperStatLogHandlerException(String msg, String msgcd){
		super(msg,msgcd);
	}
}

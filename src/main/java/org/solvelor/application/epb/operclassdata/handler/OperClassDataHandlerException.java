/*
 * Exception raised by the operation class data request handler, optionally carrying a message code
 * alongside the message, which the handler places in its redirect URL.
 */
package org.solvelor.application.epb.operclassdata.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 在OperClassData Handler中抛出的异常类
 * 
 * 
 */
public class OperClassDataHandlerException extends RequestEventException {

	public OperClassDataHandlerException() {
		super();
	}

	public OperClassDataHandlerException(String msg) {
		super(msg);
	}
	
	/**
	 * @param msg
	 * @param msgcd
	 */
	public OperClassDataHandlerException(String msg, String msgcd){
		super(msg, msgcd);
	}

}

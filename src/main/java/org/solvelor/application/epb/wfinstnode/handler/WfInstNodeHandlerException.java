/*
 * Carries a handler failure message and, through the two-argument constructor, a message code that
 * WfInstNodeHandler reads with getMsgcd for its error redirect.
 */
package org.solvelor.application.epb.wfinstnode.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfInstNodeHandlerException extends RequestEventException {

	public WfInstNodeHandlerException() {
	}
	
	public WfInstNodeHandlerException(String msg){
		super(msg);
	}
	
	public WfInstNodeHandlerException(String msg, String msgcd){
		super(msg,msgcd);
	}

}

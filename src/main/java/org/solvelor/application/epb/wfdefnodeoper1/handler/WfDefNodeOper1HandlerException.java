/*
 * Exception thrown by the WfDefNodeOper1 handlers; it carries a message and, optionally, a message
 * code that the request handler puts into the redirect query.
 */
package org.solvelor.application.epb.wfdefnodeoper1.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * WfDefNodeOper1的请求事件处理器的异常类
 */
public class WfDefNodeOper1HandlerException extends RequestEventException {	
	public WfDefNodeOper1HandlerException(){};

	public WfDefNodeOper1HandlerException(String msg){
		super(msg);
	}
	public WfDefNodeOper1HandlerException(String msg,String msgcd){
		super(msg,msgcd);
	}
}

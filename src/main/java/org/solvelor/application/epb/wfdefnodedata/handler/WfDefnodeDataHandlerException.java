/*
 * Carries a handler failure to the request framework. The two-argument form adds a message code,
 * which WfDefnodeDataHandler places in the msgd redirect parameter.
 */
package org.solvelor.application.epb.wfdefnodedata.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 请求EVENT 异常类
 */
public class WfDefnodeDataHandlerException extends RequestEventException{
	public WfDefnodeDataHandlerException(){
		super();
	}

	public WfDefnodeDataHandlerException(String msg){
		super(msg);
	}

	public WfDefnodeDataHandlerException(String msg, String msgcd){
		super(msg,msgcd);
	}
}

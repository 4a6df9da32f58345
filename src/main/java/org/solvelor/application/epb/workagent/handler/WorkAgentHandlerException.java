/*
 * Carries failures from work agent request handling, passing an optional message and message code
 * to RequestEventException; the DWR handler uses the message-only constructor.
 */
package org.solvelor.application.epb.workagent.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 工作代理人表WorkAgent 请求处理异常类
 */
public class WorkAgentHandlerException extends RequestEventException {

	/**
     * 构造函数
     */
    public WorkAgentHandlerException() {
    	super();
    }

    public WorkAgentHandlerException(String msg) {
    	super(msg);
    }

    public WorkAgentHandlerException(String msg, String msgcd) {
    	super(msg, msgcd);
    }
}

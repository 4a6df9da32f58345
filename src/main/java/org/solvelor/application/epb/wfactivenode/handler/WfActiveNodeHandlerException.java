/*
 * Exception for the active-node request handlers, carrying an optional message and a message code
 * that processRequest puts into msgd.
 */
package org.solvelor.application.epb.wfactivenode.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 本类实现了 WfActiveNodeHandler 业务处理期间可能出现的异常。
 */
public class WfActiveNodeHandlerException extends RequestEventException{
	public WfActiveNodeHandlerException() {
	}
	public WfActiveNodeHandlerException(String msg) {
		super(msg);
	}
  public WfActiveNodeHandlerException(String msg, String msgcd) {
    super(msg, msgcd);
  }
}

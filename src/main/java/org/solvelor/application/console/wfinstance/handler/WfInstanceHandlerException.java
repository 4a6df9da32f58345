/*
 * Request-event exception raised by the workflow-instance handler.
 */
package org.solvelor.application.console.wfinstance.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Being a RequestEventException, it travels through the framework's request-event error path.
 */
public class WfInstanceHandlerException extends RequestEventException {
  public WfInstanceHandlerException() {
    super();
  }
  public WfInstanceHandlerException(String msg) {
    super(msg);
  }

}

/*
 * Exception carrying a message, and optionally a message code, from the workflow-node request
 * handlers up to the request layer.
 */
package org.solvelor.application.epb.wfdefnode.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfDefNodeHandlerException extends RequestEventException
{
  public WfDefNodeHandlerException() {}
  
  public WfDefNodeHandlerException(String msg) {
    super(msg);
  }
  
  public WfDefNodeHandlerException(String msg, String msgcd)
  {
    super(msg, msgcd);
  }
}

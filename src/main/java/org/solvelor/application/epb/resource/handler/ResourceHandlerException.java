/*
 * Error raised by the resource handlers. It passes a message, and optionally a message code, up to
 * RequestEventException.
 */
package org.solvelor.application.epb.resource.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ResourceHandlerException extends RequestEventException
{
  public ResourceHandlerException()
  {
  }
  public ResourceHandlerException(String msg)
  {
    super(msg);
  }
  public ResourceHandlerException(String msg,String msgcd)
  {
    super(msg,msgcd);
  }
}

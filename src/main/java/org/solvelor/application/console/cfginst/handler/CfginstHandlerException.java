/*
 * Request-level exception for dictionary maintenance; the two-argument constructor carries a
 * message code that processRequest puts into the redirect.
 */
package org.solvelor.application.console.cfginst.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class CfginstHandlerException extends RequestEventException
{
  public CfginstHandlerException()
  {
    super();
  }
  public CfginstHandlerException(String msg) 
  {
    super(msg);
  }
  public CfginstHandlerException(final String msg , String msgcd) 
  {
    super(msg,msgcd);
  }
}

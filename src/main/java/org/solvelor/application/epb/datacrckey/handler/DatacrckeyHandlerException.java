/*
 * Raised by the Datacrckey handlers; it optionally carries a message code that DatacrckeyHandler
 * puts into the redirect query string.
 */
package org.solvelor.application.epb.datacrckey.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Handler处理异常类
 */
public class DatacrckeyHandlerException extends RequestEventException
{

  /**
   * Constructor
   *
   */
  public DatacrckeyHandlerException()
  {
    super();
  }

  public DatacrckeyHandlerException(String msg)
  {
    super(msg);
  }

  public DatacrckeyHandlerException(String msg, String msgcd)
  {
    super(msg, msgcd);
  }
}

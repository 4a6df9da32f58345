/*
 * Exception type for grid handler failures; its constructors pass a message, and optionally a
 * message code, unchanged to RequestEventException.
 */
package org.solvelor.application.epb.grid.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title: GridHandlerException</p>
 */

public class GridHandlerException  extends RequestEventException
{

  public GridHandlerException()
  {
  }

  public GridHandlerException(String msg)
  {
    super(msg);
  }

  public GridHandlerException(String msg, String msgcd)
  {
    super(msg, msgcd);
  }

}

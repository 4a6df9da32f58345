/*
 * Grid operation error raised during request event handling, built on RequestEventException with
 * an optional message.
 */
package org.solvelor.application.console.grid.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Description: 对grid的操作－Exception</p>
 */

public class GridHandlerException extends RequestEventException
{

  public GridHandlerException()
  {
  }

  public GridHandlerException(String msg)
  {
    super(msg);
  }
}

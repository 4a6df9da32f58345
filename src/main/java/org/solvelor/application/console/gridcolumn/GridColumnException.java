/*
 * Grid column error type built on BaseException.
 */
package org.solvelor.application.console.gridcolumn;

import org.solvelor.application.framework.base.BaseException;

public class GridColumnException extends BaseException
{

  public GridColumnException()
  {
  }

  public GridColumnException(String msg)
  {
    super(msg);
  }

  public GridColumnException(Exception e)
  {
    // A null e throws NullPointerException here, and only its toString text is passed on as the
    // message.
    super(e.toString());
  }
}

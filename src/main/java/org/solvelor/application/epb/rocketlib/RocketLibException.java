/*
 * Error for the model-lib business object. The Exception constructors pass on only the cause's
 * toString() text, optionally with a message code.
 */
package org.solvelor.application.epb.rocketlib;

import org.solvelor.application.framework.base.BaseException;

public class RocketLibException extends BaseException
{
  public RocketLibException()
  {
  }
  public RocketLibException(String msg)
  {
    super(msg);
  }
  public RocketLibException(String msg, String msgcd)
  {
    super(msg, msgcd);
  }
  public RocketLibException(Exception e)
  {
    super(e.toString());
  }
  public RocketLibException(Exception e,String msgcd)
  {
    super(e.toString(),msgcd);
  }
}

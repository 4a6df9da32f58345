/*
 * Exception for the rocket-library domain objects; constructors pass a message and an optional
 * message code to BaseException, and those taking an Exception keep only its toString text.
 */
package org.solvelor.application.console.rocketlib;

import org.solvelor.application.framework.base.BaseException;

/**
 * 模型库表异常类
 */
public class RocketLibException extends BaseException {
  public RocketLibException (){
    super();
  }

  public RocketLibException (String msg){
    super(msg);
  }

  public RocketLibException (String msg, String msgcd){
    super(msg, msgcd);
  }

  public RocketLibException (Exception e)
  {
    super(e.toString());
  }

  public RocketLibException (Exception e, String msgcd)
  {
    super(e.toString(), msgcd);
  }
}

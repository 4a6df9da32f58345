/*
 * Exception thrown by the audit-policy-resource handlers; each constructor passes its message, and
 * optionally a message code, straight to RequestEventException.
 */
package org.solvelor.application.epb.adtapresource.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>审计策略资源异常类</p>
 */
public class AdtApResourceHandlerException
    extends RequestEventException
{
  /**
   * Creates a new instance of AdtApResourceHandlerException
   */
  public AdtApResourceHandlerException()
  {
    super();
  }


  public AdtApResourceHandlerException(String msg)
  {
    super(msg);
  }

    public AdtApResourceHandlerException(String msg,String msgcd){
        super(msg,msgcd);
    }

}

package org.solvelor.application.epb.auditpolic.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 审计策略 主页面请求处理异常
 */
public class AuditpolicHandlerException extends RequestEventException{

  /**
   * 创建异常
   */
  public AuditpolicHandlerException(){
    super();
  }

  /**
   * 设置错误信息
   * @param msg String 错误信息
   */
  public AuditpolicHandlerException(String msg){
    super(msg);
  }

  /**
   * 设置错误信息和错误代码
   * @param msg String
   * @param msgcd String
   */
  public AuditpolicHandlerException(String msg, String msgcd){
    super(msg,msgcd);
  }
}

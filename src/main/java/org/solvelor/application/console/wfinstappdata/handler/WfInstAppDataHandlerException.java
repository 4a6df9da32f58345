/*
 * Exception raised by the request handler of the data registration module; both constructors only
 * pass through to RequestEventException, one with a message.
 */
package org.solvelor.application.console.wfinstappdata.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 表单涉及数据登记关系请求处理类异常
 * <p>Title: 表单涉及数据登记关系请求处理类异常</p>
 * <p>Description: 表单涉及数据登记关系模块请求处理类异常类</p>
 */
 
public class WfInstAppDataHandlerException extends RequestEventException {
  public WfInstAppDataHandlerException() {
       super();
  }
  public WfInstAppDataHandlerException(String msg)
  {
      super(msg);
  }
 }

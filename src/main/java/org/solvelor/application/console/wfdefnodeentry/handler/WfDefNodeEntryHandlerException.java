/*
 * Exception type for the WF_DEFNODE_ENTRY request handler, extending RequestEventException with an
 * empty and a message constructor.
 */
package org.solvelor.application.console.wfdefnodeentry.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 表单名称:request handler for table : WF_DEFNODE_ENTRY
 * handler异常处理类
 */
public class WfDefNodeEntryHandlerException  extends RequestEventException{
  /**
   * Leaves the message to RequestEventException's no-argument constructor.
   */
  public WfDefNodeEntryHandlerException() { }
  public WfDefNodeEntryHandlerException(String msg)
  {
    super(msg);
  }
}

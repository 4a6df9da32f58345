/*
 * Exception raised by the node-log handlers. The two-argument form carries the message code that
 * WfNodeLogHandler reads with getMsgcd and writes into the msgd query parameter.
 */
package org.solvelor.application.epb.wfnodelog.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 流程节点运行日志事件处理异常类
 */
public class WfNodeLogHandlerException extends RequestEventException
{

   public WfNodeLogHandlerException()
   {
      super();
   }

   public WfNodeLogHandlerException(String msg)
   {
      super(msg);
   }

   public WfNodeLogHandlerException(String msg, String msgcd)
   {
      super(msg, msgcd);
   }
}

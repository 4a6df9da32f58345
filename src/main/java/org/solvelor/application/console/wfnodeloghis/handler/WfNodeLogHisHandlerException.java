/*
 * Failure type thrown by WfNodeLogHisHandler, passing either no message or a message string to
 * RequestEventException.
 */
package org.solvelor.application.console.wfnodeloghis.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfNodeLogHisHandlerException extends RequestEventException
{
   public WfNodeLogHisHandlerException()
   {
      super();
   }
   public WfNodeLogHisHandlerException( String msg )
   {
      super( msg );
   }
}

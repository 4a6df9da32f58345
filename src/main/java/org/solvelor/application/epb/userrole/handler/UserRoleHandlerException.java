/*
 * Exception thrown by the user-role handler; its three constructors pass straight to
 * RequestEventException, and the third also supplies a message code.
 */
package org.solvelor.application.epb.userrole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class UserRoleHandlerException extends RequestEventException
{
   public UserRoleHandlerException()
   {
      super();
   } 

   public UserRoleHandlerException(String msg)
   {
      super(msg);
   }

   public UserRoleHandlerException(String msg,String msgcd)
   {
      super(msg,msgcd);
   }
}

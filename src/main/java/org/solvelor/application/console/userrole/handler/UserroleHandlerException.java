/*
 * Exception for user-role request handling, extending RequestEventException with an empty and a
 * message-carrying constructor.
 */
package org.solvelor.application.console.userrole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class UserroleHandlerException extends RequestEventException{

     public UserroleHandlerException(){

      super();

    }

    public UserroleHandlerException(String msg){

      super(msg);


    }
}

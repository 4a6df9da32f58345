/*
 * Exception type for the Improvement request handlers; it passes a message, and optionally a
 * message code, on to RequestEventException.
 */
package org.solvelor.application.epb.improvement.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class  ImprovementHandlerException extends RequestEventException{  

   public ImprovementHandlerException(){
   }

   public ImprovementHandlerException(String msg){
   	super(msg);
   }

    public ImprovementHandlerException(String msg,String msgcd){
   	super(msg,msgcd);
   }	

}

/*
 * Handler-level exception carrying a message and, optionally, a message code; processRequest puts
 * that code into the result URL.
 */
package org.solvelor.application.epb.wfnodeloghis.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfNodeLogHisHandlerException extends RequestEventException{
    public WfNodeLogHisHandlerException(){
        super();
    }
	public WfNodeLogHisHandlerException(String msg){
        super(msg);
    }
    public WfNodeLogHisHandlerException(String msg,String msgcd){
        super(msg,msgcd);
    }
}

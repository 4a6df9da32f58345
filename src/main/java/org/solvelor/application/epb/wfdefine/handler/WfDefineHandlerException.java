/*
 * Exception for workflow definition handler calls; each constructor passes its message, and
 * optionally a message code, straight to RequestEventException.
 */
package org.solvelor.application.epb.wfdefine.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfDefineHandlerException extends RequestEventException
{
    public WfDefineHandlerException(){
        super();
    }

    public WfDefineHandlerException(String msg){
        super(msg);
    }

    public WfDefineHandlerException(String msg, String msgcd){
        super(msg, msgcd);
    }
}

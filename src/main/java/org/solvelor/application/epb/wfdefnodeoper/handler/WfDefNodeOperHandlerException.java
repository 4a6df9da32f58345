/*
 * Checked exception the node-operator handler throws; each constructor forwards to
 * RequestEventException, and the two-argument form also passes a message code.
 */
package org.solvelor.application.epb.wfdefnodeoper.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * WF_DEF_NODE_OPER会话层异常处理类
 */
public class WfDefNodeOperHandlerException extends RequestEventException{

    public WfDefNodeOperHandlerException(){
        super();
    }
    
    public WfDefNodeOperHandlerException(String msg){
        super(msg);
    }
    
    public WfDefNodeOperHandlerException(String msg, String msgcd){
        super(msg, msgcd);

    }  
}

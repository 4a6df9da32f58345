/*
 * Carries a handler failure upward as a RequestEventException, either with a text message alone or
 * with a message plus a message code, which WfDefNodeEntryHandler reads back through getMsgcd to
 * fill the msgd parameter.
 */
package org.solvelor.application.epb.wfdefnodeentry.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * [描述]: 流程定义节点数据准入表 事件异常类．
 */
public class WfDefNodeEntryHandlerException extends RequestEventException {

	public WfDefNodeEntryHandlerException() {
    }
 
    public WfDefNodeEntryHandlerException(String msg){
        super(msg);
    }

    public WfDefNodeEntryHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }

}

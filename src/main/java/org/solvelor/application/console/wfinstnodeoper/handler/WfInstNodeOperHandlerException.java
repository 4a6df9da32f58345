/*
 * Checked exception that WfInstNodeOperHandler throws when a request operation fails, carrying the
 * failure as message text through RequestEventException.
 */
package org.solvelor.application.console.wfinstnodeoper.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title: WfInstNodeOperHandlerException</p>
 * <p>Description: WfInstNodeOperHandlerException</p>
 */
public class WfInstNodeOperHandlerException extends RequestEventException{

    public WfInstNodeOperHandlerException() {
    }

    public WfInstNodeOperHandlerException(String msg){
		super(msg);
	}
}

/*
 * Carries handler failures as a RequestEventException, optionally with a message code, which
 * ActionPermissionHandler puts into the msgd query parameter.
 */
package org.solvelor.application.epb.actionpermission.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Handler异常处理类
 */
public class ActionPermissionHandlerException extends RequestEventException{
	public ActionPermissionHandlerException(){
		super();
	}

	public ActionPermissionHandlerException(String str) {
        super(str);
	}

	public ActionPermissionHandlerException(String str,String msgcd){
		super(str,msgcd);
	}

}

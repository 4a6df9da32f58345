/*
 * Checked exception thrown by the navigation permission handler, carrying no message or the text
 * of the wrapped record failure.
 */
package org.solvelor.application.console.navigationpermission.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/** 异常 */
public class NavigationpermissionHandlerException extends RequestEventException {
	
	public NavigationpermissionHandlerException() {
		super();
	}

	public NavigationpermissionHandlerException(String msg) {
		super(msg);
	}
	
}

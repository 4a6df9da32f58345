/*
 * Exception type thrown by the ActionRoleHandler methods; it adds only a no-argument constructor
 * and a message constructor to RequestEventException.
 */
package org.solvelor.application.console.actionrole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 *  <strong>模块名: </strong>ActionRole <br><br>
 *  <strong>功能描述: </strong>
 *  处理由Form产生的ActionRole异常 <br><br>
 */

public class ActionRoleHandlerException extends RequestEventException {

	public ActionRoleHandlerException() {
		super();
	}

	public ActionRoleHandlerException(String msg) {
		super(msg);
	}
}

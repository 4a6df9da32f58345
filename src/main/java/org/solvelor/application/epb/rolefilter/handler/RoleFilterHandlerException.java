/*
 * Exception type thrown by the role-filter DWR handler; its constructors pass a message, and
 * optionally a message code, to RequestEventException.
 */
package org.solvelor.application.epb.rolefilter.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
* 角色过滤器操作处理异常
*/

public class RoleFilterHandlerException extends RequestEventException {

	public RoleFilterHandlerException(){}

	public RoleFilterHandlerException(String msg){super(msg);}

	public RoleFilterHandlerException(String msg, String msgcd){super(msg, msgcd);}

}

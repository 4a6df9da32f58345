/*
 * Exception raised by the data-role handlers; the two-argument form carries a message code, which
 * DataRoleHandler places into the redirect path.
 */
package org.solvelor.application.epb.datarole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title: DataRoleHandlerException</p>
 * <p>Description:Define the exception of DataRole's Handler</p>
 */

public class DataRoleHandlerException extends RequestEventException {
public DataRoleHandlerException() {
	super();
}
public DataRoleHandlerException(String msg) {
	super(msg);
}
public DataRoleHandlerException(String msg, String msgcd) {
	super(msg, msgcd);
}
}

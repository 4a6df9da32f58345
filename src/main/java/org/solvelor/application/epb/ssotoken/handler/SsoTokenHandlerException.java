/*
 * Gives failures from the SSO token handler their own RequestEventException subtype, passing the
 * optional message and message code straight to the parent constructors.
 */
package org.solvelor.application.epb.ssotoken.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class SsoTokenHandlerException extends RequestEventException {

	public SsoTokenHandlerException() {
		super();
	}

	public SsoTokenHandlerException(String msg) {
		super(msg);
	}

	public SsoTokenHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}

}

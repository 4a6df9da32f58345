/*
 * Contract for processing a sign-in request together with its HTTP session, returning an object or
 * throwing RequestEventException.
 */
package org.solvelor.application.framework.component.handler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.solvelor.application.framework.component.event.RequestEventException;

public interface SignInHandler {
	Object processRequest(HttpServletRequest request,HttpSession session)throws RequestEventException;
}

package org.solvelor.application.framework.component.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Handles one servlet request; what the returned object means is left to each implementation.
 */
public interface RequestHandler {
	Object processRequest(HttpServletRequest request)throws RequestEventException;

	/** The page to go to after processRequest, also after it threw. */
	String getNextPage();
}

/*
 * Carries the failure message from GridFilterHandler's create, update and remove paths as a
 * RequestEventException subtype.
 */
package org.solvelor.application.console.gridfilter.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Description: GridFilter异常
 * </p>
 */
@SuppressWarnings("serial")
public class GridFilterHandlerException
		extends RequestEventException {
	public GridFilterHandlerException() {
	}

	public GridFilterHandlerException(String msg) {
		super(msg);
	}
}

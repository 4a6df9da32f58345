/*
 * Wraps grid filter failures in the framework's BaseException; the Exception constructors keep
 * only the cause's toString() text, optionally with a message code.
 */
package org.solvelor.application.epb.gridfilter;

import org.solvelor.application.framework.base.BaseException;

public class GridFilterException extends BaseException {

	public GridFilterException() {
		super();
	}

	public GridFilterException(String message) {
		super(message);
	}

	public GridFilterException(String message, String msgcd) {
		super(message, msgcd);
	}

	public GridFilterException(Exception e) {
		super(e.toString());
	}

	public GridFilterException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

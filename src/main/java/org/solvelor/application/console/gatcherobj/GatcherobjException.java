/*
 * Exception raised by the Gatcherobj business object, carrying a message and optionally a message
 * code. Constructors taking an exception keep only its toString text, not the exception as a
 * cause.
 */
package org.solvelor.application.console.gatcherobj;

import org.solvelor.application.framework.base.BaseException;

public class GatcherobjException extends BaseException {
	public GatcherobjException() {
		super();
	}
	public GatcherobjException(String msg) {
		super(msg);
	}
	public GatcherobjException(String msg, String msgcd) {
		super(msg, msgcd);
	}
	public GatcherobjException(Exception e) {
		super(e.toString());
	}
	public GatcherobjException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

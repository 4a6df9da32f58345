/*
 * Error type of the log module; constructors taking an exception pass only its toString() text,
 * optionally with a message code, to BaseException.
 */
package org.solvelor.application.epb.log;

import org.solvelor.application.framework.base.BaseException;

public class LogException extends BaseException {

	public LogException() {
		super();
	}

	public LogException(String str) {
		super(str);
	}

	public LogException(String str, String msgcd) {
		super(str, msgcd);
	}

	/**
	 * The cause object itself is not kept, only its text.
	 */
	public LogException(Exception e) {
		super(e.toString());
	}

	public LogException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

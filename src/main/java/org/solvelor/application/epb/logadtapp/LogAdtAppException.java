/*
 * Business-level failure for LogAdtApp operations; the constructors that take an Exception pass on
 * only its toString text, with an optional message code.
 */
package org.solvelor.application.epb.logadtapp;

import org.solvelor.application.framework.base.BaseException;

public class LogAdtAppException extends BaseException {
	public LogAdtAppException() {
		super();
	}

	public LogAdtAppException(String str) {
		super(str);
	}

	public LogAdtAppException(String str, String msgcd) {
		super(str,msgcd);
	}

	public LogAdtAppException(Exception e) {
		super(e.toString());
	}

	public LogAdtAppException(Exception e, String msgcd) {
		super(e.toString(),msgcd);
	}
}

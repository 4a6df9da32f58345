/*
 * Failure type for active-operator operations, built empty, from text or from another exception.
 */
package org.solvelor.application.console.wfactiveoper;

import org.solvelor.application.framework.base.BaseException;

public class WfActiveOperException extends BaseException {

	public WfActiveOperException() {
		super();
	}

	public WfActiveOperException(String str) {
		super(str);
	}

	/**
	 * Only the wrapped exception's toString() text is passed on as the message.
	 */
	public WfActiveOperException(Exception e) {
		super(e.toString());
	}
}

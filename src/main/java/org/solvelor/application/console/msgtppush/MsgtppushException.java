/*
 * Failure type for the message type push layer; the Exception constructor passes only the cause's
 * text upward.
 */
package org.solvelor.application.console.msgtppush;

import org.solvelor.application.framework.base.BaseException;

public class MsgtppushException extends BaseException {

	public MsgtppushException() {
		super();
	}

	public MsgtppushException(String str) {
		super(str);
	}

	public MsgtppushException(Exception e) {
		super(e.toString());
	}
}

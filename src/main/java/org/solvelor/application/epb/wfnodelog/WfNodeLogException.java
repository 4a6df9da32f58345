/*
 * Failure type for node log operations, built on BaseException. The constructors that take an
 * Exception keep only e.toString() as the message, optionally with a message code such as the ones
 * BaseWfNodeLog supplies.
 */
package org.solvelor.application.epb.wfnodelog;

import org.solvelor.application.framework.base.BaseException;

public class WfNodeLogException extends BaseException {
	/**
	 * Null WfNodeLogException Constructor Method
	 */
	public WfNodeLogException() {
	}

	public WfNodeLogException(String msg) {
		super(msg);
	}

	public WfNodeLogException(String msg, String msgcd) {
		super(msg, msgcd);
	}

	public WfNodeLogException(Exception e) {
		super(e.toString());
	}

	public WfNodeLogException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

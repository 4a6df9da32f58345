package org.solvelor.application.console.wfinstnodeoper;

import org.solvelor.application.framework.base.BaseException;

/**
 * 业务类异常
 */
public class WfInstNodeOperException extends BaseException {

	/**
	 * Class constructor
	 */
	public WfInstNodeOperException() {
	}

	/**
	 * Class constructor with message
	 */
	public WfInstNodeOperException(String msg) {
		super(msg);
	}

	/**
	 * Class constructor with exception
	 */
	public WfInstNodeOperException(Exception e) {
		// Only the cause's toString text is kept, not the cause object.
		super(e.toString());
	}

}

/*
 * Reports failures from WfDefNode, wrapping DAO and connection errors in one BaseException
 * subtype.
 */
package org.solvelor.application.console.wfdefnode;

import org.solvelor.application.framework.base.BaseException;

public class WfDefNodeException extends BaseException {

	public WfDefNodeException() {
		super();
	}

	public WfDefNodeException(String msg) {
		super(msg);
	}

	/**
	 * Only the cause's toString text is passed to the superclass.
	 */
	public WfDefNodeException(Exception e) {
		super(e.toString());
	}
}

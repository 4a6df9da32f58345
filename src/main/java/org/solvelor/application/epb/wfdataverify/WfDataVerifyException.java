/*
 * Business-layer exception for verification records. Constructors that take an Exception keep only
 * its toString text, not the cause itself, and can add a message code.
 */
package org.solvelor.application.epb.wfdataverify;

import org.solvelor.application.framework.base.BaseException;

public class WfDataVerifyException extends BaseException {
	/**
	 * constructor .
	 */
	public WfDataVerifyException() {
	}

	/**
	 * constructor .
	 */
	public WfDataVerifyException(String str) {
		super(str);
	}

	public WfDataVerifyException(String str, String msgcd) {
		super(str, msgcd);
	}

	public WfDataVerifyException(Exception e) {
		super(e.toString());
	}

	public WfDataVerifyException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}

}

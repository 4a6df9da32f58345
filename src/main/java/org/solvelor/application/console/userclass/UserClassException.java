/*
 * Carries UserClass failures as a BaseException; the Exception constructor keeps only the cause's
 * toString text and not the cause object.
 */
package org.solvelor.application.console.userclass;

import org.solvelor.application.framework.base.BaseException;

public class UserClassException extends BaseException {

	public UserClassException() {
		super();
	}

	/**
	 * @param str String
	 */
	public UserClassException(String str) {
		super(str);
	}

	/**
	 * @param e Exception
	 */
	public UserClassException(Exception e) {
		super(e.toString());
	}

}

/*
 * Exception for Actionpermission; the constructor taking an Exception passes only that exception's
 * toString text to the superclass, not the exception itself.
 */
package org.solvelor.application.console.actionpermission;

import org.solvelor.application.framework.base.BaseException;

public class ActionpermissionException extends BaseException{
	public ActionpermissionException() {
		super();
	}

	public ActionpermissionException(String str) {
		super(str);
	}

	public ActionpermissionException(Exception e) {
		super(e.toString());
	}

}

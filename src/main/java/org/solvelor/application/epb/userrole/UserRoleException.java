/*
 * Single exception type of the user-role layer; constructors taking an Exception keep only its
 * toString text, optionally with a message code, not the cause object itself.
 */
package org.solvelor.application.epb.userrole;

import org.solvelor.application.framework.base.BaseException;

public class UserRoleException extends BaseException {
	public UserRoleException() {
		super();
	}

	public UserRoleException(String message) {
		super(message);
	}

	public UserRoleException(String message, String msgcd) {
		super(message, msgcd);
	}

	public UserRoleException(Exception e) {
		super(e.toString());
	}

	public UserRoleException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

/*
 * Business-layer exception for navigation permissions, built from a message, a message code or
 * another exception; the Exception constructors pass on only the wrapped exception's toString
 * text, not the exception itself.
 */
package org.solvelor.application.epb.navigationpermission;

import org.solvelor.application.framework.base.BaseException;

public class NavigationPermissionException extends BaseException {
	public NavigationPermissionException() {
		super();
	}

	public NavigationPermissionException(String msg) {
		super(msg);
	}

	public NavigationPermissionException(String msg, String msgcd) {
		super(msg, msgcd);

	}
	
	public NavigationPermissionException(Exception e) {
		super(e.toString());
	}
	public NavigationPermissionException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

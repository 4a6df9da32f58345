/*
 * Checked exception for navigation-role failures; the Exception constructor keeps only the wrapped
 * exception's toString text as its message, not the exception itself.
 */
package org.solvelor.application.console.navigationrole;

import org.solvelor.application.framework.base.BaseException;

/** 基础模块.AdmResRole */
public class NavigationRoleException extends BaseException {

	public NavigationRoleException() {
		super();
	}
	
	public NavigationRoleException(String str) {
		super(str);
	}

	public NavigationRoleException(Exception e) {
		super(e.toString());
	}	
	
}

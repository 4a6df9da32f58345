/*
 * Single exception type for role operations; the Exception constructor keeps only the wrapped
 * exception's toString text.
 */
package org.solvelor.application.console.role;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Title: 角色管理</p>
 * <p>Description: 角色管理</p>
 */
public class RoleException extends BaseException {

	public RoleException() {
		super();
	}

	public RoleException(String str) {
		super(str);
	}

	public RoleException(Exception e) {
		super(e.toString());
	}
}

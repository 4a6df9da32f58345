/*
 * Exception type for visit operations; its constructors pass a message, or another exception's
 * toString text, to BaseException.
 */
package org.solvelor.application.console.visit;

import org.solvelor.application.framework.base.BaseException;

/**
 * 登录信息 异常
 * 
 * @ClassName VisitException
 * @PackageName org.solvelor.application.console.visit
 */
public class VisitException extends BaseException {
	
	public VisitException() {
	}

	public VisitException(String str) {
		super(str);
	}

	public VisitException(Exception e) {
		super(e.toString());
	}

}

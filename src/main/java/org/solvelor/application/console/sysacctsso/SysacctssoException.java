/*
 * Exception for the sysacctsso component; the constructor that takes an Exception keeps only that
 * exception's toString text and does not pass the exception itself as the cause.
 */
package org.solvelor.application.console.sysacctsso;

import org.solvelor.application.framework.base.BaseException;

public class SysacctssoException extends BaseException {
	public SysacctssoException() {
		super();
	}

	public SysacctssoException(String str) {
		super(str);
	}	

	public SysacctssoException(Exception e) {
		super(e.toString());
	}
}

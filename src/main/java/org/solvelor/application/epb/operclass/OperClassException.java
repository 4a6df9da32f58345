/*
 * Error for operation class operations that carries a message and, when given, a message code. The
 * constructors taking an exception keep only that exception's toString() text.
 */
package org.solvelor.application.epb.operclass;

import org.solvelor.application.framework.base.BaseException;

public class OperClassException extends BaseException {
	
	public OperClassException() {
		super();
	}
	
	public OperClassException(String message) {
		super(message);
	}
	
	public OperClassException(String message, String msgcd) {
		super(message, msgcd);
	}
	
	public OperClassException(Exception e) {
		super(e.toString());
	}
	
	public OperClassException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}

}

/*
 * This is the checked exception of the log audit deletion layer. The constructors taking an
 * exception pass on only that exception's toString text, optionally with a message code such as
 * "0002" or "0004" from BaseLogAdtDelete.
 */
package org.solvelor.application.epb.logadtdelete;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Title: LogAdtDeleteException.java </p>
 */
public class LogAdtDeleteException extends BaseException {

	public LogAdtDeleteException() {
	}

	public LogAdtDeleteException(String str) {
		super(str);
	}

	public LogAdtDeleteException(String str, String msgcd) {
		super(str, msgcd);
	}

	public LogAdtDeleteException(Exception e) {
		super(e.toString());
	}

	public LogAdtDeleteException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}

}

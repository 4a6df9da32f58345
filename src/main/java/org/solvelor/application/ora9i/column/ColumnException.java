/*
 * Signals failures in the column business layer. The Exception-taking constructors keep only the
 * cause's toString text as the message, optionally with a message code passed to BaseException.
 */
package org.solvelor.application.ora9i.column;

import org.solvelor.application.framework.base.BaseException;

public class ColumnException extends BaseException {

	// -------------------------------------------------------------------------
	/**
	 * 构造函数
	 */
	public ColumnException() {
	}

	public ColumnException(String str) {
		super(str);
	}

	public ColumnException(String str, String msgcd) {
		super(str, msgcd);
	}

	public ColumnException(Exception e) {
		super(e.toString());
	}

	public ColumnException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

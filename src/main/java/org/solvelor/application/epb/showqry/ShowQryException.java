/*
 * Exception thrown by BaseShowQry. It holds a message and an optional message code. Constructors
 * taking an Exception keep only its toString() text, not the exception itself.
 */
package org.solvelor.application.epb.showqry;

import org.solvelor.application.framework.base.BaseException;

public class ShowQryException extends BaseException
{

	/**
	 * Creates a new instance of ShowQryException
	 */
	public ShowQryException() {

	}

	public ShowQryException(String str) {
		super(str);
	}

	public ShowQryException(String str, String msgcd) {
		super(str, msgcd);
	}

	public ShowQryException(Exception e) {
		super(e.toString());
	}

	public ShowQryException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

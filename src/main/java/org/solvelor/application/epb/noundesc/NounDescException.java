/*
 * An exception for the noun-description layer. Constructors that take an Exception pass on only
 * its toString text, with or without a message code.
 */
package org.solvelor.application.epb.noundesc;

import org.solvelor.application.framework.base.BaseException;

public class NounDescException extends BaseException {

	public NounDescException() {
		super();
	}

	public NounDescException(String message) {
		super(message);
	}

	public NounDescException(String message, String msgcd) {
		super(message, msgcd);
	}

	public NounDescException(Exception e) {
		super(e.toString());
	}

	public NounDescException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}

}

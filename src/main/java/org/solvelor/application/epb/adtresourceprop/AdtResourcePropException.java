/*
 * Exception for this module's business layer. The constructors that take an Exception pass its
 * toString() text, plus an optional message code, to BaseException.
 */
package org.solvelor.application.epb.adtresourceprop;

import org.solvelor.application.framework.base.BaseException;

public class AdtResourcePropException extends BaseException {

	public AdtResourcePropException() {
		super();
	}

	public AdtResourcePropException(String message) {
		super(message);
	}

	public AdtResourcePropException(String message, String msgcd) {
		super(message, msgcd);
	}

	public AdtResourcePropException(Exception e) {
		super(e.toString());
	}

	public AdtResourcePropException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}

}

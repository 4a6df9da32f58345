package org.solvelor.application.epb.dataprop.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Thrown by the request handlers. msgcd carries a message code alongside the text.
 */
public class DatapropHandlerException extends RequestEventException {
	/**
	 * Constructor for DatapropHandlerException.
	 */
	public DatapropHandlerException() {
		super();
	}

	/**
	 * Constructor for DatapropHandlerException.
	 * @param s
	 */
	public DatapropHandlerException( String s ) {
		super( s );
	}

	/**
	 * Constructor for DatapropHandlerException.
	 * @param s
	 * @param msgcd
	 */
	public DatapropHandlerException( String s, String msgcd ) {
		super( s, msgcd );
	}
}

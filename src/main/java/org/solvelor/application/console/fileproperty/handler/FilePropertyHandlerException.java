/*
 * Exception that FilePropertyHandler throws when a create, update or remove fails, with an
 * optional message.
 */
package org.solvelor.application.console.fileproperty.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class FilePropertyHandlerException extends RequestEventException {
	public FilePropertyHandlerException() {
		super();
	}
	public FilePropertyHandlerException(String msg) {
		super(msg);
	}
}

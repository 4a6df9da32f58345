/*
 * Checked exception that FileAttachHandler throws when a create, update or remove fails.
 */
package org.solvelor.application.console.fileattach.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class FileAttachHandlerException extends RequestEventException {
	public FileAttachHandlerException() {
		super();
	}
	public FileAttachHandlerException(String msg) {
		super(msg);
	}
}

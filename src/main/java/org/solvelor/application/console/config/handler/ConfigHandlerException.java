/*
 * Exception that ConfigHandler raises when a config action fails; it carries only a message.
 */
package org.solvelor.application.console.config.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ConfigHandlerException extends RequestEventException {

	public ConfigHandlerException() {
	}

	public ConfigHandlerException(String msg) {
		super(msg);
	}
}

package org.solvelor.module.log;

/**
 * Thrown when a log manager cannot be built from its settings.
 */
public class LogManagerException extends Exception {

	public LogManagerException(String message) {
		super(message);
	}
}

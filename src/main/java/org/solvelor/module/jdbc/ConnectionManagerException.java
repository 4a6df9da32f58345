package org.solvelor.module.jdbc;

/**
 * Thrown when a connection manager cannot be built from its settings.
 */
public class ConnectionManagerException extends Exception {

	public ConnectionManagerException(String message) {
		super(message);
	}
}

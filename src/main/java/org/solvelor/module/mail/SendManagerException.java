package org.solvelor.module.mail;

/**
 * Thrown when a send manager cannot be built or a mail cannot be sent.
 */
public class SendManagerException extends Exception {

	public SendManagerException(String message) {
		super(message);
	}
}

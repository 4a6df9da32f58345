package org.solvelor.module.scheduler;

/**
 * Thrown by a scheduled process when its run fails.
 */
public class ProcessException extends Exception {

	public ProcessException(String message) {
		super(message);
	}
}

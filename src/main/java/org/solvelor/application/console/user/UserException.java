/*
 * Failure type whose Exception constructor keeps only e.toString() as its message text.
 */
package org.solvelor.application.console.user;

import org.solvelor.application.framework.base.BaseException;

public class UserException extends BaseException {
	public UserException() {}

	public UserException(String message) {
		super(message);
		}
	public UserException(Exception e) {
		super(e.toString());
		}
}

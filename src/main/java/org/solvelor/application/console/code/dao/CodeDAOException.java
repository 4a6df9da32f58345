/*
 * Checked exception signalling failures in code data access, optionally carrying a message.
 */
package org.solvelor.application.console.code.dao;

public class CodeDAOException extends Exception {
    public CodeDAOException() {}
    public CodeDAOException(String msg) {
		super(msg);
	}
}

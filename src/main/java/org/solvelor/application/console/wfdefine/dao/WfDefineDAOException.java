/*
 * Checked exception type, built with or without a detail message.
 */
package org.solvelor.application.console.wfdefine.dao;

public class WfDefineDAOException extends Exception {
	public WfDefineDAOException() {
		super();
	}
	public WfDefineDAOException(String msg) {
		super(msg);
	}
}

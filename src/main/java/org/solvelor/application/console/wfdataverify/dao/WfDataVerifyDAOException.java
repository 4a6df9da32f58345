/*
 * Checked exception with an optional message, which callers must declare or catch.
 */
package org.solvelor.application.console.wfdataverify.dao;

public class WfDataVerifyDAOException extends Exception {
	public WfDataVerifyDAOException() {
		super();
	}
	public WfDataVerifyDAOException(String msg) {
		super(msg);
	}
}

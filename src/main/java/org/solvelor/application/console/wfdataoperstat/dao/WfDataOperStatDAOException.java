/*
 * Checked exception, built with or without a message, in the same package as the
 * wf_appdata_operstat SQL text.
 */
package org.solvelor.application.console.wfdataoperstat.dao;

public class WfDataOperStatDAOException extends Exception {
	public WfDataOperStatDAOException() {
	}

	public WfDataOperStatDAOException(String msg) {
		super(msg);
	}
}

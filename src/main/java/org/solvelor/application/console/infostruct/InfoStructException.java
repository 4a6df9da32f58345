/*
 * Checked failure for InfoStruct operations; the Exception constructor keeps only the cause's
 * toString text, not the cause itself.
 */
package org.solvelor.application.console.infostruct;

import org.solvelor.application.framework.base.BaseException;

public class InfoStructException extends BaseException {

	public InfoStructException() {
		super();
	}

	public InfoStructException(String str) {
		super(str);
	}

	public InfoStructException(Exception e) {
		super(e.toString());
	}
}

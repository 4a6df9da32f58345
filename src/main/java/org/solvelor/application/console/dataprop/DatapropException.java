/*
 * Exception for Dataprop operations; the Exception constructor keeps only the cause's toString
 * text.
 */
package org.solvelor.application.console.dataprop;

import org.solvelor.application.framework.base.BaseException;

public class DatapropException extends BaseException {

	public DatapropException() {

	}


	public DatapropException(String str) {
		super(str);
	}

	public DatapropException(Exception e) {
		super(e.toString());
	}
}

/*
 * Exception for WfDataOperStat failures. The constructor that takes an exception keeps only the
 * cause's toString text, not the cause object.
 */
package org.solvelor.application.console.wfdataoperstat;

import org.solvelor.application.framework.base.BaseException;

/**
 * WfDataOperStatException
 *
 */

public class WfDataOperStatException extends BaseException {
	public WfDataOperStatException() {
		super();
	}

	public WfDataOperStatException(String str) {
		super(str);
	}

	public WfDataOperStatException(Exception e){
		super(e.toString());
	}
}

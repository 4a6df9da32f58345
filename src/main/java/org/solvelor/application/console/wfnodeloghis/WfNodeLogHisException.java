/*
 * Checked history exception; the Exception constructor keeps only the cause's toString text, not
 * the cause.
 */
package org.solvelor.application.console.wfnodeloghis;

import org.solvelor.application.framework.base.BaseException;

public class WfNodeLogHisException extends BaseException {
	
	public WfNodeLogHisException() {}

	public WfNodeLogHisException(String str) { super(str); }
	
	public WfNodeLogHisException(Exception e) { super(e.toString()); }

}

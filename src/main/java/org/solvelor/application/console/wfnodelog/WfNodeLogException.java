/*
 * Checked exception for failures in node log operations; the Exception constructor keeps only the
 * cause's toString text, not the cause itself.
 */
package org.solvelor.application.console.wfnodelog;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p> Title: WfNodeLogException </p>
 * <p> Description: WfNodeLogException</p>
 */
public class WfNodeLogException extends BaseException {

	public WfNodeLogException() {
		
	}
	
	public WfNodeLogException(String str) {
		super(str);
	}
	
	public WfNodeLogException(Exception e) {
		super(e.toString());
	}	
}

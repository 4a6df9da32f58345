/*
 * Checked exception thrown by the node log handler, with or without message text.
 */
package org.solvelor.application.console.wfnodelog.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfNodeLogHandlerException extends RequestEventException {
	public WfNodeLogHandlerException(){ }

	public WfNodeLogHandlerException(String msg){ super(msg); }
}

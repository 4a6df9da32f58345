/*
 * Carries a message and an optional message code; the constructors taking an Exception keep only
 * its toString text, not the exception itself as a cause.
 */
package org.solvelor.application.epb.workagent;

import org.solvelor.application.framework.base.BaseException;

public class WorkAgentException extends BaseException {
	public WorkAgentException() {
		super();
	}

	public WorkAgentException(String str) {
		super(str);
	}

	public WorkAgentException(String str, String msgcd) {
		super(str, msgcd);
	}

	public WorkAgentException(Exception e) {
		super(e.toString());
	}

	public WorkAgentException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

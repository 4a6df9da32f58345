/*
 * Module exception carrying an optional message code such as "0002" or "0004"; the constructors
 * taking an Exception keep only its toString text, not the exception as cause.
 */
package org.solvelor.application.epb.wfdefnodeoper1;

import org.solvelor.application.framework.base.BaseException;

public class WfDefNodeOper1Exception extends BaseException 
{
	public WfDefNodeOper1Exception() {
		super();
	}

	public WfDefNodeOper1Exception(String message) {
		super(message);
	}

	public WfDefNodeOper1Exception(String message, String msgcd) {
		super(message, msgcd);
	}
	
	public WfDefNodeOper1Exception(Exception e) {
		super(e.toString());
	}

	public WfDefNodeOper1Exception(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}

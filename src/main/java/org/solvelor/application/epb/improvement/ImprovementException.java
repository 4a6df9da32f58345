/*
 * Business exception for improvement operations. Constructors that take an Exception keep only its
 * toString() text, not the exception itself, optionally with a message code such as "0002" or
 * "0004".
 */
package org.solvelor.application.epb.improvement;

import org.solvelor.application.framework.base.BaseException;

public class ImprovementException extends BaseException {

	public ImprovementException() {
		super();
	}
	
	public ImprovementException(String str) {
		super(str);
	}
	
	public ImprovementException(String str,String msgcd) {
		super(str, msgcd);
	}
	
	public ImprovementException(Exception e) {
		super(e.toString());
	}
	
	public ImprovementException(Exception e,String msgcd) {
		super(e.toString(), msgcd);
	}

}

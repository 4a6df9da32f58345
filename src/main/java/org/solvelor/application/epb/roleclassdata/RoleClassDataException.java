/*
 * Wraps errors from the role–class-data layer in the framework BaseException, optionally with a
 * message code; constructors that take a cause keep only its toString() text.
 */
package org.solvelor.application.epb.roleclassdata;

import org.solvelor.application.framework.base.BaseException;

public class RoleClassDataException extends BaseException {

	public RoleClassDataException() {
		super();
		
	}

	public RoleClassDataException(String str) {
		super(str);
		
	}

	public RoleClassDataException(String str,String msgcd) {
		super(str,msgcd);
		
	}
	
	public RoleClassDataException(Exception cause) {
		super(cause.toString());
	}
	
	
	
	public RoleClassDataException(Exception cause, String msgcd) {
		super(cause.toString(),msgcd);
	}
	

}

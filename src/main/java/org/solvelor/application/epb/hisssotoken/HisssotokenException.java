/*
 * Business-layer exception for token records; constructors taking an Exception pass only its
 * toString text to BaseException, optionally with a message code.
 */
package org.solvelor.application.epb.hisssotoken;

import org.solvelor.application.framework.base.BaseException;

public class HisssotokenException extends BaseException{

	public HisssotokenException() {
		super();
	}
	
	public HisssotokenException(String str) {
		super(str);
	}
	
	public HisssotokenException(String str,String msgcd) {
		super(str,msgcd);
	}
	
	public HisssotokenException(Exception e) {
		super(e.toString());
	}
	
	public HisssotokenException(Exception e,String msgcd) {
		super(e.toString(),msgcd);
	}
	
}

/*
 * Error type for show-mode operations; the constructors that take an Exception keep only its
 * toString text, optionally with a message code.
 */
package org.solvelor.application.epb.showmode;

import org.solvelor.application.framework.base.BaseException;

public class ShowModeException extends BaseException{
	
	public ShowModeException(){
		
		super();
	}
	public ShowModeException(String msg) {
		
		super(msg);
	}
	public ShowModeException(String msg, String msgcd) {
		
		super(msg, msgcd);
	}
	public ShowModeException(Exception e) {
		
		super(e.toString());
	}
	public ShowModeException(Exception e, String msgcd){
		
		super(e.toString(), msgcd);
	}
}

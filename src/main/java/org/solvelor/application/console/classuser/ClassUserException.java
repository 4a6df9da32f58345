/*
 * Exception raised by ClassUser; its Exception constructor keeps only the wrapped exception's
 * toString() as the message.
 */
package org.solvelor.application.console.classuser;

import org.solvelor.application.framework.base.BaseException;

public class ClassUserException extends BaseException {
	public ClassUserException(){
		super();	
	}

	public ClassUserException(String str){
		super(str);	
	}


	public ClassUserException(Exception e){
		super(e.toString());		
	}

	
}

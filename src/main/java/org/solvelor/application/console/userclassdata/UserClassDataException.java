/*
 * Exception type for user class data, built empty, from a message, or from another exception's
 * toString text.
 */
package org.solvelor.application.console.userclassdata;

import org.solvelor.application.framework.base.BaseException;

public class UserClassDataException extends BaseException{
	
	public UserClassDataException(){
		super();
	}
	public UserClassDataException(String str){
		super(str);
	}
	
	public UserClassDataException(Exception e){
		super(e.toString());
	}
}

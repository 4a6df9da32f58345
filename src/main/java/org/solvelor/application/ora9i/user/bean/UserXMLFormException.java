/*
 * Error for XML or list input that fails parsing or validation, and for failed DOM conversion. The
 * Exception constructor keeps only its toString() text.
 */
package org.solvelor.application.ora9i.user.bean;

/** 
 * 用户XML验证错误类
 *
 */

public class UserXMLFormException extends Exception {

	public UserXMLFormException() {
    	super();
    }

    public UserXMLFormException(String msg) {
        super(msg);
    }
	
    public UserXMLFormException(Exception e) {
        super(e.toString());
    }
}

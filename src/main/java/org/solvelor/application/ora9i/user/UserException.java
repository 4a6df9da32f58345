/*
 * Error raised by User. The Exception constructor keeps only the cause's toString() text, not the
 * cause object.
 */
package org.solvelor.application.ora9i.user;

import org.solvelor.application.framework.base.BaseException;

/*
 * 用户表错误
 *
 */
public class UserException extends BaseException{
	public UserException(){
		super();
	}
	public UserException(String str){
		super(str);
	}
	public UserException(Exception e){
		super(e.toString());
	}
}

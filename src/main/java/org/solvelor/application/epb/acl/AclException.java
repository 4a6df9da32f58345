/*
 * Exception for the acl package. The constructors that take an Exception pass only its toString
 * text on to BaseException as the message.
 */
package org.solvelor.application.epb.acl;

import org.solvelor.application.framework.base.BaseException;

public class AclException extends BaseException {
	public AclException(){
		super();
	}
	public AclException(String str){
		super(str);
	}
	public AclException(String str,String msgcd){
		super(str,msgcd);
	}
	public AclException(Exception e){
		super(e.toString());
	}
	public AclException(Exception e,String msgcd){
		super(e.toString(),msgcd);
	}
}

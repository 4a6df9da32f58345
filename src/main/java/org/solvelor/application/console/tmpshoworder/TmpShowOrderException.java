/*
 * Exception for TmpShowOrder failures; the Exception constructor keeps only the cause's toString
 * text, not the cause.
 */
package org.solvelor.application.console.tmpshoworder;

import org.solvelor.application.framework.base.BaseException;

public class TmpShowOrderException extends BaseException {
	public TmpShowOrderException()
	{
		super();
	}
	public TmpShowOrderException(String str){
		super(str);
	}
	public TmpShowOrderException(Exception e){
		super(e.toString());
	}

}

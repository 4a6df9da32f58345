/*
 * Exception for file attachment operations that passes a message and optional message code to
 * BaseException; constructors taking an Exception keep only its toString() text.
 */
package org.solvelor.application.epb.fileattach;

import org.solvelor.application.framework.base.BaseException;

public class FileAttachException extends BaseException{

	public FileAttachException(){
		super();
	}
	public FileAttachException(String message){
		super(message);
	}
	public FileAttachException(String message ,String msgcd){
		super(message, msgcd);
	}
	public FileAttachException(Exception e){
		super(e.toString());
	}
	public FileAttachException(Exception e , String msgcd){
		super(e.toString(), msgcd);
	}
}

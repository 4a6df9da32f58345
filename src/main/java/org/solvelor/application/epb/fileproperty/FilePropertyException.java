package org.solvelor.application.epb.fileproperty;

import org.solvelor.application.framework.base.BaseException;

/**
 * 附件属性 FilePropertyException 类
 */

public class FilePropertyException extends BaseException {

	// {{ Constructors.
	/**
	 * create FilePropertyException
	 */
	public FilePropertyException() { 
		super();
	}

	/**
 	* create Exception with message
 	* @param msg String "the error message"
 	*/
	public FilePropertyException(String msg) { 
		super(msg);
	}

	/**
 	* create Exception with message
 	* @param msg String "the error message"
 	* @param msgcd String "the error message code"
 	*/
	public FilePropertyException(String msg,String msgcd) { 
		super(msg,msgcd);
	}

	/**
	 * create Exception with another exception
	 * @param e Exception "caught exception"
  	 */
	public FilePropertyException(Exception e) { 
		// Only e.toString() reaches the superclass, not e itself. A null e throws
		// NullPointerException here.
		super(e.toString());
	}

	/**
	 * create Exception with another exception
	 * @param e Exception "caught exception"
	 * @param msgcd String "the error message code"
  	 */
	public FilePropertyException(Exception e,String msgcd) { 
		// Same as above, plus a message code such as "0002" or "0004" from BaseFileProperty.
		super(e.toString(),msgcd);
	}
	// }} Post Code : Constructors
}

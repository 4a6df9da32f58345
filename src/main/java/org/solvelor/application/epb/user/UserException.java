package org.solvelor.application.epb.user;

import org.solvelor.application.framework.base.BaseException;

public class UserException extends BaseException {

	/**
	 * Constructor for UserException.
	 */
	public UserException() {
		super();
	}

	/**
	 * Constructor for UserException.
	 * 
	 * @param str
	 */
	public UserException(String str) {
		super(str);
	}
	
	/**
	 * Constructor for UserException.
	 * 
	 * @param str,msgcd
	 */
	public UserException(String str,String msgcd) {
		super(str,msgcd);
	}

	/**
	 * Constructor for UserException.
	 * 
	 * @param e
	 */
	public UserException(Exception e) {
		super(e.toString());
	}

	/**
	 * Constructor for UserException.
	 * 
	 * @param e,msgcd
	 */
	public UserException(Exception e,String msgcd) {
		super(e.toString(),msgcd);
	}
}

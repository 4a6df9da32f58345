package org.solvelor.application.epb.infostruct;

import org.solvelor.application.framework.base.BaseException;

public class InfoStructException extends BaseException {

	public InfoStructException() {
	}

	/**
	 * @param str
	 */
	public InfoStructException(String str) {
		super(str);
	}

	/**
	 * @param str
	 * @param msgcd
	 */
	public InfoStructException(String str, String msgcd) {
		super(str, msgcd);
	}
	
	/**
	 * @param e
	 */
	public InfoStructException(Exception e) {
		super(e.toString());
	}
	
	/**
	 * @param e
	 * @param msgcd
	 */
	public InfoStructException(Exception e,String msgcd) {		
		super(e.toString(), msgcd);
	}
	
	
	

}

package org.solvelor.application.epb.datarole;

import org.solvelor.application.framework.base.BaseException;

public class DataRoleException extends BaseException {
	/**
	 * Constructor for DataRoleException.
	 */
	public DataRoleException() {
		super();
	}

	/**
	 * Constructor for DataRoleException.
	 * @param s
	 */
	public DataRoleException( String s ) {
		super( s );
	}

	/**
	 * Constructor for DataRoleException.
	 * @param s
	 * @param msgcd
	 */
	public DataRoleException( String s, String msgcd ) {
		// msgcd is the code the caller picks, such as 0002 or 0004 in BaseDataRole.
		super( s, msgcd );
	}
	/**
	 * @param e
	 */
	public DataRoleException( Exception e ) {
		// Only the text of e is passed on; e itself is not kept here.
		super( e.toString() );
	}
	/**
	 * @param e
	 * @param msgcd
	 */
	public DataRoleException( Exception e, String msgcd ) {
		super( e.toString(), msgcd );
	}
}

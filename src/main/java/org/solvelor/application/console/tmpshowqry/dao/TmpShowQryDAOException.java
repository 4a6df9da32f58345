/*
 * Checked exception with an optional message, adding no state beyond Exception.
 */
package org.solvelor.application.console.tmpshowqry.dao;

public class TmpShowQryDAOException extends Exception {
	
	public TmpShowQryDAOException(){
		super();
	}
	
	public TmpShowQryDAOException(String msg){
		super(msg);
	}
}

/*
 * Signals data-access failures for temporary show-display records, optionally with a message
 * passed to the base DAO exception.
 */
package org.solvelor.application.epb.tmpshowdisplay.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class TmpShowDisplayDAOException extends BaseDAOException{
	
	public TmpShowDisplayDAOException(){
		super();
	}
	
	public TmpShowDisplayDAOException(String message){
		super(message);
	}
	
}

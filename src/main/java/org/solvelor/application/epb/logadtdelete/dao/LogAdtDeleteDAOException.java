/*
 * Signals failures in LogAdtDeleteDAO, which rethrows each caught SQLException as this type with a
 * message.
 */
package org.solvelor.application.epb.logadtdelete.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class LogAdtDeleteDAOException extends BaseDAOException {
	public LogAdtDeleteDAOException(){
		super();
	}
	
	public LogAdtDeleteDAOException(String msg){
		super(msg);
	}
}

/*
 * Signals a failed APP_LOG database call, carrying the diagnostic message LogAsoDAO builds.
 */
package org.solvelor.application.epb.logaso.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 类名称：LogAsoDAOException DAO异常类
 */
public class LogAsoDAOException extends BaseDAOException {
	
	public LogAsoDAOException() {
		super();
	}

	public LogAsoDAOException(String msg) {
		super(msg);
	}
    
    
}

/*
 * Exception for message data access failures, built empty or with a message text passed up to
 * BaseDAOException.
 */
package org.solvelor.application.epb.message.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 
 * 功能：  	定义MessageDAO异常
 * 
 */

public class MessageDAOException extends BaseDAOException{
	public MessageDAOException(){
		super();
	}
	public MessageDAOException(String msg){
		super(msg);
	}
}

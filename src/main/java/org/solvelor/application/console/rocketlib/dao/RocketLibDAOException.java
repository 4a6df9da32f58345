/*
 * Exception for the rocketlib data-access layer; both constructors only forward to
 * BaseDAOException's matching constructors.
 */
package org.solvelor.application.console.rocketlib.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class RocketLibDAOException extends BaseDAOException{
	public RocketLibDAOException(){
		super();
	}
	public RocketLibDAOException(String msg){
		super(msg);
	}
}

/*
 * Checked exception that carries an optional detail message and adds no fields or behaviour of its
 * own.
 */
package org.solvelor.application.console.userrole.dao;

public class UserroleDAOException extends Exception {

	public UserroleDAOException(){
		super();
	}

	public UserroleDAOException(String msg){
		super(msg);
	}

}

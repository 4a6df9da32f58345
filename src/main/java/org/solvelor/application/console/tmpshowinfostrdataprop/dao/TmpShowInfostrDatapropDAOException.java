/*
 * Checked exception for the data-access layer, built with or without a message.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop.dao;

public class TmpShowInfostrDatapropDAOException extends Exception {

	public TmpShowInfostrDatapropDAOException(){
		super();
	}
	
	public TmpShowInfostrDatapropDAOException(String msg){
		super(msg);
	}
}

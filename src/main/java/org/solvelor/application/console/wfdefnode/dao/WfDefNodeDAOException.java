/*
 * Checked exception, with an optional message, raised by this DAO package.
 */
package org.solvelor.application.console.wfdefnode.dao;

public class WfDefNodeDAOException extends Exception{
	
	public WfDefNodeDAOException(){
		super();
	}
	
	public WfDefNodeDAOException(String msg){
		super(msg);
	}
}

/*
 * Checked exception type, constructed either empty or with a message string.
 */
package org.solvelor.application.console.gridfilter.dao;

public class GridFilterDAOException extends Exception {
	
	public GridFilterDAOException(){
		super();
	}
	
	public GridFilterDAOException(String msg){
		super(msg);
	}

}

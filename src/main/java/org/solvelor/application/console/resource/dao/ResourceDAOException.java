/*
 * Checked exception with an optional message, which callers must catch or declare.
 */
package org.solvelor.application.console.resource.dao;

public class ResourceDAOException extends Exception{
	
    public ResourceDAOException(){
        super();
    }
    
    public ResourceDAOException(String msg){
        super(msg);
    }
}

/*
 * Checked exception for file data-access failures, with or without a message.
 */
package org.solvelor.application.console.file.dao;

public class FileDAOException extends Exception{
    public FileDAOException(){
        super();
    }

    public FileDAOException(String msg){
        super(msg);
    }
}

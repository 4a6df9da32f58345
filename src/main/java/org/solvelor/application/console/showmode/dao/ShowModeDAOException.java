/*
 * Checked exception, with or without a message, for failures in the show-mode data access code.
 */
package org.solvelor.application.console.showmode.dao;

/**
 * showmodeDAOException
 *
 */
public class ShowModeDAOException extends Exception {
    public ShowModeDAOException(){
        super();
    }

    public ShowModeDAOException(String msg){
        super(msg);
    }
}

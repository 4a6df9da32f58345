/*
 * Checked exception that can carry an optional message describing the failure.
 */
package org.solvelor.application.console.user.dao;


public class UserDAOException extends Exception {
    public UserDAOException(){
         super();
     }

    public UserDAOException(String msg){
        super(msg);
    }
}

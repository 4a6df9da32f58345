/*
 * Checked exception thrown by the DAO, with an optional diagnostic message.
 */
package org.solvelor.application.console.classdetailrole.dao;

public class ClassDetailRoleDAOException extends Exception{
    public ClassDetailRoleDAOException(){
    }

    public ClassDetailRoleDAOException(String msg){
        super(msg);
    }
}

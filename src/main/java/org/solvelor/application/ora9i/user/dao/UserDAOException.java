/*
 * Signals failures in user data access, passing an optional message straight to the
 * BaseDAOException constructors.
 */
package org.solvelor.application.ora9i.user.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class UserDAOException extends BaseDAOException {
    
    public UserDAOException(){
        super();
    }
    public UserDAOException(String msg){
        super(msg);
    }
    
}

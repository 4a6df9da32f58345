/*
 * Gives the operation class data DAO layer its own exception type, passing an optional message up
 * to BaseDAOException.
 */
package org.solvelor.application.epb.operclassdata.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class OperClassDataDAOException extends BaseDAOException {
    
    public OperClassDataDAOException() {
        super();
    }
    
    public OperClassDataDAOException(String msg){
        super(msg);
    } 
}

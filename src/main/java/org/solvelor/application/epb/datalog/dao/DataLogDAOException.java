/*
 * Exception raised by DataLogDAO, carrying in its message the failing SQL text and the driver's
 * error.
 */
package org.solvelor.application.epb.datalog.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class DataLogDAOException extends BaseDAOException{
    public DataLogDAOException(){
    }

    public DataLogDAOException(String s){
        super(s);
    }

}

/*
 * Error type for the operation-class data access code; both constructors pass their message, or
 * none, straight to BaseDAOException.
 */
package org.solvelor.application.epb.operclass.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class OperClassDAOException extends BaseDAOException {
    public OperClassDAOException() {
        super();
    }
    
    public OperClassDAOException(String msg) {
        super(msg);
    }
}

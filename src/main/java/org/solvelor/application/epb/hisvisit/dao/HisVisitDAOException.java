/*
 * Exception type the visit DAO throws, passing an optional message on to BaseDAOException.
 */
package org.solvelor.application.epb.hisvisit.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class HisVisitDAOException extends BaseDAOException {

    public HisVisitDAOException() {
        super();
    }

    public HisVisitDAOException(String msg) {
        super(msg);
    }
}

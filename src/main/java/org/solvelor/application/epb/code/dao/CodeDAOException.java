/*
 * Exception for the code data-access layer; both constructors pass straight to BaseDAOException.
 */
package org.solvelor.application.epb.code.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class CodeDAOException extends BaseDAOException {

    public CodeDAOException ()
    {
        super();
    }

    public CodeDAOException (String msg) {
       super(msg);
    }    
}

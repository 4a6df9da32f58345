/*
 * Error type for token data-access failures; both constructors pass straight through to
 * BaseDAOException.
 */
package org.solvelor.application.epb.ssotoken.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class SsoTokenDAOException extends BaseDAOException {
    public SsoTokenDAOException() {
        super();
    }

    public SsoTokenDAOException(String msg) {
        super(msg);
    }

}

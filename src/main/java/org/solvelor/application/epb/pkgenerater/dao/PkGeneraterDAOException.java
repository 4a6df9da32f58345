/*
 * Exception type for the APP_PKGENERATER data-access layer, built with or without a message and
 * passed to BaseDAOException.
 */
package org.solvelor.application.epb.pkgenerater.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class PkGeneraterDAOException extends BaseDAOException {

    public PkGeneraterDAOException() {
        super();
    }

    public PkGeneraterDAOException(String msg) {
        super(msg);
    }
}

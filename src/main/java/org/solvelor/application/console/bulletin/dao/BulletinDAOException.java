/*
 * Bulletin-specific DAO exception that passes either no message or the given message to
 * BaseDAOException.
 */
package org.solvelor.application.console.bulletin.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class BulletinDAOException
        extends BaseDAOException {

    public BulletinDAOException() {
        super();
    }

    public BulletinDAOException(String msg) {
        super(msg);
    }
}

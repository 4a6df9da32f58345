/*
 * Signals bulletin data-access failures, with or without a message, as a subtype of the
 * framework's base DAO exception.
 */
package org.solvelor.application.epb.bulletin.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class BulletinDAOException extends BaseDAOException{
    public BulletinDAOException() {
    }
    public BulletinDAOException(String msg) {
        super(msg);
    }
}

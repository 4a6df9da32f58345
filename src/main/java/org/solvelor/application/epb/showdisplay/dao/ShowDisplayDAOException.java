/*
 * A BaseDAOException subtype for the show-display DAO, built with or without a message that goes
 * unchanged to the parent constructor.
 */
package org.solvelor.application.epb.showdisplay.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>
 * Title: DAO操作异常类
 * </p>
 *
 */

public class ShowDisplayDAOException extends BaseDAOException {

    public ShowDisplayDAOException() {
        super();
    }

    public ShowDisplayDAOException(String msg) {
        super(msg);
    }

}

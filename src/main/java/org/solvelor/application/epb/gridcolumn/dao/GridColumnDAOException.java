/*
 * Exception type for the grid column data access layer; its two constructors pass either nothing
 * or a message to BaseDAOException.
 */
package org.solvelor.application.epb.gridcolumn.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class GridColumnDAOException extends BaseDAOException {

    public GridColumnDAOException() {
        super();
    }

    public GridColumnDAOException(String msg) {
        super(msg);
    }

}

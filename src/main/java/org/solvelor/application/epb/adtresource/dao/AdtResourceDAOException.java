/*
 * Carries the message AdtResourceDAO builds when a SQL call on adt_resource fails.
 */
package org.solvelor.application.epb.adtresource.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class AdtResourceDAOException extends BaseDAOException {
    public AdtResourceDAOException() {

    }

    public AdtResourceDAOException(String msg) {
        super(msg);
    }

}

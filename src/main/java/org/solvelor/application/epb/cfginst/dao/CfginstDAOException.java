/*
 * DAO-layer exception for cfginst data access, created with or without a message that is handed to
 * BaseDAOException.
 */
package org.solvelor.application.epb.cfginst.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class CfginstDAOException extends BaseDAOException {
    
    public CfginstDAOException() {
    }
    
    public CfginstDAOException(String msg) {
        super(msg);
    }
}

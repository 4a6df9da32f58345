/*
 * Signals data access failures for cfgres, passing an optional message to BaseDAOException.
 */
package org.solvelor.application.epb.cfgres.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class CfgresDAOException extends BaseDAOException {

    
    public CfgresDAOException(){
        super();
    }
    
    public CfgresDAOException(String msg) {
        super(msg);
    }

}

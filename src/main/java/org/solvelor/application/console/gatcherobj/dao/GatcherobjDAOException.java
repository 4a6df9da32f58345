/*
 * Carries the diagnostic message GatcherobjDAO builds when a SQL call on app_gatcherobj fails.
 */
package org.solvelor.application.console.gatcherobj.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class GatcherobjDAOException extends BaseDAOException{

	public GatcherobjDAOException(){
		super();
	}

    public GatcherobjDAOException(String msg){
	    super(msg);
    }
}

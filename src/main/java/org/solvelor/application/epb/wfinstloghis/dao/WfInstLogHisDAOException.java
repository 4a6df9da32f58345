/*
 * Signals failures in the history log data-access layer; both constructors pass straight through
 * to the base DAO exception.
 */
package org.solvelor.application.epb.wfinstloghis.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * @ClassName WfInstLogHisDAOException
 */
public class WfInstLogHisDAOException extends BaseDAOException
{
	public WfInstLogHisDAOException(){
    	super();
    }
	public WfInstLogHisDAOException(String msg){
    	super(msg);
    }
}

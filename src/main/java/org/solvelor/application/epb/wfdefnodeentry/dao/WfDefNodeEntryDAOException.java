/*
 * Exception subclass of BaseDAOException, built either empty or with a message passed to the
 * parent.
 */
package org.solvelor.application.epb.wfdefnodeentry.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfDefNodeEntryDAOException extends BaseDAOException{
	
	public WfDefNodeEntryDAOException(){
	}
	
	public WfDefNodeEntryDAOException(String msg)
	{
		super(msg);
	}
}

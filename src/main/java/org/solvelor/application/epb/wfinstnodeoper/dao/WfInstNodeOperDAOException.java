/*
 * Reports failures from the node-operator data-access code, either with no message or with a
 * message passed to BaseDAOException.
 */
package org.solvelor.application.epb.wfinstnodeoper.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfInstNodeOperDAOException extends BaseDAOException{

	public WfInstNodeOperDAOException(){
		super();
	}

	public WfInstNodeOperDAOException(String msg){
		super(msg);
	}
}

/*
 * Exception for ACL data-access failures, built with or without a message.
 */
package org.solvelor.application.console.acl.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class AclDAOException extends BaseDAOException{

	public AclDAOException(){
		super();
	}
		
	public AclDAOException(String msg){
		super(msg);
	}
}

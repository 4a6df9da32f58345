/*
 * Exception for this DAO; the message constructor passes the text built from the SQL and error to
 * BaseDAOException.
 */
package org.solvelor.application.epb.coderelationwfdefine.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class CodeRelationWfDefineDAOException extends BaseDAOException {
	public CodeRelationWfDefineDAOException(){

	}

	public CodeRelationWfDefineDAOException(String msg){
		super(msg);
	}
}

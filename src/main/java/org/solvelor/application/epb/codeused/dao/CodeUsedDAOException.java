/*
 * Exception for the codeused DAO layer, built either empty or with a message handed to
 * BaseDAOException.
 */
package org.solvelor.application.epb.codeused.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class CodeUsedDAOException extends BaseDAOException {

	/**
	 * 构造函数
	 */
	public CodeUsedDAOException() {
		super();
	}

	public CodeUsedDAOException(String msg) {
		super(msg);
	}
}

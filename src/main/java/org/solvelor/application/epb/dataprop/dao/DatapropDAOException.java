/*
 * Exception for the extended-property data access layer; both constructors pass straight to
 * BaseDAOException, with or without a message.
 */
package org.solvelor.application.epb.dataprop.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 基础数据扩展属性数据访问对象异常
 */
public class DatapropDAOException extends BaseDAOException {

	public DatapropDAOException() {
		super();
	}

	public DatapropDAOException(String msg) {
		super(msg);
	}

}

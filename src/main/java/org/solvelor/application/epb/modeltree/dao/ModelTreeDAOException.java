package org.solvelor.application.epb.modeltree.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 模型树 DAO 异常类
 */
public class ModelTreeDAOException extends BaseDAOException{
	
	/**
	 * Constructor for ModelTreeDAOException.
	 */
	public ModelTreeDAOException() {
		super();
	}

	/**
	 * Constructor for ModelTreeDAOException.
	 * @param msg
	 */
	public ModelTreeDAOException(String msg) {
		super(msg);
	}
}

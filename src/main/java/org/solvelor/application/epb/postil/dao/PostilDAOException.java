/*
 * Exception that PostilDAO throws when a statement fails, carrying the SQL and error text as its
 * message.
 */
package org.solvelor.application.epb.postil.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 审批意见数据操作异常类
 *
 */

public class PostilDAOException extends BaseDAOException {

	public PostilDAOException(){
		super();
	}

	public PostilDAOException(String msg){
		super(msg);
	}
}

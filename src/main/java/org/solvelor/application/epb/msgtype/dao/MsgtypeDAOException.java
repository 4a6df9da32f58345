/*
 * Exception type for message-type data-access errors, built with or without a message passed to
 * BaseDAOException.
 */
package org.solvelor.application.epb.msgtype.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 主数据操作异常类
 */
public class MsgtypeDAOException extends BaseDAOException {
	public MsgtypeDAOException() {
		super();
	}
	public MsgtypeDAOException(String msg) {
		super(msg);
	}
}

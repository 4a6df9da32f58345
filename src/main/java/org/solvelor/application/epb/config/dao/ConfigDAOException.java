/*
 * Exception for config data-access failures. It is built either with no message or with a message
 * passed up to BaseDAOException.
 */
package org.solvelor.application.epb.config.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>title: :DAO异常处理类</p>
 * <p>Description: 解析Config实现DAO时产生的异常</p>
 */
public class ConfigDAOException extends BaseDAOException {
	public ConfigDAOException() {
		super();
	}

	public ConfigDAOException(String msg) {
		super(msg);
	}
}

/*
 * Subclass of BaseDAOException that adds no state, offering just a no-argument and a message
 * constructor.
 */
package org.solvelor.application.epb.rolefilter.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * @功能 实体权限设置数据访问层异常类
 */
public class RoleFilterDAOException extends BaseDAOException {
	public RoleFilterDAOException() {
	}

	public RoleFilterDAOException(String msg) {
		// Passes the message unchanged to the base exception.
		super(msg);
	}
}

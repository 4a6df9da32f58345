/*
 * Declares an exception that extends BaseDAOException and can be built either with no arguments or
 * with a message passed to the base class.
 */
package org.solvelor.application.epb.wfdefnodedata.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * Title:	 	 工作流设计数据项定义管理表 Description: 这个类对BaseDAOException进行扩展
 *
 */

public class WfDefnodeDataDAOException extends BaseDAOException {

	public WfDefnodeDataDAOException() {
		super();
	}

	public WfDefnodeDataDAOException(String msg) {
		super(msg);
	}
}

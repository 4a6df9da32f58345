/*
 * Exception type for the data access layer of node operation class records, passing an optional
 * message to its base.
 */
package org.solvelor.application.epb.wfdefnodeoper.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>标题: dao</p>
 * <p>描述: 数据访问对象异常类</p>
 */
public class WfDefNodeOperDAOException extends BaseDAOException {
    public WfDefNodeOperDAOException () {
		super();
    }
	
	/**
	 * Carries a text message to the base exception.
	 */
	public WfDefNodeOperDAOException (String msg) {
	    super(msg);
	}
}

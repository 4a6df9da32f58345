/*
 * Exception type that adds nothing to BaseDAOException and only forwards its two constructors.
 */
package org.solvelor.application.epb.wfnodeloghis.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * Exception类<br>
 * 数据表: 历史工作流节点操作日志流水记录表<bR>
 * 视图表: 历史工作流节点操作日志流水视图表
 * @see org.solvelor.application.framework.base.dao.BaseDAOException
 */

public class WfNodeLogHisDAOException extends BaseDAOException{

	public WfNodeLogHisDAOException(){
		super();
	}
	
	/**
	 * Hands the message unchanged to the BaseDAOException constructor.
	 */
	public WfNodeLogHisDAOException(String msg){
		super(msg);
	}
	
}

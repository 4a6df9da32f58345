package org.solvelor.application.epb.bpel.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * BPEL 的DAO 级别的异常类
 */
public class BpelDAOException extends BaseDAOException
{
	/**
	 * <b>This is a constructor.</b><br><br>
	 * 构造函数
	 */
	public BpelDAOException()
	{}
	
	/**
	 * <b>This is a constructor.</b><br><br>
	 * 获取DAO 级别的异常错误信息
	 * @param msg 错误信息
	 */
	public BpelDAOException(String msg)
	{
		super(msg);
	}
}

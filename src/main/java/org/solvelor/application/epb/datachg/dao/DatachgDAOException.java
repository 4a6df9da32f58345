package org.solvelor.application.epb.datachg.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>Title: DatachgDAOException</p>
 * <p>Description: 异常预警指标变化情况表表所代表的数据操作对象异常类
 * </p>
 */
public class DatachgDAOException extends BaseDAOException {

	/*
	 * 无参构造子
	 * 
	 */
	public DatachgDAOException(){
		super();
	}

	/*
	 * 使用的构造子
	 * @param String msg 返回异常字符串Message
	 * 
	 */
	public DatachgDAOException(String msg){
		super(msg);
	}

}

package org.solvelor.application.epb.showmodedataprop.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>Title: ShowModeDataPropDAOException </p>
 * <p>Description: 提供DAO自定义异常</p>
 */
public class ShowModeDataPropDAOException extends BaseDAOException {


	/**
	 * 默认构造函数
	 */
	public ShowModeDataPropDAOException() {
		super();
	}

	/**
	 * 载入异常信息构造函数
	 * @param ShowModeDataPropMsg 异常信息
	 */
	public ShowModeDataPropDAOException(String ShowModeDataPropMsg){
		super(ShowModeDataPropMsg);
	}

}

/*
 * Exception type for the improvement data-access layer, passing either no message or a given
 * message up to BaseDAOException.
 */
package org.solvelor.application.epb.improvement.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class ImprovementDAOException extends BaseDAOException{

	// 抛出异常：无
	public ImprovementDAOException(){
		super();
	}

	// 抛出异常：无
	public ImprovementDAOException(String msg){
		super(msg);
	}
}

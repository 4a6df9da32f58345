/*
 * Resource-specific subtype of BaseDAOException whose two constructors only delegate to the
 * superclass, so callers can catch resource data-access failures separately.
 */
package org.solvelor.application.epb.resource.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p><b>数据库访问异常处理类 </b></p>
 * 
 * <p><b>类描述：</b>提供ADT_RESOURCE对象
 *                的数据异常处理功能
 */

public class ResourceDAOException extends BaseDAOException {
    public ResourceDAOException(){
		super();
	}
	public ResourceDAOException(String s){
		super(s);
	}
}

/*
 * Defines the exception type for failures in the grid table data access layer, optionally carrying
 * a message.
 */
package org.solvelor.application.epb.grid.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * Description:表单编码信息表DAO类Exception<br/>
 *  
 * <br/>
 * Design desc: 该类继承于BaseDAOException。具体描述请查看该父类。<br/>
 */
public class GridDAOException extends BaseDAOException {
	public GridDAOException(){
	    super();
	}
	public GridDAOException(String msg){
	    super(msg);
	}
}

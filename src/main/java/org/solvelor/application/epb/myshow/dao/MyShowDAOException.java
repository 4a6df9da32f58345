package org.solvelor.application.epb.myshow.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**  
 * <p> Title: MyShowDAOException.java </p> 
 * <p> Desp: 我的画面查询DAO异常 </p>  
 */
public class MyShowDAOException extends BaseDAOException {
	
	public MyShowDAOException() {

		super();
	}

	public MyShowDAOException(String msg){
		super(msg);
	}
}

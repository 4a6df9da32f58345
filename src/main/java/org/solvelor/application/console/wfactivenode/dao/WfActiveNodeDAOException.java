/*
 * Checked exception for the workflow active-node data-access code, created with or without a
 * message.
 */
package org.solvelor.application.console.wfactivenode.dao;

public class WfActiveNodeDAOException extends Exception 
{
   
    /*===============================[定义异常的构造函数]===================================*/
	public WfActiveNodeDAOException() {
		super();
	}
	
	public WfActiveNodeDAOException(String msg) {
		super(msg);
	}
}

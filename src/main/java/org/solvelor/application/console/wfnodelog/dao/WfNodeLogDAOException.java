package org.solvelor.application.console.wfnodelog.dao;

/**
 * <p>标题: 对表 WF_NODE_INSTLOG 操作的出错异常类</p>
 * <p>描述: 本类对表 WF_NODE_INSTLOG 的操作出错时，会抛出此异常</p>
 */

public class WfNodeLogDAOException extends Exception {

	public WfNodeLogDAOException(){
		super();
	}

	public WfNodeLogDAOException(String msg){
		super(msg);
	}
}

package org.solvelor.application.console.message.dao;

/**
 * <p>Description: 消息数据访问异常类 </p>
 */
public class MessageDAOException extends Exception {
	/**
	 * MessageDAO自定义的异常类，构造方法
	 */
	public MessageDAOException(){}
	/**
	 * 自定义的异常 类，构造方法
	 * @param msg 异常信息
	 */
	public MessageDAOException(String msg){
		super(msg);
	}
}

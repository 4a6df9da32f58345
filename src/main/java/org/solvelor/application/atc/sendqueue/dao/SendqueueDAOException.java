package org.solvelor.application.atc.sendqueue.dao;

/**
 * SendqueueDAOException : 服务类异常类
 *
 * If the error is raised during the operation of the database, this
 * exception will be thrown
 * 
 * 如在对数据库进行操作时出现错误，将会抛出此异常
 */

public class SendqueueDAOException extends Exception {

	public SendqueueDAOException() {
		super();
	}

	public SendqueueDAOException(String msg) {
		super(msg);
	}
}

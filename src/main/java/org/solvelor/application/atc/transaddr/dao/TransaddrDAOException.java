package org.solvelor.application.atc.transaddr.dao;

/**
 * Transaddr表操作的数据库异常
 */
public class TransaddrDAOException extends Exception {

	/**
	 * 构造函数
	 */
	public TransaddrDAOException() {

		super();
	}

	/**
	 * 构造函数
	 * 
	 * @param msg
	 *            异常信息
	 */
	public TransaddrDAOException(String msg) {

		super(msg);
	}
}

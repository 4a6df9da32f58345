/*
 * Checked exception for category DAO errors, with or without a message.
 */
package org.solvelor.application.console.category.dao;

/**
 *  类别DAO例外 
 *  
 *  继承了默认的例外
 */

public class CategoryDAOException extends Exception  {
	//默认构造器
	public CategoryDAOException () {

	}

	//带消息的构造器
	public CategoryDAOException (String msg) {
		// Hands the message to Exception, so getMessage returns it.
		super (msg);
	}

}

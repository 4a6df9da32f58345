/*
 * Checked exception the user-org DAO throws when a statement fails; the message constructor
 * carries the SQL text and driver error.
 */
package org.solvelor.application.console.userorg.dao;

/**********************************************************************
DAO 异常类
**********************************************************************/

public class UserorgDAOException extends Exception{
 	/** 默认构造函数 **/
    public UserorgDAOException(){
    	super();
    }
    public UserorgDAOException(String msg){
    	super(msg);
   	}
}

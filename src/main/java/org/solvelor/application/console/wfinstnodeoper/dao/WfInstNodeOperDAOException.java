/*
 * Checked exception for failed database work in this package, with an optional message.
 */
package org.solvelor.application.console.wfinstnodeoper.dao;

/**
 *  定义业务操作数据库异常类。
 */
public class WfInstNodeOperDAOException extends Exception {

    public WfInstNodeOperDAOException(){}

    public WfInstNodeOperDAOException(String msg){
        super(msg);
    }

}

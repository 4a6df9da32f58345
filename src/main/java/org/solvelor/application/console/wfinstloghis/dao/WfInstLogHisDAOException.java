/*
 * Checked exception that marks a failed WfInstLogHis data-access operation; its constructors take
 * no cause, only an optional message.
 */
package org.solvelor.application.console.wfinstloghis.dao;

/**
 * 该异常类用来标识WfInstLogHisDAO操作出现的异常
 */
public class WfInstLogHisDAOException extends Exception{
    /**
     * 构造WfInstLogHisDAOException对象
     */
    public WfInstLogHisDAOException(){
        // Leaves the detail message null.
        super();
    }
    
    /**
     * 使用自定义异常信息来构造WfInstLogHisDAOException对象
     */
    public WfInstLogHisDAOException(String msg){
        super(msg);
    }    
}

/*
 * Checked exception for the Auditpolic data access code, so callers must catch or declare it; it
 * can be made with or without a message.
 */
package org.solvelor.application.console.auditpolic.dao;

/**
 * 业务数据访问异常处理类
 */
public class AuditpolicDAOException extends Exception {

    public AuditpolicDAOException() { }
    
    /**
     * 初始化构造
     * 
     * @param msg 异常信息
     */ 
    public AuditpolicDAOException(String msg) {
        super(msg);
    }

}

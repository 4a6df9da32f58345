/*
 * Checked exception type whose optional detail message is passed on to Exception's constructor.
 */
package org.solvelor.application.console.sysacctsso.dao;

/**
 * 数据库操作异常类
 *
 */
public class SysacctssoDAOException extends Exception {
    public SysacctssoDAOException() {}
    
    public SysacctssoDAOException(String msg) {
        super(msg);
    }
}

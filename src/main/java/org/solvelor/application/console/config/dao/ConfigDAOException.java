/*
 * Checked exception that callers must declare or catch, optionally carrying a message.
 */
package org.solvelor.application.console.config.dao;

/**
 * @function 表结构<ConfigForm>操作的异常类
 */
public class ConfigDAOException extends Exception {

    public ConfigDAOException() {
        super();
    }

    public ConfigDAOException(String msg) {
        super(msg);
    }

}

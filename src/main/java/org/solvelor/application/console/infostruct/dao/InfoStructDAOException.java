/*
 * Checked exception, created either with no detail or with a message string passed to Exception.
 */
package org.solvelor.application.console.infostruct.dao;

public class InfoStructDAOException extends Exception {

    /**
     * 构造函数
     *
     */
    public InfoStructDAOException() {
        super();
    }

    /**
     * 构造函数
     * @param msg 异常描述
     */
    public InfoStructDAOException(String msg) {
        super(msg);
    }
}

/*
 * Checked exception for data-access failures, created either without a message or with a
 * caller-supplied one.
 */
package org.solvelor.application.console.showmodedataprop.dao;

/**
 * 与数据库操作相关的异常类。
 */
public class ShowModeDataPropDAOException extends Exception {

    public ShowModeDataPropDAOException() {
        super();
    }

    public ShowModeDataPropDAOException(String msg) {
        super(msg);
    }
}

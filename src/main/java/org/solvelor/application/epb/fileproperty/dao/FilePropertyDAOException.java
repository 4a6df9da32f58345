/*
 * Exception subtype of BaseDAOException that is created either with no details or with a message
 * passed to its base class.
 */
package org.solvelor.application.epb.fileproperty.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 基于 <a href="FilePropertyDAO.html">FilePropertyDAO</a>的一个异常类。
 */
public class FilePropertyDAOException extends BaseDAOException {
    /**
     * 构造方法
     */
    public FilePropertyDAOException() {
    }

    /**
     * 构造异常方法
     * @param msg 异常信息
     */
    public FilePropertyDAOException (String msg) {
        // The message is stored by BaseDAOException; the no-argument constructor leaves the
        // message to the base class default.
        super(msg);
    }
}

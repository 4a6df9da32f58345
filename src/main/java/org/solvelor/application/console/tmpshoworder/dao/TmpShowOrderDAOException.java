package org.solvelor.application.console.tmpshoworder.dao;

/**
 * <p>
 * TmpShowOrderDAOException类
 * </p>
 * 
 * <p>
 * 系统中TmpShowOrderDAOException类的异常管理
 * </p>
 * 
 */
public class TmpShowOrderDAOException extends Exception {
    /** 缺省构造函数 */
    public TmpShowOrderDAOException() {
        super();
    }

    /**
     * 重载构造函数
     * 
     * @param msg
     *            String
     */
    public TmpShowOrderDAOException(String msg) {
        super(msg);
    }
}

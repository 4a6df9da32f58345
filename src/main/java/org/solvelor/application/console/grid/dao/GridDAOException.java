package org.solvelor.application.console.grid.dao;

/**
 * 定义数据访问异常类，来处理数据库的异常
 *
 */
public class GridDAOException extends Exception {

    /**
     * 构造函数
     */
    public GridDAOException() {}

    /**
     * 构造函数
     * @param msg 异常描述信息
     */
    public GridDAOException(String msg) {
        super( msg );
    }
}

/*
 * Exception type for the entity scheme query data layer, which only supplies the two
 * BaseDAOException constructors.
 */
package org.solvelor.application.epb.showqry.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 类名: ShowQryDAOException.java
 * 目的：实现实体方案查询异常类，继承BaseDAOException类
 *
 */
public class ShowQryDAOException extends BaseDAOException {
    /**
     * 空构造方法
     */
    public ShowQryDAOException() {
    }

    /**
     * 构造方法
     *
     * @param msg 异常信息
     */
    public ShowQryDAOException(String msg) {
        // The message goes unchanged to the BaseDAOException constructor.
        super(msg);
    }
}

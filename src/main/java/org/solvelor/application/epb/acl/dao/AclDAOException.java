/*
 * Exception subtype of BaseDAOException that adds no fields; each constructor only delegates to
 * the matching superclass constructor.
 */
package org.solvelor.application.epb.acl.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>标题: 权限数据操作异常类</p>
 * <p>描述: 用于在数据的操作中发生异常时抛出该类型的异常</p>
 */

public class AclDAOException extends BaseDAOException
{
    /**
     * 无参构造方法
     */
    public AclDAOException() {
        super();
    }

    /**
     * 有参的构造方法
     * @param msg
     */
    public AclDAOException(String msg) {
        // The message is passed to the superclass unchanged.
        super(msg);
    }
}

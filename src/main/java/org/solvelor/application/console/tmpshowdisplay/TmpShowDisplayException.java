/*
 * Carries any DAO or connection failure from TmpShowDisplay to callers as message text through
 * BaseException.
 */
package org.solvelor.application.console.tmpshowdisplay;

import org.solvelor.application.framework.base.BaseException;

/**
 * 模板数据明细临时表
 *
 */

public class TmpShowDisplayException extends BaseException
{
    /**
     * 默认构造函数
     */
    public TmpShowDisplayException()
    {
    }

    /**
     * 带字符串参数的构造函数
     *
     * @param str String
     */
    public TmpShowDisplayException(String str)
    {
        super(str);
    }

    /**
     * 当捕获到Exception例外的时候使用此构造函数
     *
     * @param e Exception
     */
    public TmpShowDisplayException(Exception e)
    {
        // Only e.toString(), the class name and message, is kept; the exception object itself is
        // not passed on.
        super(e.toString());
    }
}

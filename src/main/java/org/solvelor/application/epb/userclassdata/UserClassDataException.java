/*
 * Business-layer exception for this module, with an optional message code alongside the text. The
 * constructors that take an Exception pass only e.toString() to BaseException, not the exception
 * object itself.
 */
package org.solvelor.application.epb.userclassdata;

import org.solvelor.application.framework.base.BaseException;

/**
 * 描述：UserClassDataException:Exception实体类
 * 详细描述：UserClassDataException:Exception实体类
 **/
public class UserClassDataException extends BaseException
{

    public UserClassDataException()
    {
        super();
    }

    public UserClassDataException(String str)
    {
        super(str);
    }

    public UserClassDataException(String str, String msgcd)
    {
        super(str, msgcd);
    }

    /**
     * 构造函数(使用异常)
     * @param e
     */
    public UserClassDataException(Exception e)
    {

        // A null argument throws NullPointerException here, before BaseException is reached.
        super(e.toString());
    }

    /**
     * 构造函数(使用异常)
     * @param e
     * @param msgcd
     */
    public UserClassDataException(Exception e, String msgcd)
    {
        super(e.toString(), msgcd);
    }
}

/*
 * Error type of the display-panel business layer. The Exception constructor keeps only
 * e.toString(), so the wrapped exception's class name and message become this exception's message.
 */
package org.solvelor.application.console.showdisplay;

import org.solvelor.application.framework.base.BaseException;

/**
 *
 * <p>标题: 显示面板数据业务模块异常</p>
 */

public class ShowDisplayException
    extends BaseException
{
    /**
     * 默认构造函数1
     */
    public ShowDisplayException()
    {
        super();
    }
    /**
     * 实例函数2
     */
    public ShowDisplayException(String str)
    {
        super(str);
    }
    /**
     * 实例函数3
     */
    public ShowDisplayException(Exception e)
    {
        super(e.toString());
    }
}

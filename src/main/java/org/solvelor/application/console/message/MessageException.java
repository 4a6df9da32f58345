/*
 * Exception that Message throws for DAO or connection failures; the Exception constructor keeps
 * only the cause's toString text.
 */
package org.solvelor.application.console.message;

import org.solvelor.application.framework.base.BaseException;

public class MessageException extends BaseException
{
    public MessageException()
    {
        super();
    }

    public MessageException(String str)
    {
        super(str);
    }

    public MessageException(Exception e)
    {
        super(e.toString());
    }
}

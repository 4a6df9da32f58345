/*
 * Trunk-layer exception built on BaseException. The constructors taking an Exception keep only its
 * toString text, not the exception itself, optionally with a message code.
 */
package org.solvelor.application.packagexxx.trunk;

import org.solvelor.application.framework.base.BaseException;

public class TrunkException extends BaseException
{
    public TrunkException()
    {
    }

    public TrunkException(String message)
    {
        super(message);
    }

    public TrunkException(String message, String msgcd)
    {
        super(message, msgcd);
    }

    public TrunkException(Exception e)
    {
        super(e.toString());
    }

    public TrunkException(Exception e, String msgcd)
    {
        super(e.toString(), msgcd);
    }
}

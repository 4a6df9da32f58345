/*
 * Carries a message and an optional message code up to BaseException for sequence operations. The
 * constructors that take an Exception keep only its toString text, not the exception object.
 */
package org.solvelor.application.console.sequence;

import org.solvelor.application.framework.base.BaseException;

public class SequenceException extends BaseException
{
    public SequenceException()
    {
        super();
    }

    public SequenceException(String str)
    {
        super(str);
    }
    public SequenceException(String str, String msgcd)
    {
        super(str, msgcd);
    }

    public SequenceException(
        Exception e)
    {
        super(e.toString());
    }
    public SequenceException(
        Exception e, String msgcd)
    {
        super(e.toString(), msgcd);
    }
}

/*
 * Exception for this package's business operations, passing a message and an optional message code
 * to BaseException. The constructors that wrap an exception keep only its toString() text, not the
 * exception itself as a cause.
 */
package org.solvelor.application.epb.coderelationwfdefine;

import org.solvelor.application.framework.base.BaseException;

public class CodeRelationWfDefineException extends BaseException
{
    public CodeRelationWfDefineException()
    {}

    public CodeRelationWfDefineException(String str)
    {
        super(str);
    }

    public CodeRelationWfDefineException(String str, String msgcd)
    {
        super(str, msgcd);
    }

    public CodeRelationWfDefineException(Exception e)
    {
        super(e.toString());
    }

    public CodeRelationWfDefineException(Exception e, String msgcd)
    {
        super(e.toString(), msgcd);
    }

}

/*
 * Failure type for ShowOrder. The Exception constructor keeps only the wrapped exception's
 * toString text as its message.
 */
package org.solvelor.application.console.showorder;

import org.solvelor.application.framework.base.BaseException;

/**
 *  处理异常
 * 
 *
**/
public class ShowOrderException extends BaseException
{
    public ShowOrderException()
    {
        super();
    }
    
    public ShowOrderException(String str)
    {
        super(str);
    }

	public ShowOrderException(Exception e)
	{
		super(e.toString());
	}

}

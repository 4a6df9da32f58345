/*
 * Wraps Msgtype failures in a BaseException. Each failure gets either a plain message or the
 * toString text of another exception.
 */
package org.solvelor.application.console.msgtype;

import org.solvelor.application.framework.base.BaseException;

/*****************************************************************************************************
 * Message Type异常类 
 ****************************************************************************************************/
public class MsgtypeException  extends BaseException
{
	
	//**********************************
	//*	构造器
	//**********************************
    public MsgtypeException() 
    {
    	 
    }


    /**
     *  构造器.
     *  
     *  @param str String
     */
    public MsgtypeException(String str) 
    {
        super(str);
    }

    /**
     *  构造器.
     *  
     *  @param e Exception
     */
    public MsgtypeException(Exception e)
    {
        // Keeps only the text of e, meaning its class name and message, not e as a cause.
        super(e.toString());
    }


}

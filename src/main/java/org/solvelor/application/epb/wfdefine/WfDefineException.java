/*
 * Workflow-definition exception that carries a message and an optional message code. The
 * Exception-based constructors keep only the wrapped exception's toString text as the message; the
 * exception object itself is not passed to the superclass.
 */
package org.solvelor.application.epb.wfdefine;

import org.solvelor.application.framework.base.BaseException;

/**
 * 自定义流程异常类 
 */
public class WfDefineException extends BaseException
{
	public WfDefineException()	{ super	(); }
	public WfDefineException( String str)
	{
		super( str );
	}
	/**
	 * 带有一个编码的异常
	 */
	public WfDefineException( String str, String msgcd)
	{
		super( str, msgcd );
	}
	/**
	 * 带有一个子异常的异常
	 * @param e
	 */
	public WfDefineException( Exception e )
	{
		super( e.toString() );
	}
	/**
	 * 带一个子异常和编码的异常
	 */
	public WfDefineException( Exception e, String msgcd)
	{
		// Used by BaseWfDefine to attach codes "0002" and "0004".
		super( e.toString(), msgcd );
	}
}

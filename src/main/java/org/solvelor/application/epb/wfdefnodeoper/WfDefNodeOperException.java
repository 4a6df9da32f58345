package org.solvelor.application.epb.wfdefnodeoper;

import org.solvelor.application.framework.base.BaseException;

/**
 *  WfDefNodeOper 的异常信息
 *  
 */
public class WfDefNodeOperException extends BaseException
{
	/**
	 *  构造器
	 *  
	 */
	public WfDefNodeOperException()
	{
		super();
	}

	/**
	 *  构造器
	 *  @param message 文本错误提示信息
	 */
	public WfDefNodeOperException( String message )
	{
		super( message );
	}

	/**
	 *  构造器
	 *  @param  message 文本错误提示信息
	 *  @param  msgcd 错误编码
	 */
	public WfDefNodeOperException( String message, String msgcd )
	{
		super( message, msgcd );
	}

	/**
	 *  构造器
	 *  @param e 原有异常
	 */
	public WfDefNodeOperException( Exception e )
	{
		super( e.toString() );
	}

	/**
	 *  构造器
	 *  @param e 原有异常
	 *  @param msgcd 错误编码
	 */
	public WfDefNodeOperException( Exception e, String msgcd )
	{
		super( e.toString(), msgcd );
	}
}

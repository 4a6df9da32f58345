/*
 * Exception for the Sysregsso layer. The Exception constructor passes on only e.toString() as the
 * message to BaseException.
 */
package org.solvelor.application.console.sysregsso;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>标题: 综合单点登录接口应用层的异常类</p>
 * 仅为综合单点登录接口应用层的Sysregsso服务<br>
 * 提供对异常的包装类,异常自定义类均需继承自BaseException
 */

public class SysregssoException extends BaseException
{
	public SysregssoException()
	{
		super();
	}
	public SysregssoException(String str)
	{
		super(str);
	}
	public SysregssoException(Exception e)
	{
		super(e.toString());
	}
}

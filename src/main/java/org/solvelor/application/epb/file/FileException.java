/*
 * Exception for the file business layer. Its constructors forward a message and an optional
 * message code to BaseException, and the Exception forms keep only e.toString().
 */
package org.solvelor.application.epb.file;

import org.solvelor.application.framework.base.BaseException;

/**
 * @desc 文件异常处理类
 */
public class FileException extends BaseException
{
	public FileException()
	{
		super();
	}
	public FileException(String str)
	{
		super(str);
	}

	public FileException(String str, String msgcd)
	{
		super(str,msgcd);
	}

	public FileException(Exception e)
	{
		super(e.toString());
	}

	public FileException(Exception e, String msgcd)
	{
		super(e.toString(),msgcd);
	}

}

/*
 * Single exception type for the configuration layer. Constructors taking an Exception keep only
 * its toString() text, optionally with a message code, and do not pass the exception object on as
 * a cause.
 */
package org.solvelor.application.epb.config;

import org.solvelor.application.framework.base.BaseException;

public class ConfigException
	extends BaseException
{
	public ConfigException()
	{
		super();
	}

	public ConfigException(String message)
	{
		super(message);
	}

	public ConfigException(String message, String msgcd)
	{
		super(message, msgcd);
	}
	
	public ConfigException(Exception e)
	{
		super(e.toString());
	}
	
	public ConfigException(Exception e, String msgcd)
	{
		super(e.toString(),msgcd);
	}
}

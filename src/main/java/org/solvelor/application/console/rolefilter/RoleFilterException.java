package org.solvelor.application.console.rolefilter;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>
 * Title: 角色数据访问权限RoleFilterException类.
 * </p>
 * <p>Description:角色数据访问权限RoleFilterException类.</p>
 * <p>{@link org.solvelor.application.framework.base.BaseException}</p>
 */

public class RoleFilterException extends BaseException
{
	/**
	 * Initialization
	 * */
	public RoleFilterException()
	{ 
		super(); 
	}
	
	/**
	 * @param str the Exception <code>String</code>
	 * */
	public RoleFilterException(String str)
	{ 
		super(str);
	}
	
	/**
	 * @param e Exception
	 * */
	
	public RoleFilterException( Exception e)
	{ 
		// Only e.toString() is kept, so the original exception and its stack trace are not
		// chained.
		super(e.toString()); 
	}
	
}

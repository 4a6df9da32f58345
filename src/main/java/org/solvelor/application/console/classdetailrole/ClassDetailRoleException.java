/*
 * Checked error for ClassDetailRole, created empty, from a message, or from another exception
 * whose toString text becomes the message.
 */
package org.solvelor.application.console.classdetailrole;

import org.solvelor.application.framework.base.BaseException;

/**
 * The ClassDetailRoleException class.
 */
public class
    ClassDetailRoleException
	extends BaseException
{
	public ClassDetailRoleException()
	{
	}

	public ClassDetailRoleException(String msg)
	{
		super(msg);
	}

	public ClassDetailRoleException(Exception e)
	{
		super(e.toString());
	}
}

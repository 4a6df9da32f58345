/*
 * Checked exception for this form's XML errors. The Exception-taking constructor keeps only that
 * exception's toString text as its message, not the exception itself.
 */
package org.solvelor.application.epb.navigationpermission.bean;

public class NavigationPermissionXMLFormException extends Exception
{

	public NavigationPermissionXMLFormException()
	{
		super();
	}

	public NavigationPermissionXMLFormException(String message)
	{
		super(message);
	}

	public NavigationPermissionXMLFormException(Exception e)
	{
		super(e.toString());
	}

}

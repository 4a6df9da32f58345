/*
 * Checked exception for navigation-role data access, with optional message text.
 */
package org.solvelor.application.console.navigationrole.dao;

public class NavigationRoleDAOException extends Exception
{
	public NavigationRoleDAOException() {
	}
	
	public NavigationRoleDAOException(String msg) {
	    super(msg);
	}
}

/*
 * A checked exception, so callers must declare or catch it; it carries an optional message and
 * adds no state of its own.
 */
package org.solvelor.application.console.navigationpermission.dao;

public class NavigationpermissionDAOException extends Exception
{
        public NavigationpermissionDAOException()
    {
        super();
    }
    public NavigationpermissionDAOException(String msg)
    {
        super(msg);
    }

}

/*
 * Checked exception for ActionRole failures. The Exception constructor keeps only the wrapped
 * exception's toString text, not the exception itself.
 */
package org.solvelor.application.console.actionrole;

import org.solvelor.application.framework.base.BaseException;

public class ActionRoleException extends BaseException{

    /**
     * empty constructor
     *
     */
    public ActionRoleException() {
        super();
    }

    /**
     * constructor
     *
     * @param str String
     */
    public ActionRoleException( String str ) {
        super( str );
    }

    public ActionRoleException( Exception e ) {
        super( e.toString() );
    }

}

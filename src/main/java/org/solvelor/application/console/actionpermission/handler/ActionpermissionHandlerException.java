/*
 * Checked exception, built from a message, that the handler throws for any failure while creating,
 * updating or removing a record.
 */
package org.solvelor.application.console.actionpermission.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * The HandlerException
 *
 */
public class ActionpermissionHandlerException extends RequestEventException{

    public ActionpermissionHandlerException() {
        super();
    }

    public ActionpermissionHandlerException( String msg ) {
        super( msg );
    }
}

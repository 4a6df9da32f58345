/*
 * Checked exception that WorkAgentHandler throws when a record operation fails, carrying only a
 * message.
 */
package org.solvelor.application.console.workagent.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WorkAgentHandlerException extends RequestEventException {

    public WorkAgentHandlerException() {
    }

    public WorkAgentHandlerException(String s) {
        super(s);
    }

}

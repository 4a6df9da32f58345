/*
 * Checked error that SendqueueHandler raises, carrying a text message through the framework's
 * request-event exception type.
 */
package org.solvelor.application.atc.sendqueue.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class SendqueueHandlerException extends RequestEventException {
    public SendqueueHandlerException() {
    }

    public SendqueueHandlerException(String msg) {
        super(msg);
    }
}

/*
 * This is the checked exception the log audit handlers throw; the two-argument form carries a
 * message code that LogAdtAppHandler reads through getMsgcd to fill its msgd parameter.
 */
package org.solvelor.application.epb.logadtapp.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title: LogAdtAppHandlerException.java </p>
 */
public class LogAdtAppHandlerException extends RequestEventException {

    public LogAdtAppHandlerException() {
    }

    public LogAdtAppHandlerException(String msg) {
        super(msg);
    }

    public LogAdtAppHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }

}

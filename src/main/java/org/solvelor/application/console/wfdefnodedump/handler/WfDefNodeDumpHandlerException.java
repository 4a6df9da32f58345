/*
 * Exception extending RequestEventException, built either with no detail or with a message passed
 * straight to the parent constructor.
 */
package org.solvelor.application.console.wfdefnodedump.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfDefNodeDumpHandlerException extends RequestEventException {
    public WfDefNodeDumpHandlerException() {
    }

    public WfDefNodeDumpHandlerException(String msg) {
        super(msg);
    }
}

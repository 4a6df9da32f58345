/*
 * Checked exception the WfDefNodeOper request handler throws when a record operation fails; it
 * adds nothing beyond RequestEventException.
 */
package org.solvelor.application.console.wfdefnodeoper.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfDefNodeOperHandlerException extends RequestEventException {
    public WfDefNodeOperHandlerException() {
        super();
    }

    /**
     * @param msg
     */
    public WfDefNodeOperHandlerException(String msg) {
        super(msg);
    }

}

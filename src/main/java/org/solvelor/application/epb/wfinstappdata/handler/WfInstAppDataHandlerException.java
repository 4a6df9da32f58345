/*
 * Request-level exception for the wfinstappdata handlers. The two-argument form carries a message
 * code, which WfInstAppDataHandler puts into the msgd URL parameter.
 */
package org.solvelor.application.epb.wfinstappdata.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfInstAppDataHandlerException extends RequestEventException {

    public WfInstAppDataHandlerException() {
    }

    public WfInstAppDataHandlerException(String msg) {
        super(msg);
    }

    public WfInstAppDataHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}

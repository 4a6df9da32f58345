/*
 * Signals a failed resource property request. The two-argument constructor passes a message code
 * to RequestEventException, which processRequest reads back through getMsgcd to build the error
 * redirect.
 */
package org.solvelor.application.epb.adtresourceprop.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class AdtResourcePropHandlerException
    extends RequestEventException {
    public AdtResourcePropHandlerException() {
    }

    public AdtResourcePropHandlerException(String msg) {
        super(msg);
    }
    public AdtResourcePropHandlerException(String msg ,String msgcd) {
        super(msg ,msgcd);
    }
}

/*
 * Checked exception thrown by WfDataVerifyHandler, carrying a text message built from the wrapped
 * failure's toString.
 */
package org.solvelor.application.console.wfdataverify.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 说明：请求处理Handler Exception
 *
 */
public class WfDataVerifyHandlerException extends RequestEventException {

    public WfDataVerifyHandlerException() {
        super();
    }

    public WfDataVerifyHandlerException(String msg) {
        super(msg);
    }
}

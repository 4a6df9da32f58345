/*
 * A handler-layer exception that optionally carries a message code alongside its text, which
 * NavigationPermissionHandler reads back through getMsgcd() to fill the msgd redirect parameter.
 */
package org.solvelor.application.epb.navigationpermission.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 包名称 org.solvelor.application.epb.navigationpermission.handler
 * <p/>
 * 项目名称 EPB
 */
public class NavigationPermissionHandlerException extends RequestEventException {
    
    public NavigationPermissionHandlerException() {}
    
    public NavigationPermissionHandlerException(String msg) {
        super(msg);
    }

    public NavigationPermissionHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}

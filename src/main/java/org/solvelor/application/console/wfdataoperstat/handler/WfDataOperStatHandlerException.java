/*
 * Checked exception that the workflow data handler throws when creating, updating or removing a
 * record fails; its message carries the cause's text.
 */
package org.solvelor.application.console.wfdataoperstat.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * request业务操作异常
 * 
 */

public class WfDataOperStatHandlerException extends RequestEventException {
    public WfDataOperStatHandlerException(){}
    
    public WfDataOperStatHandlerException(String  msg){
        super(msg);
    }
}

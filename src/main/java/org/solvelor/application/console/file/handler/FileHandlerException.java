/*
 * Declares a RequestEventException subtype that adds no state and only forwards its two
 * constructors to the parent.
 */
package org.solvelor.application.console.file.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class FileHandlerException  extends RequestEventException{

    public FileHandlerException() {
        super();
    }

    public FileHandlerException(String msg) {
        super(msg);
    }
}

package org.solvelor.application.epb.fileattach.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 *
 * <p>Title: FileAttachHandlerException</p>
 * <p>Description: 处理附件信息表的请求的类中出现异常时的处理</p>
 */
public class FileAttachHandlerException extends RequestEventException {

    public FileAttachHandlerException() {
    }

    /**
     * @param msg String
     */
    public FileAttachHandlerException(String msg) {
        super(msg);
    }

    /**
     * @param msg String
     * @param msgcd String
     */
    public FileAttachHandlerException(String msg, String msgcd) {
        // processRequest reads this code back through getMsgcd to fill the msgd query value.
        super(msg, msgcd);
    }

}

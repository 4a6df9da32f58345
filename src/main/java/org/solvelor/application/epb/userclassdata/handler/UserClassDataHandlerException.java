/*
 * Exception for user class data handling that adds no state of its own and hands constructor
 * arguments to RequestEventException.
 */
package org.solvelor.application.epb.userclassdata.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title: UserClassDataHandlerException</p>
 * <p>Description: 用于封装从服务器到客户事件处理期间的异常</p>
 */

public class UserClassDataHandlerException extends RequestEventException {
    public UserClassDataHandlerException() {
    }

    /**
    * 用于封装事件处理期间的异常
    * @param msg 错误信息
    */
    public UserClassDataHandlerException( String msg )
    {
        super( msg );
    }

    /**
     * Passes msg and msgcd unchanged, in that order, to the parent constructor.
     */
    public UserClassDataHandlerException( String msg,String msgcd )
    {
        super( msg,msgcd );
    }
}

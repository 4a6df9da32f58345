package org.solvelor.application.epb.wfinstnode;

import org.solvelor.application.framework.base.BaseException;

public class WfInstNodeException extends BaseException{
    /**
     * 构造函数
     */
    public WfInstNodeException() {
        super();
    }

    /**
     * 构造函数
     *
     * @param str String
     */
    public WfInstNodeException (String str) {
        super(str);
    }

    /**
     * 构造函数
     *
     * @param str String
     * @param msgcd String
     */
    public WfInstNodeException(String str, String msgcd) {
        super( str, msgcd);
    }

    /**
     * 构造函数
     *
     * @param e Exception
     */
    public WfInstNodeException(Exception e) {
        // Only the cause's toString text is kept. The cause object is not passed on, and there is
        // no message code.
        super(e.toString());
    }

    /**
     * 构造函数
     *
     * @param e Exception
     * @param msgcd String
     */
    public WfInstNodeException(Exception e, String msgcd) {
        // The message code is kept alongside the cause's text, as the base class methods expect.
        super(e.toString(), msgcd);
    }
}

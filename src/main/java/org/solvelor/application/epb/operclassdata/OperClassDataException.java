/*
 * Reports operation-class data failures as a BaseException with an optional message code, such as
 * the 0002 and 0004 its callers pass.
 */
package org.solvelor.application.epb.operclassdata;

import org.solvelor.application.framework.base.BaseException;

/**
 * 数据项目属性表：ADM_OPERCLASS_DATA
 */
public class OperClassDataException extends BaseException {
    public OperClassDataException() {
        super();
    }

    public OperClassDataException(String message) {
        super(message);
    }

    public OperClassDataException(String message, String msgcd) {
        super(message, msgcd);
    }

    public OperClassDataException(Exception e) {
        // Only the wrapped exception's toString() text reaches the superclass; no cause object is
        // passed.
        super(e.toString());
    }

    public OperClassDataException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }
}

package org.solvelor.application.epb.operaso;

import org.solvelor.application.framework.base.BaseException;

/**
 * Only the cause's toString text reaches the base class, not the cause itself; msgcd holds codes
 * such as "0002" or "0004".
 */
public class OperAsoException extends BaseException {

    /**
     * the method to instance the base class...
     */
    public OperAsoException() {
    }

    /**
     * the method to instance the base class...
     */
    public OperAsoException(String msg) {
        super(msg);
    }

    public OperAsoException(String msg, String msgcd) {
        super(msg, msgcd);
    }

    public OperAsoException(Exception e) {
        super(e.toString());
    }

    public OperAsoException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }
}

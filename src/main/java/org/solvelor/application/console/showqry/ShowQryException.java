/*
 * Reports ShowQry failures; it can be built empty, from a message, or from another exception,
 * whose toString text becomes the message.
 */
package org.solvelor.application.console.showqry;

import org.solvelor.application.framework.base.BaseException;

public class ShowQryException extends BaseException {
    public ShowQryException() {
    }

    public ShowQryException(String str) {
        super(str);
    }

    public ShowQryException(Exception e) {
        super(e.toString());
    }
}

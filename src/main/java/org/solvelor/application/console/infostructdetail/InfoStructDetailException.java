/*
 * Checked exception for InfoStructDetail failures, built with no message, a given message, or
 * another exception.
 */
package org.solvelor.application.console.infostructdetail;

import org.solvelor.application.framework.base.BaseException;

/**
 * InfoStructDetailException
 *
 */
public class InfoStructDetailException extends BaseException {

    /**
     * InfoStructDetailException
     */
    public InfoStructDetailException() {
        super();
    }

    /**
     * InfoStructDetailException
     *
     *
     * @param str String
     */
    public InfoStructDetailException(String str) {
        super(str);
    }

    /**
     * InfoStructDetailException
     *
     * @param e Exception
     */
    public InfoStructDetailException(Exception e) {
        // Passes only the cause's toString text to the base class, not the exception object
        // itself.
        super(e.toString());
    }
}

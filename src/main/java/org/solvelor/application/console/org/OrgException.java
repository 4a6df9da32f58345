/*
 * Error type for Org operations; the Exception constructor keeps only the cause's toString text as
 * message.
 */
package org.solvelor.application.console.org;

import org.solvelor.application.framework.base.BaseException;

public class OrgException extends BaseException {
    public OrgException() {
        super();
    }

    public OrgException(String str) {
        super(str);
    }

    public OrgException(Exception e) {
        super(e.toString());
    }
}

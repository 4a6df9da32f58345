/*
 * Checked exception for data property operations. Constructors that take an exception keep only
 * its toString text, optionally with a message code, and do not pass the exception itself on as a
 * cause.
 */
package org.solvelor.application.epb.dataprop;

import org.solvelor.application.framework.base.BaseException;

public class DatapropException extends BaseException {
    public DatapropException() {
        super();
    }
    public DatapropException(String str) {
        super(str);
    }
    public DatapropException(String str,String msgcd) {
        super(str,msgcd);
    }
    public DatapropException(Exception e) {
        super(e.toString());
    }
    public DatapropException(Exception e,String msgcd) {
        super(e.toString(),msgcd);
    }
}

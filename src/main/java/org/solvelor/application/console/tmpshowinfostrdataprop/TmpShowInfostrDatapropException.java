package org.solvelor.application.console.tmpshowinfostrdataprop;

import org.solvelor.application.framework.base.BaseException;

/**
 * if there have Exception,then the exception will be throwed by the 
 * method,the Exception will have a description for the Exception.
 * 
 */
public class TmpShowInfostrDatapropException extends BaseException {
    
    public TmpShowInfostrDatapropException() {
    }
    
    public TmpShowInfostrDatapropException(String str) {
        super(str);
    }
    
    /**
     * Only the wrapped exception's toString text is kept as the message; no cause is chained.
     */
    public TmpShowInfostrDatapropException(Exception e) {
        super(e.toString());
    }
    
}

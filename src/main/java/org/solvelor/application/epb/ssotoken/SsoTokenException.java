/*
 * Checked exception for SSO token operations that can carry a message code such as "0002" or
 * "0004".
 */
package org.solvelor.application.epb.ssotoken;

import org.solvelor.application.framework.base.BaseException;

public class SsoTokenException extends BaseException{

    public SsoTokenException(){
        super();
    }

    public SsoTokenException(String msg){
        super(msg);
    }

    public SsoTokenException(String msg, String msgcd){
        super(msg, msgcd);
    }

    /**
     * Constructors that take an Exception keep only its toString() text; the original exception is
     * not attached as a cause.
     */
    public SsoTokenException(java.lang.Exception e){
        super(e.toString());
    }

    public SsoTokenException(java.lang.Exception e, String msgcd){
        super(e.toString(),msgcd);
    }

}

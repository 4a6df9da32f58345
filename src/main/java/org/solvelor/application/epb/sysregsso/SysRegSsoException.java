/*
 * Exception for the SysRegSso layer. Its constructors pass a message, and optionally a message
 * code, to BaseException; the wrapping constructors keep only the cause's toString text, not the
 * cause object.
 */
package org.solvelor.application.epb.sysregsso;

import org.solvelor.application.framework.base.BaseException;

/**
 * 实体类SysRegSso自定义异常。
 * 
 */
public class SysRegSsoException extends BaseException {

    /**SysRegSsoException构造函数。*/
    public SysRegSsoException(){
        super();
    }

    /**SysRegSsoException构造函数。*/
    public SysRegSsoException(String message){
        super(message);
    }

    /**SysRegSsoException构造函数。*/
    public SysRegSsoException(String message, String msgcd){
        super(message, msgcd);
    }

    /**SysRegSsoException构造函数。*/
    public SysRegSsoException(Exception e){
        // A null argument throws NullPointerException here, since toString is called on it.
        super(e.toString());
    }

    /**SysRegSsoException构造函数。*/
    public SysRegSsoException(Exception e, String msgcd){
        super(e.toString(),msgcd);
    }
    
}

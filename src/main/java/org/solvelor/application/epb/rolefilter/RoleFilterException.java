/*
 * Exception raised by the role filter classes, with an optional message code; constructors given
 * an Exception pass only its toString() text to BaseException, not the exception itself.
 */
package org.solvelor.application.epb.rolefilter;

import org.solvelor.application.framework.base.BaseException;

/**
 * 此类用于 角色过滤器的自定义异常类
 */
public class RoleFilterException extends BaseException{
    public RoleFilterException(){}
    public RoleFilterException(String message){
        super(message);
    }
    public RoleFilterException(String message, String msgcd){
        super(message, msgcd);
    }
    public RoleFilterException(Exception exception){
        super(exception.toString());
    }
    public RoleFilterException(Exception exception, String msgcd){
        super(exception.toString(), msgcd);
    }
}

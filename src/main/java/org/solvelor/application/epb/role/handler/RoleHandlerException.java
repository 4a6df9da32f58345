package org.solvelor.application.epb.role.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 在对Role进行修改，删除等操作出现异常时处理方法。
 *
 */
public class RoleHandlerException extends RequestEventException {

/**
 * 用于Role Bean异常处理方法
 */
public RoleHandlerException() { super();}

/**
 * 用于Role Bean异常处理方法
 */
public RoleHandlerException(String msg) { super(msg); }
    
/**
 * 用于Role Bean异常处理方法
 */
    public RoleHandlerException(String msg,String msgcd) { super(msg,msgcd); }
    

}

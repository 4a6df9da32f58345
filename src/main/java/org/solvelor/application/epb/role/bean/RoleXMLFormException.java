/*
 * Checked exception signalling a role form whose XML is badly formed.
 */
package org.solvelor.application.epb.role.bean;

/**
 * <p>
 * Description: 表单XML格式错误异常类
 * </p>
 */
public class RoleXMLFormException extends Exception {
    public RoleXMLFormException() {
    }

    public RoleXMLFormException(String message) {
        super(message);
    }

    public RoleXMLFormException(Exception cause) {
        // Only the cause's toString text is kept as the message; no cause object is attached.
        super(cause.toString());
    }
}

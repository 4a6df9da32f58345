package org.solvelor.application.console.classuser.bean;

/**
 *<p>Title: ClassUserXMLFormException</p>
 *<p>Description: 验证ClassUserForm时出现的异常.</p>
 */
public class ClassUserXMLFormException extends Exception {
    
    /**
     * 无参构造函数
     */
    public ClassUserXMLFormException() {
    }

    /**
     * 构造函数
     * @param message String
     */
    public ClassUserXMLFormException(String message) {
        super(message);
    }

    /**
     * 构造函数
     * @param e Exception
     */
    public ClassUserXMLFormException(Exception e) {
        // Keeps only the toString text of the exception; the cause itself is not chained.
        super(e.toString());
    }
}

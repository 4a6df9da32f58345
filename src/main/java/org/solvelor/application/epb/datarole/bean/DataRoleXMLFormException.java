/*
 * Checked exception thrown by the form's constructors and conversions, wrapping parser, I/O and
 * schema failures.
 */
package org.solvelor.application.epb.datarole.bean;

/**
 * 构造XMLForm时出现的错误，构造器只抛出 DataRoleXMLFormException异常，
 * 其他异常的信息作为该异常的消息
 *
 */
public class DataRoleXMLFormException extends Exception{
    
    public DataRoleXMLFormException(){
        super();
    }
/**
 * 根据错误信息生成异常
 * @param str
 */
    public DataRoleXMLFormException(final String str){
        super(str);
    }
    
/**
 * 根据其他的异常生成新的异常
 * @param e
 */
    public DataRoleXMLFormException(final Exception e){
        // Only e.toString() is kept as the message; the original exception is not attached as the
        // cause.
        super(e.toString());
    }
    
}

/*
 * Checked exception raised by WfOperLogXMLForm whenever input validation, parsing or conversion
 * fails.
 */
package org.solvelor.application.console.wfoperlog.bean;

/**
 * 工作流实例操作记录表的XML表单对像处理时所抛出的异常
 **/
public class WfOperLogXMLFormException extends Exception{
    /**
     * 缺省构造器
     **/
    public WfOperLogXMLFormException(){}
    /**
     * String构造器
     **/
    public WfOperLogXMLFormException(String message)
    {
        super(message);
    }
    /**
     * Exception构造器
     **/    
    public WfOperLogXMLFormException(Exception e)
    {
        // Keeps only the wrapped exception's toString text, not the exception object itself.
        super(e.toString());
    }    
}

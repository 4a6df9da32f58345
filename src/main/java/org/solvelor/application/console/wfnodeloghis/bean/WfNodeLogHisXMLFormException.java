/*
 * Checked exception that carries only a message string, built empty, from given text, or from
 * another exception's toString().
 */
package org.solvelor.application.console.wfnodeloghis.bean;

/**
 * <p>流程活动节点历史异常处理类</p>
 */
public class WfNodeLogHisXMLFormException extends Exception{

    /**
     * 缺省的Constructor
     */
    public WfNodeLogHisXMLFormException() {
        super();
    }

    /**
     * 带message 参数的Constructor
     */
    public WfNodeLogHisXMLFormException(String message){
        super( message );
    }

    /**
     * 带Exception exception 参数的Constructor
     */
    public WfNodeLogHisXMLFormException(Exception e){
        // Keeps just the text of e; e is not set as the cause, and passing a null e throws
        // NullPointerException here.
        super(e.toString() );
    }
}

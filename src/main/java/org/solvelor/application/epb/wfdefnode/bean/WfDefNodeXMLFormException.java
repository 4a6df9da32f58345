/*
 * Checked exception for node-definition form errors, built empty, from a message, or from another
 * exception.
 */
package org.solvelor.application.epb.wfdefnode.bean;

/**
 * 定义WfDefNodeXMLFormException异常类
 * 
 *
 */
public class WfDefNodeXMLFormException extends Exception {

    /**
     * WfDefNodeXMLFormException构造函数
     * 
     *  
     */
    public WfDefNodeXMLFormException() {
    }

    /**
     * WfDefNodeXMLFormException构造函数
     * 
     * @param message
     *            字符串信息
     */
    public WfDefNodeXMLFormException(String message) {
        super(message);
    }

    /**
     * WfDefNodeXMLFormException构造函数
     * 
     * @param e
     *            异常信息
     */
    public WfDefNodeXMLFormException(Exception e) {
        // Keeps only e.toString() as the message; e is not attached as the cause, and a null e
        // throws NullPointerException.
        super(e.toString());
    }
}

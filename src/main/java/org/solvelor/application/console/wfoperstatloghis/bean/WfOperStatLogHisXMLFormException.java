/*
 * Checked exception for WfOperStatLogHisXMLForm failures; the wrapping constructor keeps only the
 * wrapped exception's toString text as its message and does not keep that exception as the cause.
 */
package org.solvelor.application.console.wfoperstatloghis.bean;

/**
 * 异常
 *
 */
public class WfOperStatLogHisXMLFormException extends Exception {

    public WfOperStatLogHisXMLFormException() {}

    /**
     * 构造函数
     *
     * @param message
     * 信息
     */
    public WfOperStatLogHisXMLFormException(String message) {
        super(message);
    }

    /**
     * 构造函数
     *
     * @param e
     * 异常
     */
    public WfOperStatLogHisXMLFormException(Exception e) {
        super(e.toString());
    }
}

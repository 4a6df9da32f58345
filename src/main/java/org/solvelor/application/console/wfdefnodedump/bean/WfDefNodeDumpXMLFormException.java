/*
 * Checked exception carrying a message for failures in reading, validating or converting the
 * record document; the Exception constructor keeps only e.toString(), not the cause.
 */
package org.solvelor.application.console.wfdefnodedump.bean;

/**
 *<p>
 *描述:WfDefNodeDumpXMLForm层相关异常定义。
 *</p>
 */
public class WfDefNodeDumpXMLFormException extends Exception{
    public WfDefNodeDumpXMLFormException() {
        super();
    }
    /**
     *@param str java.lang.String:异常信息
     */
    public WfDefNodeDumpXMLFormException(String str) {
        super(str);
    }
    /**
     *@param e java.lang.Exception:异常
     */
    public WfDefNodeDumpXMLFormException(Exception e) {
        super(e.toString());
    }
}

/*
 * Exception type for WF_DEFNODE_OPERCLASS code, built on BaseException and created empty, from a
 * message, or from another exception.
 */
package org.solvelor.application.console.wfdefnodeoper;

import org.solvelor.application.framework.base.BaseException;

/**
 * 表单名称:WF_DEFNODE_OPERCLASS
 */
public class WfDefNodeOperException extends BaseException {
    /**
     * 创建一个新的WfDefNodeOperException实例.
     */
    public WfDefNodeOperException() {
    }

    /**
     * 创建一个新的WfDefNodeOperException实例.
     * @param str string
     */
    public WfDefNodeOperException(String str) {
        super(str);
    }

    /**
     * 创建一个新的WfDefNodeOperException实例.
     * @param e exception
     */
    public WfDefNodeOperException(Exception e) {
        // Only e.toString() reaches the parent as message text; e itself is not passed on, and a
        // null e throws NullPointerException.
        super(e.toString());
    }
}

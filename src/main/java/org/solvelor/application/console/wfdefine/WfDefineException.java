/*
 * Checked exception for WfDefine; the Exception constructor keeps only the wrapped exception's
 * toString text as its message.
 */
package org.solvelor.application.console.wfdefine;

import org.solvelor.application.framework.base.BaseException;

/**
 * 说明：异常类（编写类方法时使用此类抛出异常）
 */

public class WfDefineException extends BaseException {

    public WfDefineException() {
        super();
    }
    public WfDefineException(String str) {
        super(str);
    }
    public WfDefineException(Exception e) {
        super(e.toString());
    }
}

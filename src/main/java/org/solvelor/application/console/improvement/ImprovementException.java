package org.solvelor.application.console.improvement;

import org.solvelor.application.framework.base.BaseException;

/**
 * 
 * 标题: Solvelor-Swing应用系统的ImprovementException业务异常类 说明: Swing 方式
 */
public class ImprovementException extends BaseException {
    /**
     * 构造函数.
     */
    public ImprovementException() {
    }

    /**
     * 构造函数.
     * 
     * @param msg String
     */
    public ImprovementException(String msg) {
        super(msg);
    }

    /**
     * 构造函数.
     * 
     * @param e Exception
     */
    public ImprovementException(Exception e) {
        // Keeps only e.toString(): the class name and message of e survive, but e itself is not
        // kept as a cause.
        super(e.toString());
    }
}

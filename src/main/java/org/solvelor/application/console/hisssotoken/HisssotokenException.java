/*
 * Single exception type for token operations; the Exception constructor keeps only the cause's
 * toString text, not the cause object or its stack trace.
 */
package org.solvelor.application.console.hisssotoken;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Description: 单点登录令牌异常
 * </p>
 */
@SuppressWarnings("serial")
public class HisssotokenException extends BaseException {
    public HisssotokenException() {
    }

    public HisssotokenException(String msg) {
        super(msg);
    }

    public HisssotokenException(Exception e) {
        super(e.toString());
    }
}

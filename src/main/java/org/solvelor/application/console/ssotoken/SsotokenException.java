/*
 * Error type for token operations. The Exception constructor keeps only the wrapped exception's
 * toString text.
 */
package org.solvelor.application.console.ssotoken;

import org.solvelor.application.framework.base.BaseException;

public class SsotokenException extends BaseException	{

	public SsotokenException() {
	}

	public SsotokenException(String str) {
		super(str);
	}

    public SsotokenException(Exception e) {
        super(e.toString());
    }
}

/*
 * Checked error for NounDesc. The Exception constructor passes only the cause's toString text to
 * BaseException.
 */
package org.solvelor.application.console.noundesc;

import org.solvelor.application.framework.base.BaseException;

/**
 * 该类描述: NounDesc异常处理类
 *
 */
public class NounDescException extends BaseException {

	public NounDescException() {
		super();
	}

	public NounDescException(String str) {
		super(str);
	}

	public NounDescException(Exception e) {
		super(e.toString());
	}

}

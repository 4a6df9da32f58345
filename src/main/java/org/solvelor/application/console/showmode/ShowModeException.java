/*
 * Converts DAO-layer failures into the business layer's exception; the Exception constructor
 * passes only the cause's toString text upward.
 */
package org.solvelor.application.console.showmode;

import org.solvelor.application.framework.base.BaseException;

/** 将DAO 层的异常 转换为Bo 的异常.
 * 
 */
public class ShowModeException extends BaseException {
	public ShowModeException() {
		super();
	}

	public ShowModeException(String str) {
		super(str);
	}

	public ShowModeException(Exception e) {
		super(e.toString());
	}
}

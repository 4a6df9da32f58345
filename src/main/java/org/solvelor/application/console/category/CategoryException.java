/*
 * Exception for the Category model; the Exception constructor passes only the cause's toString
 * text to its superclass.
 */
package org.solvelor.application.console.category;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p> 编码模型异常 </p>
 */
public class CategoryException extends BaseException {

	public CategoryException() {
		super();
	}
//创建异常
	public CategoryException(String str) {
		super(str);
	}
//创建异常
	public CategoryException(Exception e) {
		super(e.toString());
	}
}

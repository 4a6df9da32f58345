package org.solvelor.application.epb.visit;

import org.solvelor.application.framework.base.BaseException;

public class VisitException extends BaseException{
	public VisitException() {
		super();
	}

	/**
	 * <code>VisitException()</code>
	 * VisitException的构造函数
	 * @param str String：本Exception错误信息描述
	 */
	public VisitException(String str) {
		super(str);
	}
	
	/**
	 * <code>VisitException()</code>
	 * VisitException的构造函数
	 * @param str String：本Exception错误信息描述
	 * @param msgcd String：本Exception错误代码
	 */
	public VisitException(String str,String msgcd) {
		super(str,msgcd);
	}

	/**
	 * <code>VisitException()</code>
	 * VisitException的构造函数
	 * @param e Exception：被封装的Exception对象
	 */
	public VisitException(Exception e) {
		// Only e.toString() is kept; e is not attached as a cause. A null e throws
		// NullPointerException here.
		super(e.toString());
	}
	
	/**
	 * <code>VisitException()</code>
	 * VisitException的构造函数
	 * @param e Exception：被封装的Exception对象
	 * @param msgcd String：本Exception错误代码
	 */
	public VisitException(Exception e,String msgcd) {
		super(e.toString(),msgcd);
	}

}

package org.solvelor.application.epb.hisvisit.bean;

/**
 * <pre>
 * <b>描	述：</b>HisVisitXMLFormException自定义异常类
 * <b>功	能：</b>当程序出错时，抛出此异常
 * </pre>
 *
 */
public class HisVisitXMLFormException extends Exception {

	public HisVisitXMLFormException() {
		super();
	}

	/**
	 *
	 * @param message
	 */
	public HisVisitXMLFormException(String message) {
		super(message);
	}

	/**
	 *
	 * @param e
	 */
	public HisVisitXMLFormException(Exception e) {
		// Only the class name and message of the cause are kept, not the cause itself or its stack
		// trace.
		super(e.toString());
	}
}

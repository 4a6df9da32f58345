package org.solvelor.application.console.improvement.bean;

/**
 * 
 * 标题: Solvelor-Swing应用系统的ImprovementXMLFormException解析XML异常 说明: Swing 方式
 */
public class ImprovementXMLFormException extends Exception {
	/**
	 * 构造函数.
	 */
	public ImprovementXMLFormException() {
	}

	/**
	 * 构造函数.
	 * 
	 * @param msg
	 *            String
	 */
	public ImprovementXMLFormException(String msg) {
		super(msg);
	}

	/**
	 * 构造函数.
	 * 
	 * @param e
	 *            Exception
	 */
	public ImprovementXMLFormException(Exception e) {
		// Keeps only e.toString(), not e as a cause, so the original stack trace is not carried.
		super(e.toString());
	}
}

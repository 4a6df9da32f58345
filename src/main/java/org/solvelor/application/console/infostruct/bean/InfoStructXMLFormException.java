package org.solvelor.application.console.infostruct.bean;

/**
 * 记录信息结构处理时出现的异常的操作
 */
public class InfoStructXMLFormException extends Exception {

	/**
	 * Constructor for InfoStructXMLFormException.
	 */
	public InfoStructXMLFormException() {
		super();
	}

	/**
	 * Constructor for InfoStructXMLFormException.
	 * 
	 * @param str
	 */
	public InfoStructXMLFormException(String str) {
		super(str);
	}

	/**
	 * Constructor for InfoStructXMLFormException.
	 * 
	 * @param e
	 */
	public InfoStructXMLFormException(Exception e) {
		// Keeps only e.toString() as the message; the original exception is not attached as a
		// cause.
		super(e.toString());
	}
}

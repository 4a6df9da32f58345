package org.solvelor.application.epb.gridfilter.bean;

/**
 * <p>功能说明 ：XML 表单操作异常</p>
 *
 */
public class GridFilterXMLFormException extends Exception {
	/**
	 * 构造函数
	 */
	public GridFilterXMLFormException() {
		super();
	}

	/**
	 * 构造函数,接受一个字符串参数(“message”)
	 * @param str 字符串
	 */
	public GridFilterXMLFormException(String str) {
		super(str);
	}

	public GridFilterXMLFormException(Exception e) {
		// Only the cause's toString text is kept; the cause object and its stack trace are not
		// linked.
		super(e.toString());
	}
}

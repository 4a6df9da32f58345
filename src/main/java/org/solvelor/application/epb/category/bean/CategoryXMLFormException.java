package org.solvelor.application.epb.category.bean;

/**
 * CATEGORY表的XMLForm的Exception类
 * 
 */
public class CategoryXMLFormException extends Exception {
	public CategoryXMLFormException() {
		super();
	}

	/**
	 * 构造方法
	 * @param str 提示信息
	 */
	public CategoryXMLFormException(String str) {
		super(str);
	}
		
	/**
	 * 构造方法
	 * @param e 异常对象
	 */
	public CategoryXMLFormException(Exception e) {
		// Only the cause's toString text is kept as the message. The cause itself is not chained,
		// so its stack trace is not carried along.
		super(e.toString());
	}
}

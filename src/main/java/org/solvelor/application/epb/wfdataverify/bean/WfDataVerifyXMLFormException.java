package org.solvelor.application.epb.wfdataverify.bean;

/**
 * WF Data Verify Form XML文件异常.
 * 
 */
 public class WfDataVerifyXMLFormException extends Exception {
	
	
	
	/**
	 * 默认构造函数.
	 */
	public WfDataVerifyXMLFormException() {
		super();
	}

	/**
	 * 构造函数.
	 * @param s 异常描述字符串
	 */
	public WfDataVerifyXMLFormException(String s) {			
		super(s);
	}
	
    /**
	 * 构造函数.
	 * @param e 异常对象
	 */
	public WfDataVerifyXMLFormException(Exception e) {			
		// Only e.toString() becomes the message; e is not chained as the cause, and a null e
		// throws NullPointerException.
		super(e.toString());	
	}
	
	
	
}

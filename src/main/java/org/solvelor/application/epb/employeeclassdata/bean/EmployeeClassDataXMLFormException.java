package org.solvelor.application.epb.employeeclassdata.bean;

/**
 * 功能 : 操作分类明细XML化信息处理用Exception.
 *
 * See Also : java.lang.Exception
 */
public class EmployeeClassDataXMLFormException extends Exception {
	
	/**
	 * constructor(no arg)
	 */
	public EmployeeClassDataXMLFormException() {

	}

	/**
	 * @param message 
	 */
	public EmployeeClassDataXMLFormException(String message) {

		super(message);
	}
	
	/**
	 * @param e 
	 */
	public EmployeeClassDataXMLFormException(Exception e) {
		
		// Only e.toString() is kept, so the cause is not chained. A null e throws
		// NullPointerException.
		super(e.toString());
	}		
}

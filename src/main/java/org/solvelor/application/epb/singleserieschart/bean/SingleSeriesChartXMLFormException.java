/*
 * Checked exception for XML conversion and schema validation errors in this package.
 */
package org.solvelor.application.epb.singleserieschart.bean;

public class SingleSeriesChartXMLFormException extends Exception {
	/**
	 * 针对xml的校验异常类
	 */
	public SingleSeriesChartXMLFormException() {
		super();
	}

	/**
	 * 用户可以指定产生的异常的信息
	 */

	public SingleSeriesChartXMLFormException(String str) {
		super(str);
	}

	/**
	 * @param e
	 *            所有导致该异常的其他异常
	 */
	public SingleSeriesChartXMLFormException(Exception e) {
		// Only the text of e is kept as the message; no cause is chained, so getCause returns
		// null.
		super(e.toString());
	}
}

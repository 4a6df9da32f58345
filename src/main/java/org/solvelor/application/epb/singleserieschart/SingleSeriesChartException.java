/*
 * Error type for the chart business layer; constructors that take an Exception keep only its
 * toString() text, optionally with a message code such as "0002" or "0004".
 */
package org.solvelor.application.epb.singleserieschart;

import org.solvelor.application.framework.base.BaseException;

public class SingleSeriesChartException extends BaseException {

	public SingleSeriesChartException() {
		super();
	}

	public SingleSeriesChartException(String str) {
		super(str);
	}

	public SingleSeriesChartException(String str, String msgcd) {
		super(str, msgcd);
	}

	public SingleSeriesChartException(Exception e) {
		super(e.toString());
	}

	public SingleSeriesChartException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}

}

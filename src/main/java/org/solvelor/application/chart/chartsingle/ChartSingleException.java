/*
 * Exception for the single-chart business layer. The constructors that take an Exception pass on
 * only its toString text, not the exception object, and the msgcd variants add a message code such
 * as 0002 or 0004.
 */
package org.solvelor.application.chart.chartsingle;

import org.solvelor.application.framework.base.BaseException;

public class ChartSingleException extends BaseException
{
    public ChartSingleException() {
          super();
    }
    public ChartSingleException(String str) {
          super(str);
    }
    public ChartSingleException(String str, String msgcd) {
        super(str,msgcd);
    }
    public ChartSingleException(Exception e) {
          super(e.toString());
    }
    public ChartSingleException(Exception e, String msgcd) {
        super(e.toString(),msgcd);
    }

}

/*
 * Wraps a lower-level exception's text, optionally with a message code such as "0002" or "0004",
 * as a chart business error.
 */
package org.solvelor.application.chart.chartmulti;

import org.solvelor.application.framework.base.BaseException;

/**
 * 多系列统计图业务异常
 */
public class ChartMultiException extends BaseException
{
    public ChartMultiException(Exception e) {
          super(e.toString());
    }
    public ChartMultiException(Exception e, String msgcd) {
        super(e.toString(),msgcd);
    }

}

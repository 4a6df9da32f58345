/*
 * Signals a failed visit chart query. The constructors that take an Exception keep only the
 * cause's toString text as the message, with an optional message code.
 */
package org.solvelor.application.chart.visitchart;

import org.solvelor.application.framework.base.BaseException;

public class VisitChartException extends BaseException {
    public VisitChartException() {
    }

    public VisitChartException(String str) {
        super(str);
    }

    public VisitChartException(String str, String msgcd) {
        super(str, msgcd);
    }

    public VisitChartException(Exception e) {
        super(e.toString());
    }

    public VisitChartException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }
}

/*
 * Exception for visit chart handlers. The two-argument form carries a message code, which
 * VisitChartHandler reads through getMsgcd.
 */
package org.solvelor.application.chart.visitchart.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class VisitChartHandlerException extends RequestEventException {
	public VisitChartHandlerException(){
		super();
	}

	public VisitChartHandlerException(String msg){
		super(msg);
	}

        public VisitChartHandlerException(String msg,String msgcd){
		super(msg,msgcd);
	}

}

/*
 * Signals a failed visit chart database call; VisitChartDAO wraps each SQLException in it.
 */
package org.solvelor.application.chart.visitchart.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class VisitChartDAOException extends BaseDAOException {
	public VisitChartDAOException() {
	}
	public VisitChartDAOException(String msg) {
		super(msg);
	}
}

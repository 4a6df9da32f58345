/*
 * Exception that SingleSeriesChartDAO throws for SQL failures, with a message carrying the SQL and
 * the underlying error.
 */
package org.solvelor.application.epb.singleserieschart.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class SingleSeriesChartDAOException extends BaseDAOException {

	public SingleSeriesChartDAOException() {
		super();
	}

	public SingleSeriesChartDAOException(String msg) {
		super(msg);
	}

}

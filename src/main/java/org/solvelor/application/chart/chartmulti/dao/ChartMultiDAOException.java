package org.solvelor.application.chart.chartmulti.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class ChartMultiDAOException extends BaseDAOException
{
	public ChartMultiDAOException()
	{
		super();
	}
	public ChartMultiDAOException(String msg)
	{
		super(msg);
	}
}

/*
 * Business object for single-series chart data that forwards each operation to one
 * SingleSeriesChartDAO built from its form. Every public method goes through getDAO. DAO failures
 * become SingleSeriesChartException with message code "0004", and connection failures become the
 * same exception with code "0002", so callers see one exception type.
 */
package org.solvelor.application.epb.singleserieschart;

import java.util.ArrayList;

import org.solvelor.application.epb.singleserieschart.bean.SingleSeriesChartForm;
import org.solvelor.application.epb.singleserieschart.dao.SingleSeriesChartDAO;
import org.solvelor.application.epb.singleserieschart.dao.SingleSeriesChartDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseSingleSeriesChart extends AbstractBO {

	/**
	 * Handed to the DAO when the DAO is first built; the no-arg constructor supplies an empty
	 * form.
	 */
	protected SingleSeriesChartForm form = null;

	private SingleSeriesChartDAO dao = null;

	public BaseSingleSeriesChart() {
		form = new SingleSeriesChartForm();
	}

	public BaseSingleSeriesChart(SingleSeriesChartForm form) {
		this.form = form;
	}

	/**
	 * Builds the DAO on first use and caches it, so all later calls share it and the form it was
	 * built with. A connection failure while building is reported as code "0002" and leaves dao
	 * null, so the next call tries again.
	 */
	protected SingleSeriesChartDAO getDAO()
			throws SingleSeriesChartException {
		if (dao == null) {
			try {
				dao = new SingleSeriesChartDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new SingleSeriesChartException(ce, "0002");
			}
		}
		return dao;
	}

	public void create() throws SingleSeriesChartException {
		try {
			getDAO().create();
		} catch (SingleSeriesChartDAOException te) {
			throw new SingleSeriesChartException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new SingleSeriesChartException(ce, "0002");
		}
	}

	public void store() throws SingleSeriesChartException {
		try {
			getDAO().store();
		} catch (SingleSeriesChartDAOException te) {
			throw new SingleSeriesChartException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new SingleSeriesChartException(ce, "0002");
		}
	}

	public void remove() throws SingleSeriesChartException {
		try {
			getDAO().remove();
		} catch (SingleSeriesChartDAOException te) {
			throw new SingleSeriesChartException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new SingleSeriesChartException(ce, "0002");
		}
	}

	public ArrayList getSingleSeriesChartById(String id) throws SingleSeriesChartException {

		try {
			return getDAO().getSingleSeriesChartById(id);
		} catch (SingleSeriesChartDAOException te) {
			throw new SingleSeriesChartException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new SingleSeriesChartException(ce, "0002");
		}
	}

	public ArrayList getAllSingleSeriesChart() throws SingleSeriesChartException {
		try {
			return getDAO().getAllSingleSeriesChart();
		} catch (SingleSeriesChartDAOException te) {
			throw new SingleSeriesChartException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new SingleSeriesChartException(ce, "0002");
		}
	}

	/**
	 * Unlike getCount, goes through getCountByCond with an empty condition; both return the count
	 * as a String.
	 */
	public String getAllSingleSeriesChartCount() throws SingleSeriesChartException {
		String count = "";
		try {
			count = getDAO().getCountByCond("");
			return count;
		} catch (SingleSeriesChartDAOException te) {
			throw new SingleSeriesChartException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new SingleSeriesChartException(ce, "0002");
		}
	}
	
	public String getCount() throws SingleSeriesChartException {
		String count = "";
		try {
			count = getDAO().getCount();
			return count;
		} catch (SingleSeriesChartDAOException te) {
			throw new SingleSeriesChartException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new SingleSeriesChartException(ce, "0002");
		}
	}
	

}

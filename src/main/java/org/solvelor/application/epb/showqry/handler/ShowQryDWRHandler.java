/*
 * Hands a ShowQryForm to a new ShowQry business object and runs create, store or remove on it,
 * turning any exception into a ShowQryHandlerException.
 */
package org.solvelor.application.epb.showqry.handler;

import org.solvelor.application.epb.showqry.ShowQry;
import org.solvelor.application.console.showqry.bean.ShowQryForm;

public class ShowQryDWRHandler {

	protected ShowQryForm form = null;

	private ShowQry bo = null;

	/**
	 * Every call builds a new ShowQry from the given form and stores it in bo, replacing the
	 * previous one.
	 */
	private ShowQry getBO(ShowQryForm form) {
		bo = new ShowQry(form);
		return bo;
	}

	/**
	 * Returns true on success and throws on any failure, so callers never see false.
	 */
	public boolean create(ShowQryForm form) throws ShowQryHandlerException {
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new ShowQryHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * As with create, a failure is rethrown carrying only the original exception's toString text.
	 */
	public boolean store(ShowQryForm form) throws ShowQryHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new ShowQryHandlerException(e.toString());
		}
		return flag;
	}

	public boolean remove(ShowQryForm form) throws ShowQryHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new ShowQryHandlerException(e.toString());
		}
		return flag;
	}

}

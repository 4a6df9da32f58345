/*
 * Turns create, store and remove requests into calls on a ShowOrder business object built from the
 * supplied ShowOrderForm. Each method returns true when the call finishes and rethrows any failure
 * as ShowOrderHandlerException.
 */
package org.solvelor.application.epb.showorder.handler;

import org.solvelor.application.epb.showorder.ShowOrder;
import org.solvelor.application.epb.showorder.bean.ShowOrderForm;

public class ShowOrderDWRHandler
{

	protected ShowOrderForm form = null;

	private ShowOrder bo = null;

	/**
	 * Replaces the bo field on every call, so each request works on a new ShowOrder over its own
	 * form.
	 */
	private ShowOrder getBO(ShowOrderForm form) {
		bo = new ShowOrder(form);
		return bo;
	}

	public boolean create(ShowOrderForm form) throws
			ShowOrderHandlerException {
		// The method never returns false: flag becomes true after the call, and any exception is
		// thrown instead, keeping only its toString() text.
		boolean flag = false; 
		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new ShowOrderHandlerException(e.toString());
		}
		return flag;
	}

	public boolean store(ShowOrderForm form) throws
			ShowOrderHandlerException {
		boolean flag = false; 
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new ShowOrderHandlerException(e.toString());
		}
		return flag;
	}


	public boolean remove(ShowOrderForm form)
			throws ShowOrderHandlerException {
		boolean flag = false; 
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new ShowOrderHandlerException(e.toString());
		}
		return flag;
	}
}

/*
 * Exposes create, store and remove for a WfInstanceForm: each builds a fresh WfInstance around the
 * given form, calls the matching operation on it, and returns true, or rethrows any exception as a
 * WfInstanceHandlerException holding only that exception's toString text.
 */
package org.solvelor.application.epb.wfinstance.handler;

import org.solvelor.application.epb.wfinstance.WfInstance;
import org.solvelor.application.epb.wfinstance.bean.WfInstanceForm;

public class WfInstanceDWRHandler {
	protected WfInstanceForm form = null;

	private WfInstance bo = null;

	private WfInstance getBO(WfInstanceForm form) {
		// Overwrites bo on every call, so the field holds only the object built for the latest
		// request.
		bo = new WfInstance(form);
		return bo;
	}

	public boolean create(WfInstanceForm form) throws WfInstanceHandlerException {
		boolean flag = false;

		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new WfInstanceHandlerException(e.toString());
		}

		return flag;
	}

	public boolean store(WfInstanceForm form) throws WfInstanceHandlerException {
		boolean flag = false;

		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new WfInstanceHandlerException(e.toString());
		}

		return flag;
	}

	public boolean remove(WfInstanceForm form) throws WfInstanceHandlerException {
		boolean flag = false;

		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new WfInstanceHandlerException(e.toString());
		}

		return flag;
	}
}

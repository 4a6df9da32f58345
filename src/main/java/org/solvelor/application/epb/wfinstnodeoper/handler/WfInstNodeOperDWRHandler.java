/*
 * Exposes create, store and remove for one WfInstNodeOper record. Each method builds a new
 * business object from the form passed in and calls the matching method on it. Any exception is
 * rethrown as WfInstNodeOperHandlerException, so each method either returns true or throws and
 * never returns false.
 */
package org.solvelor.application.epb.wfinstnodeoper.handler;

import org.solvelor.application.console.wfinstnodeoper.WfInstNodeOper;
import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;

public class WfInstNodeOperDWRHandler {

	protected WfInstNodeOperForm form = null;
	private WfInstNodeOper bo = null;

	/**
	 * The business object is built from the form passed to each call.
	 */
	private WfInstNodeOper getBO(WfInstNodeOperForm form) {
		// Each call replaces bo, so the field only ever holds the object built by the latest call.
		bo = new WfInstNodeOper(form);
		return bo;
	}

	public boolean create(WfInstNodeOperForm form)
			throws WfInstNodeOperHandlerException {
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;

		} catch (Exception e) {
			// Only the exception's text is kept and no message code is passed, unlike the wrappers
			// in WfInstNodeOperHandler.
			throw new WfInstNodeOperHandlerException(e.toString());
		}
		return flag;
	}

	public boolean store(WfInstNodeOperForm form)
			throws WfInstNodeOperHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;

		} catch (Exception e) {
			throw new WfInstNodeOperHandlerException(e.toString());
		}
		return flag;
	}

	public boolean remove(WfInstNodeOperForm form)
			throws WfInstNodeOperHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;

		} catch (Exception e) {
			throw new WfInstNodeOperHandlerException(e.toString());
		}
		return flag;
	}
}

/*
 * Exposes create, store and remove for a RocketLibForm. Each hands the form to a RocketLib and
 * turns any exception into a RocketLibHandlerException that carries only the exception's text.
 */
package org.solvelor.application.epb.rocketlib.handler;

import org.solvelor.application.epb.rocketlib.RocketLib;
import org.solvelor.application.epb.rocketlib.bean.RocketLibForm;

public class RocketLibDWRHandler {
	protected RocketLibForm form = null;
	private  RocketLib bo = null;

	public RocketLibDWRHandler() {
	}

	private RocketLib getBO(RocketLibForm form) {
		// The cached RocketLib is reused only while the same form instance is passed; a different
		// instance, even one with equal values, builds a new one.
		if (bo == null || this.form != form) {
			bo = new RocketLib(form);
			this.form = form;
		}
		return bo;
	}

	public boolean create(RocketLibForm form) throws RocketLibHandlerException {
		// The result is true on success; failure is reported only by the exception, so false is
		// never returned.
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new RocketLibHandlerException(e.toString());
		}
		return flag;
	}

	public boolean store(RocketLibForm form) throws RocketLibHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new RocketLibHandlerException(e.toString());
		}
		return flag;
	}

	public boolean remove(RocketLibForm form) throws RocketLibHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new RocketLibHandlerException(e.toString());
		}
		return flag;
	}
}

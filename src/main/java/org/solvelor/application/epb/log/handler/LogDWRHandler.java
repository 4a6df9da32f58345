/*
 * Adapts create, store and remove calls on a LogForm to a freshly built Log business object,
 * turning any exception into a LogHandlerException that carries only the exception's text.
 */
package org.solvelor.application.epb.log.handler;

import org.solvelor.application.epb.log.Log;
import org.solvelor.application.epb.log.bean.LogForm;

/**
 * LogDWRHandler.java
 * 
 */
public class LogDWRHandler {
	protected LogForm form = null;

	private Log bo = null;

	/**
	 * Returns the business object, created from the given form.
	 * @param form
	 * @return
	 */
	private Log getBO(LogForm form) {
		// Each call builds a new Log from the given form and keeps it in bo, replacing the
		// previous one.
		bo = new Log(form);

		return bo;
	}

	/**
	 * Create a record
	 * @param form
	 * @return boolean
	 * @throws LogHandlerException
	 * 
	 */
	public boolean create(LogForm form) throws LogHandlerException {
		// On success the method returns true; on failure it throws, so false is never returned.
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new LogHandlerException(e.toString());
		}
		return flag;
	}

	public boolean store(LogForm form) throws LogHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new LogHandlerException(e.toString());
		}
		return flag;
	}

	public boolean remove(LogForm form) throws LogHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new LogHandlerException(e.toString());
		}
		return flag;
	}
}

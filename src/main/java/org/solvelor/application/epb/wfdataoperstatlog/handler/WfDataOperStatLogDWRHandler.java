/*
 * Wraps create, store and remove of a WfDataOperStatLog business object, built from the form
 * passed in, for remote handler calls. Any exception from the business object is rethrown as a
 * WfDataOperStatLogHandlerException that carries only the original exception's toString text.
 */
package org.solvelor.application.epb.wfdataoperstatlog.handler;

import org.solvelor.application.console.wfdataoperstatlog.WfDataOperStatLog;
import org.solvelor.application.console.wfdataoperstatlog.bean.WfDataOperStatLogForm;

/**
 * <p>
 * Description: DWR操作记录处理类
 * </p>
 */
public class WfDataOperStatLogDWRHandler {

	protected WfDataOperStatLogForm form = null;

	private WfDataOperStatLog bo = null;

	/**
	 * Builds a new business object for every call and replaces the one kept in bo.
	 */
	private WfDataOperStatLog getBO(WfDataOperStatLogForm form) {
		bo = new WfDataOperStatLog(form);
		return bo;
	}

	/**
	 * The result is always true when the method returns, because every failure is rethrown rather
	 * than turned into false; store and remove follow the same pattern.
	 */
	public boolean create(WfDataOperStatLogForm form)
			throws WfDataOperStatLogHandlerException {
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new WfDataOperStatLogHandlerException(e.toString());
		}
		return flag;
	}

	public boolean store(WfDataOperStatLogForm form)
			throws WfDataOperStatLogHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new WfDataOperStatLogHandlerException(e.toString());
		}
		return flag;
	}

	public boolean remove(WfDataOperStatLogForm form)
			throws WfDataOperStatLogHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new WfDataOperStatLogHandlerException(e.toString());
		}
		return flag;
	}
}

/*
 * Exposes create, store and remove of postil records as three calls that each take a filled form,
 * build a fresh business object from it and return true once that object's operation finishes. Any
 * exception is rethrown as a WfPostilHandlerException carrying only its text.
 */
package org.solvelor.application.epb.wfpostil.handler;

import org.solvelor.application.console.wfpostil.WfPostil;
import org.solvelor.application.console.wfpostil.bean.WfPostilForm;

public class WfPostilDWRHandler {

	protected WfPostilForm form = null;
	private WfPostil bo = null;

	/**
	 * The business object is built from the form passed to each call.
	 */
	private WfPostil getBO(WfPostilForm form) {
		// A new object is built on every call, so the bo field only holds the one from the latest
		// call.
		bo = new WfPostil(form);
		return bo;
	}
	
	/**
	 * 建立批注表单数据
	 * @return
	 * @throws WfPostilHandlerException
	 */
	public boolean create(WfPostilForm form) throws WfPostilHandlerException {
		boolean flag = false;
		try {
			this.getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new WfPostilHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * 保存WfPostil记录
	 * @return
	 * @throws WfPostilHandlerException
	 */
	public boolean store(WfPostilForm form) throws WfPostilHandlerException {
		boolean flag = false;
		try {
			this.getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new WfPostilHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * 删除WfPostil记录
	 * 
	 * @return
	 * @throws WfPostilHandlerException
	 */
	public boolean remove(WfPostilForm form) throws WfPostilHandlerException {
		boolean flag = false;
		try {
			this.getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new WfPostilHandlerException(e.toString());
		}
		return flag;
	}

}

/*
 * Hands a caller's StateForm to a new State business object for create, store or remove. It
 * returns true on success and turns any exception into a StateHandlerException that carries only
 * the exception's text.
 */
package org.solvelor.application.epb.state.handler;

import org.solvelor.application.epb.state.State;
import org.solvelor.application.epb.state.bean.StateForm;

public class StateDWRHandler {

	protected StateForm form = null;
	
	private State bo = null;

	/**
	 * 获取业务对象（每次以传入的表单创建）
	 */
	private State getBO(StateForm form) {
		// A new State for each call, so each call's DAO is built from the form just passed; the bo
		// field only holds the latest one.
		bo = new State(form);
		return bo;
	}
	
	/**
	 * 创建状态记录
	 */	
	public boolean create(StateForm form) throws StateHandlerException {
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new StateHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * 保存状态记录
	 */	
	public boolean store(StateForm form) throws StateHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new StateHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * 删除状态记录
	 */	
	public boolean remove(StateForm form) throws StateHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new StateHandlerException(e.toString());
		}
		return flag;
	}
}

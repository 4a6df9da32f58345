/*
 * Turns remote calls into create, store and remove operations on a WorkAgent business object built
 * from the submitted WorkAgentForm. Each public method wraps its form through getBO and invokes
 * one operation. It reports success as true and converts any exception into a
 * WorkAgentHandlerException.
 */
package org.solvelor.application.epb.workagent.handler;

import org.solvelor.application.epb.workagent.WorkAgent;
import org.solvelor.application.epb.workagent.bean.WorkAgentForm;

/**
 * 工作代理人表WorkAgent DirectWebRemote处理动作的类
 */
public class WorkAgentDWRHandler {

	protected WorkAgentForm form = null;

	private WorkAgent bo = null;

	// 工作代理人表WorkAgent 的基本操作
	// ----------------------------------------------------------
	/**
	 * 取得工作代理人表WorkAgent 的BO。
	 * 
	 * @return WorkAgent 的BO。
	 */
	private WorkAgent getBO(WorkAgentForm form) {

		// A new WorkAgent is built on every call and kept in the shared bo field, so the field
		// refers to the object of the most recent call.
		bo = new WorkAgent(form);

		return bo;
	}

	// -------------------------------------------------------------------------
	/**
	 * 创建记录
	 * 
	 * @param form
	 * @return
	 */
	public boolean create(WorkAgentForm form) throws WorkAgentHandlerException {

		// The result is true whenever the method returns. Failures surface only as the thrown
		// exception, whose message is the caught exception's toString text.
		boolean flag = false;

		try {
			getBO(form).create();
			flag = true;

		} catch (Exception e) {
			throw new WorkAgentHandlerException(e.toString());
		}

		return flag;
	}

	// -------------------------------------------------------------------------

	/**
	 * 修改
	 * 
	 * @param form
	 * @return
	 */
	public boolean store(WorkAgentForm form) throws WorkAgentHandlerException {

		boolean flag = false;

		try {
			getBO(form).store();
			flag = true;

		} catch (Exception e) {
			throw new WorkAgentHandlerException(e.toString());
		}

		return flag;
	}

	// -------------------------------------------------------------------------
	/**
	 * 删除
	 * 
	 * @param form
	 * @return
	 */
	public boolean remove(WorkAgentForm form) throws WorkAgentHandlerException {

		boolean flag = false;

		try {
			getBO(form).remove();
			flag = true;

		} catch (Exception e) {
			throw new WorkAgentHandlerException(e.toString());
		}

		return flag;
	}
}

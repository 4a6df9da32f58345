/*
 * Offers create, store and remove entry points that each take a WfDefNodeEntryForm, build a fresh
 * WfDefNodeEntry around it through getBO and call the matching operation on it. Any exception from
 * the component is rewrapped as a WfDefNodeEntryHandlerException carrying only the original's
 * text, so a caller either gets true or catches that exception.
 */
package org.solvelor.application.epb.wfdefnodeentry.handler;

import org.solvelor.application.epb.wfdefnodeentry.WfDefNodeEntry;
import org.solvelor.application.console.wfdefnodeentry.bean.WfDefNodeEntryForm;

/**
 * [描述]: 流程定义节点数据准入表 DWR Handler类．
 */
public class WfDefNodeEntryDWRHandler {

	/**
	 * [属性变量]：
	 */
	protected WfDefNodeEntryForm form = null;

	/**
	 * [组件变量]：
	 */
	private WfDefNodeEntry bo = null;

	// ========================
	//        构造器
	// ========================
	public WfDefNodeEntryDWRHandler() {
	}

	// =============================
	//      Handler工作方法
	// =============================
	/**
	 * [方法作用]：返回WfDefNodeEntry组件(自动加载)
	 */
	private WfDefNodeEntry getBO(WfDefNodeEntryForm form) {
		// A new component is built on every call and replaces the one held in bo, so bo reflects
		// only the form of the most recent call.
		bo = new WfDefNodeEntry(form);
		return bo;
	}

	/**
	 * [方法作用]：接收 WfDefNodeEntryForm 数据形态,生成WfDefNodeEntry实例并创建实体记录的方法.
	 * 调用了WfDefNodeEntry组件实现相同的功能。
	 */
	public boolean create(WfDefNodeEntryForm form) throws WfDefNodeEntryHandlerException {
		boolean flag = false;
		try {
			getBO(form).create();
			// Reached only when the component call returned normally; any failure leaves through
			// the throw below, so these methods never return false.
			flag = true;
		} catch (Exception e) {
			// Wraps with toString alone, so no message code travels with it, unlike the
			// two-argument wrapping done in WfDefNodeEntryHandler.
			throw new WfDefNodeEntryHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * [方法作用]：接收 WfDefNodeEntryForm 数据形态,生成WfDefNodeEntry实例并更新实体记录的方法.
	 * 调用了WfDefNodeEntry组件实现相同的功能。
	 */
	public boolean store(WfDefNodeEntryForm form) throws WfDefNodeEntryHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new WfDefNodeEntryHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * [方法作用]：接收 WfDefNodeEntryForm 数据形态,生成WfDefNodeEntry实例并删除实体记录的方法.
	 * 调用了WfDefNodeEntry组件实现相同的功能。
	 */
	public boolean remove(WfDefNodeEntryForm form) throws WfDefNodeEntryHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new WfDefNodeEntryHandlerException(e.toString());
		}
		return flag;
	}
	
}

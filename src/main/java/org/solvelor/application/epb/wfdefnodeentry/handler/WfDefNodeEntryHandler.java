/*
 * Serves a form post for a workflow node entry. processRequest reads action, forward, param,
 * dataid and wfnodeid from the request, dispatches create, update or remove to a helper that fills
 * a WfDefNodeEntryForm and calls the component, then builds the result page address. That address
 * lives in instance fields, so getNextPage must be called on the same instance after
 * processRequest; it prefixes the context path to nextPage. The forward target is kept only when
 * isContextRelative accepts it, otherwise it is blanked.
 */
package org.solvelor.application.epb.wfdefnodeentry.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfdefnodeentry.WfDefNodeEntry;
import org.solvelor.application.epb.wfdefnodeentry.WfDefNodeEntryException;
import org.solvelor.application.console.wfdefnodeentry.bean.WfDefNodeEntryForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * [描述]: 流程定义节点数据准入表 Handler类．
 */
public class WfDefNodeEntryHandler implements RequestHandler {

	/**
	 * Holds the address set by the latest processRequest; an action other than create, update or
	 * remove leaves it unchanged.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String dataid = "";
	private String wfnodeid = "";
	
	public WfDefNodeEntryHandler() {
	}

	// =============================
	//      Handler工作方法
	// =============================
	/**
	 * [方法作用]：根据action参数执行创建、更新或删除，并设置下一个页面地址
	 */
	public Object processRequest(HttpServletRequest request) throws WfDefNodeEntryHandlerException {

		//取出各参数值
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		/**
		* [系统变量]
		*/
		dataid = request.getParameter("dataid");
		wfnodeid = request.getParameter("wfnodeid");
		
		if (param == null) {
			param = "";
		}
		else {
			// Backticks stand for ampersands, so `p=1`q=2 becomes &p=1&q=2, which is appended
			// right after the msgd code.
			param = param.replace('`', '&');
		}
		// A null or rejected forward becomes empty, so the address then starts at ?msg and
		// resolves against the context path alone.
		if (forward == null || !isContextRelative(forward)) {
			forward = "";
		}
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}
		
		//
		//根据赋值的处理参数，进行具体细节行为逻辑
		//
		if (action.equals("create")) {
			try {
				createRecord(request);
				// Example: forward /wf/list.jsp, param &p=1, dataid D1 and wfnodeid N2 give
				// /wf/list.jsp?msg=0&msgd=0001&p=1&dataid=D1&wfnodeid=N2.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&dataid=" + dataid + "&wfnodeid=" + wfnodeid + "";
			}
			catch (WfDefNodeEntryHandlerException ree) {
				// The failure address carries the exception's message code and is set before
				// rethrowing, so a caller that catches the exception can still read it through
				// getNextPage.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&dataid=" + dataid + "&wfnodeid=" + wfnodeid + "";
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&dataid=" + dataid + "&wfnodeid=" + wfnodeid + "";
			}
			catch (WfDefNodeEntryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&dataid=" + dataid + "&wfnodeid=" + wfnodeid + "";
				throw ree;
			}			
		}
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// After a removal the address carries only the message codes and param, without
				// dataid or wfnodeid.
				nextPage = forward + "?msg=0&msgd=0001" + param;				
			}
			catch (WfDefNodeEntryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}

		// Returns null whenever it returns normally; the outcome is conveyed by nextPage or by the
		// thrown exception.
		return null;
	}
		
	/**
	 * [方法作用]：接收 Form 数据形态传参,生成WfDefNodeEntry实例并创建实体记录的方法.
	 * 调用了WfDefNodeEntry组件实现相同的功能。
	 */
	private void createRecord(HttpServletRequest request) throws WfDefNodeEntryHandlerException {
		try {
			WfDefNodeEntryForm form = new WfDefNodeEntryForm();
			form.setDataid(request.getParameter("dataid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			
			//调用Form后台实体组件
			WfDefNodeEntry wfdefnodeentry = new WfDefNodeEntry(form);
			wfdefnodeentry.create();
		}
		catch (WfDefNodeEntryException e) {
			// Keeps the component's message code so processRequest can place it in msgd;
			// exceptions of other types are not caught here and propagate unchanged.
			throw new WfDefNodeEntryHandlerException(e.toString(), e.getMsgcd());
		}
	}	

	/**
	 * [方法作用]：接收 Form 数据形态传参,生成WfDefNodeEntry实例并更新实体记录的方法.
	 * 调用了WfDefNodeEntry组件实现相同的功能。
	 */
	private void updateRecord(HttpServletRequest request) throws WfDefNodeEntryHandlerException {
		try {
			WfDefNodeEntryForm form = new WfDefNodeEntryForm();
			form.setDataid(request.getParameter("dataid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			
			//调用Form后台实体组件
			WfDefNodeEntry wfdefnodeentry = new WfDefNodeEntry(form);
			wfdefnodeentry.store();
		}
		catch (WfDefNodeEntryException e) {
			throw new WfDefNodeEntryHandlerException(e.toString(), e.getMsgcd());
		}
	}
	
	/**
	 * [方法作用]：接收 Form 数据形态传参,生成WfDefNodeEntry实例并删除实体记录的方法.
	 * 调用了WfDefNodeEntry组件实现相同的功能。
	 */
	private void removeRecord(HttpServletRequest request) throws WfDefNodeEntryHandlerException {
		try {
			WfDefNodeEntryForm form = new WfDefNodeEntryForm();
			form.setDataid(request.getParameter("dataid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			
			//调用Form后台实体组件
			WfDefNodeEntry wfdefnodeentry = new WfDefNodeEntry(form);
			wfdefnodeentry.remove();
		}
		catch (WfDefNodeEntryException e) {
			throw new WfDefNodeEntryHandlerException(e.toString(), e.getMsgcd());
		}
	}
	
	/**
	 * [方法作用]：判断页面地址是否为相对context的路径(不含协议和主机)
	 */
	private static boolean isContextRelative(String target) {
		// Any control character below 0x20, such as a tab or newline, rejects the target outright.
		for (int i = 0; i < target.length(); i++) {
			if (target.charAt(i) < 0x20) {
				return false;
			}
		}
		// Targets starting with // or a backslash form are rejected, since they can name another
		// host.
		if (target.startsWith("//") || target.startsWith("/\\") || target.startsWith("\\")) {
			return false;
		}
		int colon = target.indexOf(':');
		if (colon >= 0) {
			for (int i = 0; i < colon; i++) {
				char c = target.charAt(i);
				if (c == '/' || c == '?' || c == '#') {
					return true;
				}
			}
			return false;
		}
		// No control character, no rejected prefix and no colon, e.g. /wf/list.jsp, so the target
		// is treated as relative.
		return true;
	}

	/**
	 * [方法作用]：返回Handler后的下一个页面的相对context的地址全路径
	 */
	public String getNextPage() {
		
		// With context path /app and nextPage /wf/list.jsp?msg=0&msgd=0001 this returns
		// /app/wf/list.jsp?msg=0&msgd=0001.
		return (contextPath + nextPage);
	}
}

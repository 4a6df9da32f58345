/*
 * Handles one HTTP request for a state record: processRequest reads the action, forward, param and
 * id parameters into fields, sends "create", "update" or "remove" to a private method that fills a
 * StateForm from the request and calls State's create, store or remove, and then records a
 * redirect target in nextPage. The fields hold values for a single request, and getNextPage reads
 * them afterwards, so it must be called on the same instance after processRequest. On failure
 * nextPage is set before the exception is rethrown, so callers can still redirect.
 */
package org.solvelor.application.console.state.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.state.State;
import org.solvelor.application.console.state.StateException;
import org.solvelor.application.console.state.bean.StateForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class StateHandler implements RequestHandler {
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String appdataid = "";

	private String stattypeid = "";

	private String statid = "";

	public StateHandler() {
		super();
	}

	/**
	 * 过程请求分派
	 * 
	 * @param request
	 * @throw StateHandlerException
	 */
	public Object processRequest(HttpServletRequest request)
			throws StateHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		appdataid = request.getParameter("appdataid");
		stattypeid = request.getParameter("stattypeid");
		statid = request.getParameter("statid");

		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');
		// A forward that FormUtil.isLocalPath rejects is dropped, and nextPage then starts with
		// "?msg=".
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";
		// A missing action raises NullPointerException rather than StateHandlerException, and
		// nextPage keeps its previous value.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		// 创建新记录事件
		if (action.equals("create")) {
			try {
				// 调用创建新记录方法
				createRecord(request);
				// Worked example with forward "/list.jsp", param "&p=1" and ids A1, T1 and S1: the
				// result is "/list.jsp?msg=0&msgd=0001&p=1&appdataid=A1&stattypeid=T1&statid=S1".
				// An absent id is written as the text "null".
				nextPage = forward + "?msg=0&msgd=0001" + param
						+ "&appdataid=" + appdataid + "&stattypeid="
						+ stattypeid + "&statid=" + statid + "";
			} catch (StateHandlerException ree) {
				// On failure msg=1 and msgd carries the code taken from the wrapped
				// StateException; the exception is then rethrown.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "&appdataid=" + appdataid + "&stattypeid="
						+ stattypeid + "&statid=" + statid + "";
				throw ree;
			}
		}

		// 修改记录事件
		if (action.equals("update")) {
			try {
				// 调用修改记录方法
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param
						+ "&appdataid=" + appdataid + "&stattypeid="
						+ stattypeid + "&statid=" + statid + "";
			} catch (StateHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "&appdataid=" + appdataid + "&stattypeid="
						+ stattypeid + "&statid=" + statid + "";
				throw ree;
			}
		}

		// 删除记录事件
		if (action.equals("remove")) {
			try {
				// 调用删除记录方法
				removeRecord(request);
				// The remove target carries no id parameters, unlike the create and update
				// targets.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (StateHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
		// Always returns null; the outcome is passed on only through getNextPage and thrown
		// exceptions.
		return null;
	}

	/* -- 创建新纪录事件 -- */
	private void createRecord(HttpServletRequest request)
			throws StateHandlerException {
		try {
			// 创建state表单对象
			StateForm form = new StateForm();
			form.setAppdataid(request.getParameter("appdataid"));
			form.setStattypeid(request.getParameter("stattypeid"));
			form.setStatid(request.getParameter("statid"));
			form.setStatval(request.getParameter("statval"));
			form.setStatchgtime(request.getParameter("statchgtime"));
			form.setStattypename(request.getParameter("stattypename"));
			form.setStatkind(request.getParameter("statkind"));
			// 创建State对象
			State state = new State(form);
			// 创建新纪录
			state.create();
		} catch (StateException e) {
			// Keeps the StateException's message code, which processRequest puts into msgd.
			throw new StateHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/* -- 修改记录事件 -- */
	private void updateRecord(HttpServletRequest request)
			throws StateHandlerException {
		try {
			// 创建state表单对象
			StateForm form = new StateForm();
			form.setAppdataid(request.getParameter("appdataid"));
			form.setStattypeid(request.getParameter("stattypeid"));
			form.setStatid(request.getParameter("statid"));
			form.setStatval(request.getParameter("statval"));
			form.setStatchgtime(request.getParameter("statchgtime"));
			form.setStattypename(request.getParameter("stattypename"));
			form.setStatkind(request.getParameter("statkind"));
			// 创建State对象
			State state = new State(form);
			// 修改记录
			state.store();
		} catch (StateException e) {
			throw new StateHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/* -- 删除记录事件 -- */
	private void removeRecord(HttpServletRequest request)
			throws StateHandlerException {
		// Remove fills only the three id fields of the form, not statval or the other data fields.
		try {
			// 创建state表单对象
			StateForm form = new StateForm();
			form.setAppdataid(request.getParameter("appdataid"));
			form.setStattypeid(request.getParameter("stattypeid"));
			form.setStatid(request.getParameter("statid"));
			// 创建State对象
			State state = new State(form);
			// 删除记录
			state.remove();
		} catch (StateException e) {
			throw new StateHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 得到下一页
	 * 
	 * @return nextPage - 下一主页
	 */
	public String getNextPage() {
		// Before any processRequest call, both parts are "", so the result is "".
		return contextPath + nextPage;
	}
}

/*
 * Handles a state-record request: processRequest reads the action and navigation parameters into
 * fields, runs create, update or remove through a private method, and records the result URL in
 * nextPage. Each private method fills a StateForm from the request and calls the matching State
 * operation. A StateException is rewrapped as StateHandlerException with its message code kept.
 * getNextPage only reads what the last processRequest call on the same instance stored.
 */
package org.solvelor.application.epb.state.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.state.State;
import org.solvelor.application.epb.state.StateException;
import org.solvelor.application.epb.state.bean.StateForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class StateHandler implements RequestHandler {
	/**
	 * nextPage 转向页面包括参数信息
	 */
	private String nextPage = "";

	/**
	 * action 操作（创建、保存、删除）
	 */
	private String action = "";

	/**
	 * param 相关参数
	 */
	private String param = "";

	/**
	 * forward 转向页面相对地址
	 */
	private String forward = "";

	/**
	 * contextPath 应用环境设置所在路径
	 */
	private String contextPath = "";
	/**
	 * 应用数据id
	 */
	private String appdataid = "";

	/**
	 * 状态id
	 */
	private String statid = "";

	/**
	 * 状态类型id
	 */
	private String stattypeid = "";

	/**
	 * 请求事件处理过程
	 */
	public Object processRequest(HttpServletRequest request)
			throws StateHandlerException {
		// 获取请求参数
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		appdataid = request.getParameter("appdataid");
		statid = request.getParameter("statid");
		stattypeid = request.getParameter("stattypeid");

		// Backquotes in param become ampersands so it can be appended as extra query text:
		// "`a=1`b=2" becomes "&a=1&b=2".
		if (param == null) {
			param = "";
		} else {
			// 将参数中字符'`'转换为'&'
			param = param.replace('`', '&');
		}

		if (forward == null)
			forward = "";

		// A missing action ends the call with an unchecked NullPointerException rather than
		// StateHandlerException.
		if (action == null)
			throw new NullPointerException("No action parameter!");

		// 创建状态记录
		if (action.equals("create")) {
			try {
				this.createRecord(request);
				// For example forward "/list.jsp", param "&p=2" and ids A1, S1, T1 give
				// "/list.jsp?msg=0&msgd=0001&p=2&appdataid=A1&statid=S1&stattypeid=T1".
				this.nextPage = forward + "?msg=0&msgd=0001" + param + "&appdataid="+appdataid+"&statid="+statid+"&stattypeid="+stattypeid+"";
			} catch (StateHandlerException ree) {
				// The error URL, with msg=1 and the exception's code, is stored before rethrowing,
				// so a caller that catches the exception can still get it from getNextPage.
				this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd()
						+ param + "&appdataid="+appdataid+"&statid="+statid+"&stattypeid="+stattypeid+"";
				throw ree;
			}
		}

		// 修改（保存）状态记录
		if (action.equals("update")) {

			try {
				this.updateRecord(request);
				this.nextPage = forward + "?msg=0&msgd=0001" + param + "&appdataid="+appdataid+"&statid="+statid+"&stattypeid="+stattypeid+"";
			} catch (StateHandlerException ree) {
				this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd()
						+ param + "&appdataid="+appdataid+"&statid="+statid+"&stattypeid="+stattypeid+"";
				throw ree;
			}
		}

		// 删除状态记录
		if (action.equals("remove")) {

			try {
				this.removeRecord(request);
				// The remove URLs carry only the msg codes and param, not the three ids.
				this.nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (StateHandlerException ree) {
				this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd()
						+ param;
				throw ree;
			}
		}
		// The return value is always null. An action that matches no branch leaves nextPage as it
		// was, which is an empty string on a new instance.
		return null;
	}

	/**
	 * 创建状态记录
	 * 
	 * @param request
	 * @throws StateHandlerException
	 */
	private void createRecord(HttpServletRequest request)
			throws StateHandlerException {

		try {
			// All seven form fields come straight from request parameters, then create is called
			// on the State built from the form.
			StateForm form = new StateForm();
			// 应用数据id
			form.setAppdataid(request.getParameter("appdataid"));
			// 状态id
			form.setStatid(request.getParameter("statid"));
			// 状态类型id
			form.setStattypeid(request.getParameter("stattypeid"));
			// 状态变更时间
			form.setStatchgtime(request.getParameter("statchgtime"));
			// 状态分类
			form.setStatkind(request.getParameter("statkind"));
			// 状态类型名称
			form.setStattypename(request.getParameter("stattypename"));
			// 状态
			form.setStatval(request.getParameter("statval"));
			State bo = new State(form);
			bo.create();
		} catch (StateException e) {
			// The code from StateException is kept so processRequest can report it as msgd.
			throw new StateHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 更新（保存）状态记录
	 * 
	 * @param request
	 * @throws StateHandlerException
	 */
	private void updateRecord(HttpServletRequest request)
			throws StateHandlerException {

		try {
			StateForm form = new StateForm();
			// 应用数据id
			form.setAppdataid(request.getParameter("appdataid"));
			// 状态id
			form.setStatid(request.getParameter("statid"));
			// 状态类型id
			form.setStattypeid(request.getParameter("stattypeid"));
			// 状态变更时间
			form.setStatchgtime(request.getParameter("statchgtime"));
			// 状态分类
			form.setStatkind(request.getParameter("statkind"));
			// 状态类型名称
			form.setStattypename(request.getParameter("stattypename"));
			// 状态
			form.setStatval(request.getParameter("statval"));
			State bo = new State(form);
			bo.store();
		} catch (StateException e) {
			throw new StateHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 删除状态记录
	 * 
	 * @param request
	 * @throws StateHandlerException
	 */
	private void removeRecord(HttpServletRequest request)
			throws StateHandlerException {

		try {
			// Only the three ids are set before remove is called.
			StateForm form = new StateForm();
			// 应用数据id
			form.setAppdataid(request.getParameter("appdataid"));
			// 状态id
			form.setStatid(request.getParameter("statid"));
			// 状态类型id
			form.setStattypeid(request.getParameter("stattypeid"));
			State bo = new State(form);
			bo.remove();
		} catch (StateException e) {
			throw new StateHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 获取转向页面
	 */
	public String getNextPage() {
		// For example context path "/app" and nextPage "/list.jsp?msg=0" give
		// "/app/list.jsp?msg=0".
		return this.contextPath + this.nextPage;
	}
}

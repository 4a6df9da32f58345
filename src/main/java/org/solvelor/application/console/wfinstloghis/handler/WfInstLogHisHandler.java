/*
 * Handles console requests for workflow instance history log records. processRequest reads action,
 * forward, param and wfinstid from the request into instance fields. It then dispatches create,
 * update or remove to a private method, which fills a WfInstLogHisForm and calls WfInstLogHis, and
 * records the page to go to next. Call getNextPage after processRequest, because it prefixes the
 * context path to the nextPage that processRequest stored; the fields keep their values from one
 * request to the next on the same instance.
 */
package org.solvelor.application.console.wfinstloghis.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfinstloghis.WfInstLogHis;
import org.solvelor.application.console.wfinstloghis.bean.WfInstLogHisForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 智能工作流实例历史日志表(wf_inst_log_his)操作请求处理类，负责与控制台客户端交互
 * 
 * @see WfInstLogHisForm
 */

public class WfInstLogHisHandler implements RequestHandler {

	/**
	 * Left at its previous value (empty on a new instance) when action is none of create, update
	 * or remove.
	 */
	private String nextPage = ""; // 需要跳转到的页面
	private String action = ""; // 请求操作参数，有创建(create)、更新(update)、删除(remove)
	private String param = ""; // 请求时附加参数,此字段请求环境需要自行灵活处理.
	private String forward = ""; // 本次处理请求之后的跳转页面
	private String contextPath = ""; // 项目的上下文名
    private String wfinstid=""; 
	
	public WfInstLogHisHandler() {
	}

	public Object processRequest(HttpServletRequest request) throws WfInstLogHisHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
        wfinstid=request.getParameter("wfinstid");

		if (param == null) {
			param = "";
		} else {
			// Each backtick becomes an ampersand and param is appended right after msgd=0001, so
			// forward /list.jsp with param `page=2 gives /list.jsp?msg=0&msgd=0001&page=2.
			param = param.replace( '`', '&' );
		}

		// A forward rejected by isLocalPath is replaced by an empty string, so nextPage then
		// begins with ?msg= directly after the context path.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}

		if (action == null) {
			// Thrown only after param, forward, contextPath and wfinstid have already been
			// overwritten from this request.
			throw new NullPointerException("No action parameter!");
		}

		// 处理建立智能工作流实例历史日志表(wf_inst_log_his)操作请求
		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param; // 成功后的页面
			} catch (WfInstLogHisHandlerException ree) {
				// nextPage is set to the msg=1 page before rethrowing, so a caller that catches
				// the exception can still read getNextPage.
				nextPage = forward + "?msg=1&msgd=0002" + param; // 失败后的页面
				throw ree;
			}
		}

		// 处理更新智能工作流实例历史日志表(wf_inst_log_his)操作请求
		if (action.equals("update")) {
			try {
				updateRecord(request);
				// Update pages also carry wfinstid; if the request has none, string concatenation
				// appends the text null.
				nextPage = forward + "?msg=0&msgd=0001" + param+"&wfinstid="+wfinstid+""; // 修改成功后的页面
			} catch (WfInstLogHisHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&wfinstid="+wfinstid+""; // 失败后的页面
				throw ree;
			}
		}

		// 处理删除智能工作流实例历史日志表(wf_inst_log_his)操作请求
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param; // 删除成功后的页面
			} catch (WfInstLogHisHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&wfinstid="+wfinstid+""; // 删除失败后的页面
				throw ree;
			}
		}

		// Always returns null; the outcome is read through getNextPage or the thrown exception.
		return null;
	}

	/**
	 * Copies the six creation fields from request parameters and leaves wfinstid unset, unlike
	 * updateRecord. Any exception from the setters or from WfInstLogHis.create is rewrapped with
	 * only its toString text.
	 */
	private void createRecord(HttpServletRequest request) throws WfInstLogHisHandlerException {
		try {

			WfInstLogHisForm form = new WfInstLogHisForm();

			// 获取智能工作流程定义ID的值
			form.setWfid(request.getParameter("wfid"));

			// 获取发起人操作员ID的值
			form.setInitoperid(request.getParameter("initoperid"));

			// 获取工作流开始时间的值
			form.setBegintime(request.getParameter("begintime"));

			// 获取工作流结束时间的值
			form.setEndtime(request.getParameter("endtime"));

			// 获取已消耗时长的值
			form.setExpendcnt(request.getParameter("expendcnt"));

			// 获取工作流上下文描述的值
			form.setWfinstcontext(request.getParameter("wfinstcontext"));

			WfInstLogHis wfinstloghis = new WfInstLogHis(form);

			wfinstloghis.create();

		} catch (Exception e) {
			throw new WfInstLogHisHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request) throws WfInstLogHisHandlerException {
		try {

			WfInstLogHisForm form = new WfInstLogHisForm();

			// 获取智能工作流实例化ID的值
			form.setWfinstid(request.getParameter("wfinstid"));

			// 获取智能工作流程定义ID的值
			form.setWfid(request.getParameter("wfid"));

			// 获取发起人操作员ID的值
			form.setInitoperid(request.getParameter("initoperid"));

			// 获取工作流开始时间的值
			form.setBegintime(request.getParameter("begintime"));

			// 获取工作流结束时间的值
			form.setEndtime(request.getParameter("endtime"));

			// 获取已消耗时长的值
			form.setExpendcnt(request.getParameter("expendcnt"));

			// 获取工作流上下文描述的值
			form.setWfinstcontext(request.getParameter("wfinstcontext"));

			WfInstLogHis wfinstloghis = new WfInstLogHis(form);

			wfinstloghis.store();
		} catch (Exception e) {
			throw new WfInstLogHisHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Only wfinstid is copied into the form before WfInstLogHis.remove is called.
	 */
	private void removeRecord(HttpServletRequest request) throws WfInstLogHisHandlerException {
		try {

			WfInstLogHisForm form = new WfInstLogHisForm();

			// 获取智能工作流实例化ID的值
			form.setWfinstid(request.getParameter("wfinstid"));

			WfInstLogHis wfinstloghis = new WfInstLogHis(form);

			wfinstloghis.remove();
		} catch (Exception e) {
			throw new WfInstLogHisHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	public String getNextPage() {
		return contextPath + nextPage;
	}

	/**
	 * Normalises the path by dropping spaces, control characters and DEL and turning backslashes
	 * into slashes. It then returns false if the result starts with // or has a colon before the
	 * first slash, question mark or hash. Examples: " /x.jsp" becomes /x.jsp and gives true; two
	 * backslashes then host/a become //host/a and give false; http:x reaches the colon first and
	 * gives false; /a?t=1:2 stops at the slash and gives true.
	 */
	private static boolean isLocalPath(String path) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c > ' ' && c != 0x7f) {
				sb.append(c == '\\' ? '/' : c);
			}
		}
		String p = sb.toString();
		if (p.startsWith("//")) {
			return false;
		}
		for (int i = 0; i < p.length(); i++) {
			char c = p.charAt(i);
			if (c == ':') {
				return false;
			}
			if (c == '/' || c == '?' || c == '#') {
				break;
			}
		}
		return true;
	}
}

/*
 * Turns one HTTP request into a create, update or remove of a workflow-instance node record, and
 * works out the page to go to afterwards. processRequest reads the request parameters into
 * instance fields, cleans param and forward, then dispatches on action to a private helper that
 * fills a WfInstNodeForm and calls WfInstNode. The redirect path is kept in nextPage, and
 * getNextPage joins it to the context path, so it must be called after processRequest. Because the
 * fields hold the last request's values, concurrent calls on one instance would overwrite each
 * other's state.
 */
package org.solvelor.application.console.wfinstnode.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfinstnode.WfInstNode;
import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 请求处理类
 * 
 */
public class WfInstNodeHandler implements RequestHandler {
	// 执行处理后要跳转到的页面
	private String nextPage = "";

	// 标记变量
	private String action = "";
	/**
	 * Extra query text appended to every redirect; GET callers write '`' where they mean '&'.
	 */
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String wfnodeid = "";
	private String wfinstid = "";

	/**
	 * 处理请求
	 */
	public Object processRequest(HttpServletRequest request)
			throws WfInstNodeHandlerException {

		// 获取标记变量
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		this.contextPath = request.getContextPath();
		this.wfnodeid = request.getParameter("wfnodeid");
		this.wfinstid = request.getParameter("wfinstid");

		if (param == null) {
			param = "";
		} else {
			// 处理 GET 传过来的 参数问题
			param = param.replace('`', '&');
		}
		// A missing forward, or one that fails isLocalPath, is emptied, so the redirect falls back
		// to a bare query string on the context path; an empty forward is kept as is.
		if (forward == null
				|| (forward.length() > 0 && !isLocalPath(forward))) {
			forward = "";
		}

		// 检查是否存在处理界面
		if (action == null) {
			// Checked before any dispatch, so a request without action fails before anything is
			// written.
			throw new NullPointerException("No action parameter!");
		}

		/**
		 * 
		 * 创建记录 Handler
		 * 
		 */
		if (action.equals("create")) {
			try {

				createRecord(request);
				// Example: forward "/list.jsp" and param "&page=2" give
				// "/list.jsp?msg=0&msgd=0001&page=2".
				nextPage = forward + "?msg=0&msgd=0001" + param;

			} catch (WfInstNodeHandlerException ree) {
				// nextPage is set before rethrowing, so a caller that catches the exception can
				// still read getNextPage for the error page.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		/**
		 * 
		 * 修改记录 Handler
		 * 
		 */
		if (action.equals("update")) {
			try {

				updateRecord(request);
				// Update keeps the node and instance ids in the link so the target page can show
				// the same record again.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&wfnodeid="
						+ wfnodeid + "&wfinstid=" + wfinstid + "";

			} catch (WfInstNodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&wfnodeid="
						+ wfnodeid + "&wfinstid=" + wfinstid + "";
				throw ree;
			}
		}

		/**
		 * 
		 * 删除记录 Handler
		 * 
		 */
		if (action.equals("remove")) {
			try {

				removeRecord(request);
				// After a successful delete the link carries no ids, while the failure branch
				// below still adds them.
				nextPage = forward + "?msg=0&msgd=0001" + param;

			} catch (WfInstNodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&wfnodeid="
						+ wfnodeid + "&wfinstid=" + wfinstid + "";
				throw ree;
			}
		}

		// Come out
		return null;

	}

	/**
	 * 创建实体记录
	 */
	private void createRecord(HttpServletRequest request)
			throws WfInstNodeHandlerException {
		try {
			WfInstNodeForm form = new WfInstNodeForm();

			// wfnodeid and wfinstid are read from the request again here rather than taken from
			// the handler's fields.
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setJumpmark(request.getParameter("jumpmark"));
			form.setRoutermark(request.getParameter("routermark"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setWfinstid(request.getParameter("wfinstid"));

			WfInstNode wfinstnode = new WfInstNode(form);
			wfinstnode.create();
		} catch (Exception e) {
			// Any failure of the form or entity, checked or unchecked, is wrapped with its
			// toString text.
			throw new WfInstNodeHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 修改实体记录
	 */
	private void updateRecord(HttpServletRequest request)
			throws WfInstNodeHandlerException {
		try {
			WfInstNodeForm form = new WfInstNodeForm();

			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setJumpmark(request.getParameter("jumpmark"));
			form.setRoutermark(request.getParameter("routermark"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setWfinstid(request.getParameter("wfinstid"));

			WfInstNode wfinstnode = new WfInstNode(form);
			wfinstnode.store();
		} catch (Exception e) {
			throw new WfInstNodeHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 删除实体记录
	 */
	private void removeRecord(HttpServletRequest request)
			throws WfInstNodeHandlerException {
		try {
			WfInstNodeForm form = new WfInstNodeForm();

			// Only the two ids are filled in for a delete; the other form fields keep their
			// defaults.
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setWfinstid(request.getParameter("wfinstid"));

			WfInstNode wfinstnode = new WfInstNode(form);
			wfinstnode.remove();
		} catch (Exception e) {
			throw new WfInstNodeHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	public String getNextPage() {
		// Example: context "/app" and nextPage "/list.jsp?msg=0&msgd=0001" give
		// "/app/list.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;
	}

	/**
	 * 判断跳转地址是否为本应用内的路径
	 */
	private static boolean isLocalPath(String path) {
		// Accepts "/list.jsp" but rejects "list.jsp", "//host/x" and "/\host".
		return path.startsWith("/") && !path.startsWith("//")
				&& !path.startsWith("/\\");
	}

}

/*
 * Handles a create, update or remove request for a work agent record. processRequest reads the
 * request parameters into instance fields and checks the forward target. It then passes the
 * request's values to WorkAgent through a WorkAgentForm and builds the next page, with
 * msg=0&msgd=0001 on success or msg=1 and the failure's message code otherwise. On failure the
 * page is set before the exception is rethrown, so RequestHandlerServlet can still redirect there.
 * getNextPage adds the context path, so it must follow processRequest.
 */
package org.solvelor.application.epb.workagent.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.workagent.WorkAgent;
import org.solvelor.application.epb.workagent.WorkAgentException;
import org.solvelor.application.epb.workagent.bean.WorkAgentForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 工作代理人表WorkAgent 处理动作的类
 *
 * 设计类时，请把WorkAgentHandler与WorkAgentDWRHandler辅导同样，
 * 以方便系统的更新维护……
 *
 */
public class WorkAgentHandler implements RequestHandler {

	/**
	 * Per-request state that processRequest writes and getNextPage reads; nextPage stays "" when
	 * the action matches none of the three branches.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String agentid = "";

	/**
	 * 处理更新工作代理人表WorkAgent 的方法
	 */
	public Object processRequest(HttpServletRequest request) throws WorkAgentHandlerException {

		// 一些基本参数的取得
		action = request.getParameter("action");          // 要进行处理的动作
		forward = request.getParameter("forward");        // 要前向的Jsp页面
		param = request.getParameter("param");            // 附加参数
		contextPath = request.getContextPath();           // 项目的根目录文件夹名称
		agentid = request.getParameter("agentid");
		// A missing param becomes "" so it can be appended as is; otherwise each backtick turns
		// into '&', so one parameter can carry extra query pairs, e.g. "`page=2`rows=10" becomes
		// "&page=2&rows=10".
		if (param == null) {
		    param = "";
		} else {
		    param = param.replace('`','&');
		}
		// A missing forward, or one that isLocalPath rejects, becomes "", and the next page is
		// then just the context path followed by the query string.
		if (forward == null || !isLocalPath(forward)) {
		    forward = "";
		}
		// A request with no action fails here, before any record is touched.
		if (null == action) {
		    throw new NullPointerException("No action parameter!");
		}

		// - 5 创建记录
		if (action.equals("create")) {
			try {
				createRecord(request);
				// e.g. forward "/epb/list.jsp", param "" and agentid "7" give
				// "/epb/list.jsp?msg=0&msgd=0001&agentid=7".
				nextPage = forward + "?msg=0"
						+ "&msgd=0001"
						+ param
						+ "&agentid="
						+ agentid + "";
			} catch (WorkAgentHandlerException ree) {
				nextPage = forward + "?msg=1"
						+ "&msgd=" + ree.getMsgcd()
						+ param
						+ "&agentid="
						+ agentid + "";
				throw ree;
			}
		}

		// - 6 修改
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0"
						+ "&msgd=0001"
						+ param
						+ "&agentid="
						+ agentid + "";
			} catch (WorkAgentHandlerException ree) {
				nextPage = forward + "?msg=1"
						+ "&msgd=" + ree.getMsgcd()
						+ param
						+ "&agentid="
						+ agentid + "";
				throw ree;
			}
		}

		// - 7 删除
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// Unlike create and update, the page after a removal carries no agentid.
				nextPage = forward + "?msg=0"
						+ "&msgd=0001"
						+ param;
			} catch (WorkAgentHandlerException ree) {
				nextPage = forward + "?msg=1"
						+ "&msgd=" + ree.getMsgcd()
						+ param;
				throw ree;
			}
		}

		return null;
	}

	// - 5 创建一条记录
	private void createRecord(HttpServletRequest request) throws WorkAgentHandlerException {
		// Copies every field except agentid from the request. A WorkAgentException is rethrown as
		// WorkAgentHandlerException with the same message code, which processRequest puts into
		// msgd.
		try {
			WorkAgentForm form = new WorkAgentForm();

			form.setAgentoperid(request.getParameter("agentoperid"));

			form.setAgentseq(request.getParameter("agentseq"));

			form.setBegintime(request.getParameter("begintime"));

			form.setEnabled(request.getParameter("enabled"));

			form.setEndtime(request.getParameter("endtime"));

			form.setOperid(request.getParameter("operid"));

			WorkAgent workagent = new WorkAgent(form);
			workagent.create();

		} catch (WorkAgentException e) {
			throw new WorkAgentHandlerException(e.toString(), e.getMsgcd());
		}
	}

	// - 6 修改一条记录
	private void updateRecord(HttpServletRequest request) throws WorkAgentHandlerException {
		try {
			WorkAgentForm form = new WorkAgentForm();

			// Update and remove both pick the record by the agentid request parameter.
			form.setAgentid(request.getParameter("agentid"));

			form.setAgentoperid(request.getParameter("agentoperid"));

			form.setAgentseq(request.getParameter("agentseq"));

			form.setBegintime(request.getParameter("begintime"));

			form.setEnabled(request.getParameter("enabled"));

			form.setEndtime(request.getParameter("endtime"));

			form.setOperid(request.getParameter("operid"));

			WorkAgent workagent = new WorkAgent(form);
			workagent.store();

		} catch (WorkAgentException e) {
			throw new WorkAgentHandlerException(e.toString(), e.getMsgcd());
		}
	}

	// - 7 删除一条记录
	private void removeRecord(HttpServletRequest request) throws WorkAgentHandlerException {
		try {
			WorkAgentForm form = new WorkAgentForm();

			form.setAgentid(request.getParameter("agentid"));

			WorkAgent workagent = new WorkAgent(form);
			workagent.remove();

		} catch (WorkAgentException e) {
			throw new WorkAgentHandlerException(e.toString(), e.getMsgcd());
		}
	}

	// 判断前向路径是否为本应用内的相对路径（不含协议及主机）
	private static boolean isLocalPath(String path) {
		// Rejects paths that begin with "//", "/\" or "\", which name another host rather than a
		// path in this application.
		if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
			return false;
		}
		int colon = path.indexOf(':');
		int slash = path.indexOf('/');
		return colon < 0 || (slash >= 0 && slash < colon);
	}

	// --------------------------------------------------------------------------
	// getter和setter
	// --------------------------------------------------------------------------

	public String getNextPage() {
		// e.g. context path "/app" and next page "/epb/list.jsp?msg=0&msgd=0001" give
		// "/app/epb/list.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;
	}
}

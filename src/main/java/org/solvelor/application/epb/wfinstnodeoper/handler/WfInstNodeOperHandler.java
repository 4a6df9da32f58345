/*
 * Handles an HTTP request that creates, updates or removes one WfInstNodeOper record named by the
 * nodeoperid, wfinstid and wfnodeid parameters. processRequest copies the request parameters into
 * instance fields and runs the record method chosen by the action parameter. It then builds
 * nextPage as the forward target plus a msg/msgd status query; it always returns null, and the
 * caller reads the redirect from getNextPage afterwards. Business failures arrive as
 * WfInstNodeOperHandlerException carrying the business message code, which is written into the
 * error URL before the exception is rethrown.
 */
package org.solvelor.application.epb.wfinstnodeoper.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfinstnodeoper.WfInstNodeOper;
import org.solvelor.application.console.wfinstnodeoper.WfInstNodeOperException;
import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class WfInstNodeOperHandler implements RequestHandler {

	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String nodeoperid = "";
	private String wfinstid = "";
	private String wfnodeid = "";

	public Object processRequest(HttpServletRequest request)
			throws WfInstNodeOperHandlerException {

		// All values live in fields, so one instance holds the state of its latest request. An
		// action other than create, update or remove leaves nextPage as set by the previous call,
		// which is empty at first.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		// 主键信息
		nodeoperid = request.getParameter("nodeoperid");
		wfinstid = request.getParameter("wfinstid");
		wfnodeid = request.getParameter("wfnodeid");

		if (param == null) {
			param = "";
		} else {
			// A backtick stands in for an ampersand so extra query pairs can travel inside one
			// parameter; for example "`page=2" becomes "&page=2" and is appended after the status
			// code.
			param = param.replace('`', '&');
		}
		// A missing or rejected target becomes empty, leaving nextPage a bare query string that
		// getNextPage puts straight after the context path.
		if (forward == null || !isLocalForward(forward)) {
			forward = "";
		}
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		if (action.equals("create")) {
			try {
				createRecord(request);
				// With forward "/list.jsp", param "&page=2" and ids a, b, c this gives
				// "/list.jsp?msg=0&msgd=0001&page=2&nodeoperid=a&wfinstid=b&wfnodeid=c"; a missing
				// id is concatenated as the text null.
				nextPage = forward
						+ "?msg=0&msgd=0001"
						+ param
						+ "&nodeoperid="
						+ nodeoperid
						+ "&wfinstid="
						+ wfinstid
						+ "&wfnodeid="
						+ wfnodeid
						+ "";

			} catch (WfInstNodeOperHandlerException ree) {
				// nextPage is set before rethrowing, so a caller that catches the exception can
				// still redirect through getNextPage with msg=1 and the business message code.
				nextPage = forward
						+ "?msg=1&msgd="
						+ ree.getMsgcd()
						+ param
						+ "&nodeoperid="
						+ nodeoperid
						+ "&wfinstid="
						+ wfinstid
						+ "&wfnodeid="
						+ wfnodeid
						+ "";
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward
						+ "?msg=0&msgd=0001"
						+ param
						+ "&nodeoperid="
						+ nodeoperid
						+ "&wfinstid="
						+ wfinstid
						+ "&wfnodeid="
						+ wfnodeid
						+ "";

			} catch (WfInstNodeOperHandlerException ree) {
				nextPage = forward
						+ "?msg=1&msgd="
						+ ree.getMsgcd()
						+ param
						+ "&nodeoperid="
						+ nodeoperid
						+ "&wfinstid="
						+ wfinstid
						+ "&wfnodeid="
						+ wfnodeid
						+ "";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// Unlike create and update, the removed record's keys are not appended to the
				// redirect.
				nextPage = forward + "?msg=0&msgd=0001" + param;

			} catch (WfInstNodeOperHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}

		return null;
	}

	private void createRecord(HttpServletRequest request)
			throws WfInstNodeOperHandlerException {

		try {
			// Only the three key parameters are copied into the form.
			WfInstNodeOperForm form = new WfInstNodeOperForm();
			// 主键信息
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));

			WfInstNodeOper wfinstnodeoper = new WfInstNodeOper(form);
			wfinstnodeoper.create();

		} catch (WfInstNodeOperException e) {
			// The business message code is kept so processRequest can place it in msgd.
			throw new WfInstNodeOperHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void updateRecord(HttpServletRequest request)
			throws WfInstNodeOperHandlerException {

		try {
			WfInstNodeOperForm form = new WfInstNodeOperForm();
			// 主键信息
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));

			WfInstNodeOper wfinstnodeoper = new WfInstNodeOper(form);
			wfinstnodeoper.store();

		} catch (WfInstNodeOperException e) {
			throw new WfInstNodeOperHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void removeRecord(HttpServletRequest request)
			throws WfInstNodeOperHandlerException {

		try {
			WfInstNodeOperForm form = new WfInstNodeOperForm();

			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));

			WfInstNodeOper wfinstnodeoper = new WfInstNodeOper(form);
			wfinstnodeoper.remove();
		} catch (WfInstNodeOperException e) {
			throw new WfInstNodeOperHandlerException(e.toString(), e.getMsgcd());
		}
	}

	public String getNextPage() {
		// The context path is prefixed here rather than in processRequest, so nextPage itself
		// stays relative.
		return contextPath + nextPage;
	}

	private static boolean isLocalForward(String target) {
		if (target.indexOf('\r') >= 0 || target.indexOf('\n') >= 0
				|| target.indexOf('\\') >= 0 || target.startsWith("//")) {
			return false;
		}
		int colon = target.indexOf(':');
		if (colon >= 0) {
			int slash = target.indexOf('/');
			int query = target.indexOf('?');
			if ((slash < 0 || colon < slash) && (query < 0 || colon < query)) {
				return false;
			}
		}
		return true;
	}
}

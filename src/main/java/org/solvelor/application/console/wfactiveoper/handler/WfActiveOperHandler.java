/*
 * Turns a servlet request into a create, update or remove of a WfActiveOper record and works out
 * which page to show next. processRequest reads the action, forward and param parameters, copies
 * the request fields into a WfActiveOperForm and hands that form to WfActiveOper. The result is
 * kept in instance fields, so getNextPage must be called on the same handler after processRequest.
 * The forward target is kept only when isLocalPath accepts it joined to the context path;
 * otherwise it becomes empty.
 */
package org.solvelor.application.console.wfactiveoper.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfactiveoper.WfActiveOper;
import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * Request handler for the create, update and remove actions of WfActiveOper.
 */

public class WfActiveOperHandler implements RequestHandler {

	/**
	 * Relative target plus its message query string, set by processRequest; getNextPage adds the
	 * context path in front.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";
	/**
	 * Key values put back into the next page URL after an update, or after a failed remove.
	 */
	private String acnodeid = ""; /*PK*/
	private String nodeoperid = ""; /*PK*/
	public WfActiveOperHandler() {
	}

	public Object processRequest(HttpServletRequest request)
			throws WfActiveOperHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
        acnodeid = FormUtil.encode(request.getParameter("acnodeid")); /*PK*/
        nodeoperid = request.getParameter("nodeoperid"); /*PK*/
		// Backquotes in param stand for ampersands, so "`page=2`size=10" becomes "&page=2&size=10"
		// and is appended after the msg values.
		if (param == null) 
			param = "";
		else
			param = param.replace('`', '&');
		
		// The check runs on the joined path, so with an empty context path a forward of
		// "//other/x" is rejected because it starts with two slashes.
		if (forward == null || !isLocalPath(contextPath + forward)) forward = "";
		// A missing action fails before any record work is done.
		if (action == null) throw new NullPointerException("No action parameter!");

		// The three action checks are separate ifs; an unknown action runs none of them and leaves
		// nextPage unchanged.
		if (action.equals("create")) {
			try {
				createRecord(request);
				// The success branches use msg=0&msgd=0001 and the failure branches use
				// msg=1&msgd=0002. In a failure branch nextPage is set before the exception is
				// rethrown, so the caller can still read the failure page.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfActiveOperHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
			} catch (WfActiveOperHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfActiveOperHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
				throw ree;
			}
		}
		return null;
	}

	/**
	 * Copies the seven request fields into a form and calls create. Any exception, unchecked ones
	 * included, is wrapped into WfActiveOperHandlerException, which keeps only its text.
	 */
	private void createRecord(HttpServletRequest request)
			throws WfActiveOperHandlerException {
		try {
			WfActiveOperForm form = new WfActiveOperForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setTaskadvicetime(request.getParameter("taskadvicetime"));
			form.setTaskaccepttime(request.getParameter("taskaccepttime"));
			form.setTaskcommittime(request.getParameter("taskcommittime"));
			form.setPostil(request.getParameter("postil"));
			form.setNodestatId(request.getParameter("nodestatId"));
			WfActiveOper wfactiveoper = new WfActiveOper(form);
			wfactiveoper.create();
		} catch (Exception e) {
			throw new WfActiveOperHandlerException("Errors when Handler :\n "
					+ e.toString());
		}

	}

	private void updateRecord(HttpServletRequest request)
			throws WfActiveOperHandlerException {
		try {
			WfActiveOperForm form = new WfActiveOperForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setTaskadvicetime(request.getParameter("taskadvicetime"));
			form.setTaskaccepttime(request.getParameter("taskaccepttime"));
			form.setTaskcommittime(request.getParameter("taskcommittime"));
			form.setPostil(request.getParameter("postil"));
			form.setNodestatId(request.getParameter("nodestatId"));
			WfActiveOper wfactiveoper = new WfActiveOper(form);
			wfactiveoper.store();
		} catch (Exception e) {
			throw new WfActiveOperHandlerException("Errors when Handler :\n "
					+ e.toString());
		}

	}

	/**
	 * Only the two key fields are copied, since removal needs nothing else.
	 */
	private void removeRecord(HttpServletRequest request)
			throws WfActiveOperHandlerException {
		try {
			WfActiveOperForm form = new WfActiveOperForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			WfActiveOper wfactiveoper = new WfActiveOper(form);
			wfactiveoper.remove();
		} catch (Exception e) {
			throw new WfActiveOperHandlerException("Errors when Handler :\n "
					+ e.toString());
		}

	}

	/**
	 * Returns just the context path if processRequest has not set nextPage yet.
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}

	/** Tells whether a path stays on this server: no scheme, no host part, no line breaks. */
	private static boolean isLocalPath(String path) {
		// A line break anywhere makes the path non-local.
		if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0) {
			return false;
		}
		// Paths starting with "//", "\" or "/\" are rejected because these forms can be read as a
		// reference to another host.
		if (path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\")) {
			return false;
		}
		// end becomes the first position of '/', '?' or '#', and a colon before that point marks a
		// scheme. "http:x" has its colon at 4 and end 6, so it is rejected; "/a?b=c:d" has end 0
		// and its colon at 6, so it is accepted.
		int end = path.length();
		String delimiters = "/?#";
		for (int i = 0; i < delimiters.length(); i++) {
			int pos = path.indexOf(delimiters.charAt(i));
			if (pos >= 0 && pos < end) {
				end = pos;
			}
		}
		int colon = path.indexOf(':');
		return colon < 0 || colon > end;
	}

}

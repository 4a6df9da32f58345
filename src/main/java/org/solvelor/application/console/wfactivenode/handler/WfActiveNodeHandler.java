/*
 * Turns an HTTP request into a create, update or remove of one active workflow node and works out
 * the page to go to next. processRequest reads action, forward and param, then calls the matching
 * private method. That method copies request parameters into a WfActiveNodeForm and hands it to
 * WfActiveNode. The redirect path is stored in nextPage, so getNextPage gives a meaningful result
 * only after processRequest has run.
 */
package org.solvelor.application.console.wfactivenode.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfactivenode.WfActiveNode;
import org.solvelor.application.console.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfActiveNodeHandler implements RequestHandler {

	/**
	 * Kept on the instance, so an unrecognised action leaves whatever value the previous request
	 * set.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";

	public WfActiveNodeHandler() {
		
	}
	
	private String acnodeid = "";


	public Object processRequest(HttpServletRequest request) throws WfActiveNodeHandlerException {
		
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

// URL-encoded through FormUtil for use in the redirect query string. updateRecord and removeRecord
// read the raw parameter again instead.
acnodeid = FormUtil.encode(request.getParameter("acnodeid"));

		// A backtick stands for an ampersand, letting param carry extra query pairs: "`p=2"
		// becomes "&p=2", appended after msgd.
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');
		// A forward that FormUtil rejects as a local path becomes empty, leaving only the query
		// string.
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";
		if (action == null)
			throw new NullPointerException("No action parameter!");
		if (action.equals("create")) {
			try {
				createRecord(request);
				// msg=0&msgd=0001 marks success and msg=1&msgd=0002 marks failure; on failure
				// nextPage is set before the exception is rethrown. Example: contextPath "/app",
				// forward "/list.jsp" and param "`p=2" give "/app/list.jsp?msg=0&msgd=0001&p=2".
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfActiveNodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}	
		}
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid="+acnodeid+"";
			} catch (WfActiveNodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+ "&acnodeid="+acnodeid+"";
				throw ree;
			}	
		}
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// The id is appended only on failure, since after a successful remove the record
				// no longer exists.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfActiveNodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+ "&acnodeid="+acnodeid+"";
				throw ree;
			}	
		}
		
		// Always null; callers learn the outcome through getNextPage or the thrown exception.
		return null;
	}

	private void createRecord(HttpServletRequest request)
			throws WfActiveNodeHandlerException {

		WfActiveNode wfactivenode;

		try {

			// No acnodeid is set; only the nine columns that the insert binds are copied.
			WfActiveNodeForm form = new WfActiveNodeForm();

			form.setWfinstid(request.getParameter("wfinstid"));

			form.setWfnodeid(request.getParameter("wfnodeid"));

			form.setNodestatId(request.getParameter("nodestatId"));

			form.setUpnodeid(request.getParameter("upnodeid"));

			form.setUpnodeacid(request.getParameter("upnodeacid"));

			form.setTaskadvicetime(request.getParameter("taskadvicetime"));

			form.setTaskaccepttime(request.getParameter("taskaccepttime"));

			form.setTaskcommittime(request.getParameter("taskcommittime"));

			form.setChgdatapri(request.getParameter("chgdatapri"));

			wfactivenode = new WfActiveNode(form);

			wfactivenode.create();

		} catch (Exception e) {
			throw new WfActiveNodeHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request)
		throws WfActiveNodeHandlerException {

		WfActiveNode wfactivenode;

		try {

			WfActiveNodeForm form = new WfActiveNodeForm();

			form.setAcnodeid(request.getParameter("acnodeid"));

			form.setWfinstid(request.getParameter("wfinstid"));

			form.setWfnodeid(request.getParameter("wfnodeid"));

			form.setNodestatId(request.getParameter("nodestatId"));

			form.setUpnodeid(request.getParameter("upnodeid"));

			form.setUpnodeacid(request.getParameter("upnodeacid"));

			form.setTaskadvicetime(request.getParameter("taskadvicetime"));

			form.setTaskaccepttime(request.getParameter("taskaccepttime"));

			form.setTaskcommittime(request.getParameter("taskcommittime"));

			form.setChgdatapri(request.getParameter("chgdatapri"));

			wfactivenode = new WfActiveNode(form);

			wfactivenode.store();

		} catch (Exception e) {
			throw new WfActiveNodeHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request)
		throws WfActiveNodeHandlerException {

		WfActiveNode wfactivenode;

		try {

			WfActiveNodeForm form = new WfActiveNodeForm();

			form.setAcnodeid(request.getParameter("acnodeid"));

			wfactivenode = new WfActiveNode(form);

			wfactivenode.remove();

		} catch (Exception e) {
			throw new WfActiveNodeHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	public String getNextPage() {
		return (contextPath + nextPage);
	}

}

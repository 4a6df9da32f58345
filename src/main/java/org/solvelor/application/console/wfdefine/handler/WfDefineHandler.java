/*
 * Carries out a create, update or remove of a workflow definition from request parameters and
 * records the redirect target for afterwards. processRequest reads the parameters into fields,
 * runs the matching private method, and sets nextPage for success or failure; getNextPage then
 * prefixes the context path. Because nextPage is instance state set by processRequest, getNextPage
 * must be called after it on the same instance.
 */
package org.solvelor.application.console.wfdefine.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdefine.WfDefine;
import org.solvelor.application.console.wfdefine.bean.WfDefineForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfDefineHandler implements RequestHandler {

	/**
	 * Redirect path plus query string, left unchanged when the action matches none of the three
	 * branches.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String wfid = "";

	public Object processRequest(HttpServletRequest aRequest)
			throws WfDefineHandlerException {

		// Request values are copied into fields so that getNextPage can later build its result
		// from them.
		action = aRequest.getParameter("action");
		forward = aRequest.getParameter("forward");
		param = aRequest.getParameter("param");
		contextPath = aRequest.getContextPath();
		wfid = aRequest.getParameter("wfid");

		if (param == null) {
			param = "";
		} else {
			// Backticks stand for ampersands so extra query arguments can travel in one parameter,
			// e.g. "`page=2`size=10" becomes "&page=2&size=10" and is appended after the message
			// codes.
			param = param.replace('`', '&');
		}

		// A forward that FormUtil.isLocalPath rejects is dropped, so the redirect becomes just the
		// query string under the context path.
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}

		if (action == null) {
			// A missing action fails before any record work or nextPage assignment.
			throw new NullPointerException("No action parameter!");
		}

		// -----------------------------------------------------------------------------
		// create
		// -----------------------------------------------------------------------------

		if (action.equals("create")) {
			try {
				createRecord(aRequest);

				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDefineHandlerException ree) {
				// The failure page is stored before rethrowing, so a caller that catches the
				// exception can still redirect with msg=1.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		// -----------------------------------------------------------------------------
		// update
		// -----------------------------------------------------------------------------

		if (action.equals("update")) {
			try {
				updateRecord(aRequest);

				// The wfid is added so the page can reopen the record that was just edited.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&wfid=" + wfid + "";
			} catch (WfDefineHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&wfid=" + wfid + "";
				throw ree;
			}
		}

		// -----------------------------------------------------------------------------
		// remove
		// -----------------------------------------------------------------------------

		if (action.equals("remove")) {
			try {
				removeRecord(aRequest);

				// After a successful remove the wfid is left off; only the failure page keeps it.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDefineHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&wfid=" + wfid + "";
				throw ree;
			}
		}

		// Only the nextPage side effect matters; the return value is always null.
		return null;
	}

	/**
	 * Fills a form from the wfcode, wfname, wfcomm and enabled parameters and creates the record;
	 * any exception becomes a WfDefineHandlerException carrying only its toString text.
	 */
	private void createRecord(HttpServletRequest aRequest)
			throws WfDefineHandlerException {
		try {
			WfDefineForm form = new WfDefineForm();
			form.setWfcode(aRequest.getParameter("wfcode"));
			form.setWfname(aRequest.getParameter("wfname"));
			form.setWfcomm(aRequest.getParameter("wfcomm"));
			form.setEnabled(aRequest.getParameter("enabled"));
			WfDefine wfdefine = new WfDefine(form);
			wfdefine.create();
		} catch (Exception e) {
			throw new WfDefineHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * Same as createRecord but also sets wfid and calls store to update the existing record.
	 */
	private void updateRecord(HttpServletRequest aRequest)
			throws WfDefineHandlerException {
		try {
			WfDefineForm form = new WfDefineForm();
			form.setWfid(aRequest.getParameter("wfid"));
			form.setWfcode(aRequest.getParameter("wfcode"));
			form.setWfname(aRequest.getParameter("wfname"));
			form.setWfcomm(aRequest.getParameter("wfcomm"));
			form.setEnabled(aRequest.getParameter("enabled"));
			WfDefine wfdefine = new WfDefine(form);
			wfdefine.store();
		} catch (Exception e) {
			throw new WfDefineHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * Only wfid is needed to identify the record to remove.
	 */
	private void removeRecord(HttpServletRequest aRequest)
			throws WfDefineHandlerException {
		try {
			WfDefineForm form = new WfDefineForm();
			form.setWfid(aRequest.getParameter("wfid"));
			WfDefine wfdefine = new WfDefine(form);
			wfdefine.remove();
		} catch (Exception e) {
			throw new WfDefineHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * E.g. context "/app" and nextPage "/list.jsp?msg=0&msgd=0001" give
	 * "/app/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage() {
		return (contextPath + nextPage);
	}
}

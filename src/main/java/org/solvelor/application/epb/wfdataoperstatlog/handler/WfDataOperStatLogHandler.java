/*
 * Turns a servlet request into a create, update or remove of a WfDataOperStatLog record, then
 * builds the redirect target that getNextPage returns. processRequest reads the request into
 * instance fields and cleans up param and forward. It then dispatches on action to a private
 * method, which fills a WfDataOperStatLogForm and calls WfDataOperStatLog. Finally it writes
 * nextPage with a success or failure code. getNextPage reads that per-request state, so it must
 * follow processRequest on the same instance.
 */
package org.solvelor.application.epb.wfdataoperstatlog.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdataoperstatlog.WfDataOperStatLog;
import org.solvelor.application.console.wfdataoperstatlog.WfDataOperStatLogException;
import org.solvelor.application.console.wfdataoperstatlog.bean.WfDataOperStatLogForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * <p>
 * Description: WfDataOperStatLog The request Handler
 * </p>
 */
public class WfDataOperStatLogHandler implements RequestHandler {

	/**
	 * Left unchanged when action is not create, update or remove, so getNextPage then returns the
	 * previous value, or only the context path on a fresh instance.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	/**
	 * Holds acnodeid after FormUtil.encode; dataid, nodeoperid and wfinstid are kept exactly as
	 * read from the request.
	 */
	private String acnodeid = "";

	private String dataid = "";

	private String nodeoperid = "";

	private String wfinstid = "";

	public Object processRequest(HttpServletRequest request)
			throws WfDataOperStatLogHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		acnodeid = FormUtil.encode(request.getParameter("acnodeid"));
		dataid = request.getParameter("dataid");
		nodeoperid = request.getParameter("nodeoperid");
		wfinstid = request.getParameter("wfinstid");

		// A backquote stands for '&', so several query pairs can travel in one parameter:
		// "`a=1`b=2" becomes "&a=1&b=2", appended right after the msgd value.
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');
		if (forward == null || forward.trim().matches("(?s)[^/\\\\?#]*:.*"))
			forward = "";
		else
			forward = forward.trim().replaceFirst("^[/\\\\]+", "/");
		if (action == null)
			throw new NullPointerException("No action parameter!");
		if (action.equals("create")) {
			try {
				createRecord(request);
				// msg=0 with msgd=0001 marks success; the four ids follow param in the order
				// acnodeid, dataid, nodeoperid, wfinstid.
				nextPage = forward + "?msg=0&msgd=0001" + param
						+ "&acnodeid=" + acnodeid + "&dataid=" + dataid
						+ "&nodeoperid=" + nodeoperid + "&wfinstid=" + wfinstid
						+ "";
			} catch (WfDataOperStatLogHandlerException ree) {
				// nextPage is set before rethrowing, so a caller that catches the exception can
				// still redirect with msg=1 and the message code carried over from
				// WfDataOperStatLogException.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "&acnodeid=" + acnodeid + "&dataid=" + dataid
						+ "&nodeoperid=" + nodeoperid + "&wfinstid=" + wfinstid
						+ "";
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param
						+ "&acnodeid=" + acnodeid + "&dataid=" + dataid
						+ "&nodeoperid=" + nodeoperid + "&wfinstid=" + wfinstid
						+ "";
			} catch (WfDataOperStatLogHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "&acnodeid=" + acnodeid + "&dataid=" + dataid
						+ "&nodeoperid=" + nodeoperid + "&wfinstid=" + wfinstid
						+ "";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// The remove redirect carries only the status and param, not the four ids.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDataOperStatLogHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}

		return null;
	}

	/**
	 * A WfDataOperStatLogException is rewrapped with its message code kept, so processRequest can
	 * place it in msgd.
	 */
	private void createRecord(HttpServletRequest request)
			throws WfDataOperStatLogHandlerException {
		try {
			WfDataOperStatLogForm form = new WfDataOperStatLogForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setDataid(request.getParameter("dataid"));
			form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setPostil(request.getParameter("postil"));
			form.setWfid(request.getParameter("wfid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfDataOperStatLog wfdataoperstatlog = new WfDataOperStatLog(form);
			wfdataoperstatlog.create();
		} catch (WfDataOperStatLogException e) {
			throw new WfDataOperStatLogHandlerException(e.toString(), e
					.getMsgcd());
		}

	}

	/**
	 * Fills the form exactly as createRecord does, but calls store instead of create.
	 */
	private void updateRecord(HttpServletRequest request)
			throws WfDataOperStatLogHandlerException {
		try {
			WfDataOperStatLogForm form = new WfDataOperStatLogForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setDataid(request.getParameter("dataid"));
			form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setPostil(request.getParameter("postil"));
			form.setWfid(request.getParameter("wfid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfDataOperStatLog wfdataoperstatlog = new WfDataOperStatLog(form);
			wfdataoperstatlog.store();
		} catch (WfDataOperStatLogException e) {
			throw new WfDataOperStatLogHandlerException(e.toString(), e
					.getMsgcd());
		}
	}

	/**
	 * Only the four id fields are set; nodeopercodeid, postil, wfid and wfnodeid stay unset on the
	 * form passed to remove.
	 */
	private void removeRecord(HttpServletRequest request)
			throws WfDataOperStatLogHandlerException {
		try {
			WfDataOperStatLogForm form = new WfDataOperStatLogForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setDataid(request.getParameter("dataid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			WfDataOperStatLog wfdataoperstatlog = new WfDataOperStatLog(form);
			wfdataoperstatlog.remove();
		} catch (WfDataOperStatLogException e) {
			throw new WfDataOperStatLogHandlerException(e.toString(), e
					.getMsgcd());
		}
	}
	
	/**
	 * With context path "/app" and forward "/list.jsp" this yields "/app/list.jsp?msg=...", and an
	 * empty forward yields "/app?msg=...".
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}
}

/*
 * Runs one console request against a message data property record, chosen by the action parameter:
 * create, update or remove. processRequest reads the request parameters, fills a MsgdatastrForm
 * and hands it to Msgdatastr, then stores a redirect target in nextPage. That target is the
 * forward path, a status query and the param string. getNextPage adds the context path, so call it
 * after processRequest. The fields hold one request's values and are overwritten by each call.
 */
package org.solvelor.application.console.msgdatastr.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.msgdatastr.Msgdatastr;
import org.solvelor.application.console.msgdatastr.bean.MsgdatastrForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class MsgdatastrHandler implements RequestHandler {

	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String strpropcode = "";

	public Object processRequest(HttpServletRequest request)
			throws MsgdatastrHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		strpropcode = request.getParameter("strpropcode");

		// Backticks in param become ampersands so it can carry extra query pairs, e.g. "`a=1`b=2"
		// turns into "&a=1&b=2" after the status pair.
		if (param == null) {
			param = "";
		} else {
			param = param.replace('`', '&');
		}

		// An empty forward leaves nextPage starting at "?", a query relative to the current path.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}

		// A missing action ends the request with a NullPointerException rather than the handler's
		// own exception.
		if (action == null) {
			throw new java.lang.NullPointerException("No action parameter!");
		}

		// Any other action value matches no branch, so nextPage keeps whatever it held before.
		if (action.equals("create")) {

			try {

				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (MsgdatastrHandlerException ree) {
				// The failure target is set before rethrowing, so getNextPage still gives an error
				// page to callers that catch the exception.
				nextPage = forward + "?msg=1&msgd=0002" + param;

				throw ree;
			}
		}

		if (action.equals("update")) {

			try {

				updateRecord(request);
				// A null strpropcode is written as the text "null" in the query.
				nextPage = forward + "?msg=0&msgd=0001" + param
						+ "&strpropcode=" + strpropcode + "";
			} catch (MsgdatastrHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param
						+ "&strpropcode=" + strpropcode + "";
				throw ree;
			}
		}

		if (action.equals("remove")) {

			try {

				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (MsgdatastrHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		return null;
	}

	private void createRecord(HttpServletRequest request)
			throws MsgdatastrHandlerException {

		try {

			MsgdatastrForm form = new MsgdatastrForm();
			form.setStrpropcode(request.getParameter("strpropcode"));
			form.setMsgtpid(request.getParameter("msgtpid"));
			form.setStrpropname(request.getParameter("strpropname"));
			form.setStrproplabel(request.getParameter("strproplabel"));
			form.setDispsortseq(request.getParameter("dispsortseq"));
			form.setDspmark(request.getParameter("dspmark"));
			Msgdatastr msgdatastr = new Msgdatastr(form);
			msgdatastr.create();

		} catch (Exception e) {
			// Any failure while building or saving the record, including unchecked ones, is
			// wrapped with its text only.
			throw new MsgdatastrHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request)
			throws MsgdatastrHandlerException {

		try {

			MsgdatastrForm form = new MsgdatastrForm();
			form.setStrpropcode(request.getParameter("strpropcode"));
			form.setMsgtpid(request.getParameter("msgtpid"));
			form.setStrpropname(request.getParameter("strpropname"));
			form.setStrproplabel(request.getParameter("strproplabel"));
			form.setDispsortseq(request.getParameter("dispsortseq"));
			form.setDspmark(request.getParameter("dspmark"));
			Msgdatastr msgdatastr = new Msgdatastr(form);
			msgdatastr.store();

		} catch (Exception e) {
			throw new MsgdatastrHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request)
			throws MsgdatastrHandlerException {

		try {

			MsgdatastrForm form = new MsgdatastrForm();
			// Removal only needs the record code, so no other field is read.
			form.setStrpropcode(request.getParameter("strpropcode"));
			Msgdatastr msgdatastr = new Msgdatastr(form);
			msgdatastr.remove();

		} catch (Exception e) {
			throw new MsgdatastrHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	public String getNextPage() {
		return contextPath + nextPage;
	}

	private static boolean isLocalPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f) {
				return false;
			}
		}
		if (path.startsWith("//") || path.startsWith("/\\")
				|| path.startsWith("\\")) {
			return false;
		}
		int colon = path.indexOf(':');
		if (colon < 0) {
			return true;
		}
		int slash = path.indexOf('/');
		return slash >= 0 && slash < colon;
	}

}

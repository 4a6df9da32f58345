/*
 * Handles console requests that create, update or remove code records. processRequest reads the
 * action, forward, param and codeId request parameters and dispatches to one of three private
 * routines. Each routine copies request parameters into a CodeForm and drives a Code object.
 * processRequest then records a next page: the forward path plus a msg/msgd status query and the
 * passed-through param string. getNextPage prefixes the context path, so read it after
 * processRequest; every request value sits in instance fields that each call overwrites.
 */
package org.solvelor.application.console.code.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.code.Code;
import org.solvelor.application.console.code.bean.CodeForm;
import org.solvelor.application.console.coderelation.CodeRelation;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class CodeHandler implements RequestHandler {
	/**
	 * Forward path plus status query, set by processRequest only when the action is recognized;
	 * otherwise it keeps its earlier value, empty at first.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String codeId = "";

	public Object processRequest(HttpServletRequest request)
			throws CodeHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");

		param = request.getParameter("param");

		contextPath = request.getContextPath();
		codeId = request.getParameter("codeId");

		// '`' stands in for '&' in the passed-through parameters
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');
		// A forward that is missing or fails isLocalPath becomes empty, so the next page is then
		// just the query string after the context path.
		if (forward == null || !isLocalPath(forward))
			forward = "";

		// A missing action raises NullPointerException, not CodeHandlerException, before any
		// record is touched.
		if (action == null)
			throw new NullPointerException("No action parameter!");

		// A success sets msg=0&msgd=0001 and a failure sets msg=1&msgd=0002 before rethrowing, so
		// getNextPage is usable even after the exception. Example: forward /code/list.jsp with
		// param `page=2 gives /code/list.jsp?msg=0&msgd=0001&page=2.
		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (CodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		// The tree variants run the same createRecord and build the same next page as create; only
		// the action name differs.
		if (action.equals("create_tree")) {
			try {
				createRecord(request);

				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (CodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("create_tree_root")) {
			try {
				createRecord(request);

				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (CodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		// Update results, successful or not, append the request's codeId to the query.
		if (action.equals("update")) {
			try {
				updateRecord(request);

				nextPage = forward + "?msg=0&msgd=0001" + param + "&codeId="
						+ codeId + "";
			} catch (CodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&codeId="
						+ codeId + "";
				throw ree;
			}
		}

		if (action.equals("update_tree")) {
			try {
				updateRecord(request);

				nextPage = forward + "?msg=0&msgd=0001" + param + "&codeId="
						+ codeId + "";
			} catch (CodeHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&codeId="
						+ codeId + "";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);

				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (CodeHandlerException ree) {
				// A failed remove keeps codeId in the query, while a successful one drops it.
				nextPage = forward + "?msg=1&msgd=0002" + param + "&codeId="
						+ codeId + "";
				throw ree;
			}
		}

		// The return value is always null; the outcome travels through nextPage and exceptions.
		return null;

	}

	/**
	 * Any exception, including one from Code, is rethrown as CodeHandlerException carrying the
	 * original's text.
	 */
	private void createRecord(HttpServletRequest request)
			throws CodeHandlerException {
		try {
			CodeForm form = new CodeForm();
			Code code = new Code();

			form.setCategoryId(request.getParameter("categoryId"));
			form.setName(request.getParameter("name"));
			form.setValue(request.getParameter("value"));
			form.setSequence(request.getParameter("sequence"));
			form.setFavorite(request.getParameter("favorite"));
			form.setEnabled(request.getParameter("enabled"));
			form.setComm(request.getParameter("comm"));

			form.setPCodeId(request.getParameter("pCodeId"));
			form.setTreePath(request.getParameter("treePath"));

			// the tree path is derived from the parent code
			String treepath = code.getTreePathByCodeId(form.getPCodeId());
		    form.setTreePath(treepath);

			// A fresh Code is built from the completed form; the earlier instance served only for
			// the tree-path lookup.
			code = new Code(form);

			code.create();
		} catch (Exception e) {
			throw new CodeHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * Copies every editable field, codeId included, into a form and stores it; unlike create,
	 * treePath is used exactly as the request gives it.
	 */
	private void updateRecord(HttpServletRequest request)
			throws CodeHandlerException {
		try {
			CodeForm form = new CodeForm();

			form.setCodeId(request.getParameter("codeId"));
			form.setCategoryId(request.getParameter("categoryId"));
			form.setName(request.getParameter("name"));
			form.setValue(request.getParameter("value"));
			form.setSequence(request.getParameter("sequence"));
			form.setFavorite(request.getParameter("favorite"));
			form.setEnabled(request.getParameter("enabled"));
			form.setComm(request.getParameter("comm"));

			form.setPCodeId(request.getParameter("pCodeId"));
			form.setTreePath(request.getParameter("treePath"));

			Code code = new Code(form);

			code.store();
		} catch (Exception e) {
			throw new CodeHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * Deletes the code's relation rows first, then calls removeConnectByPCodeId with the same id;
	 * if the first step throws, the second never runs.
	 */
	private void removeRecord(HttpServletRequest request)
			throws CodeHandlerException {
		try {
			CodeForm form = new CodeForm();

			form.setCodeId(request.getParameter("codeId"));

			Code code = new Code(form);
			CodeRelation codeRelation = new CodeRelation();

			codeRelation.removeByCodeId(form.getCodeId());
			code.removeConnectByPCodeId(form.getCodeId());
		} catch (Exception e) {
			throw new CodeHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * Example: context /app and nextPage /code/list.jsp?msg=0&msgd=0001 give
	 * /app/code/list.jsp?msg=0&msgd=0001; with an empty forward the result is
	 * /app?msg=0&msgd=0001.
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}

	// accepts only a path inside this application: no scheme, no host
	private static boolean isLocalPath(String path) {
		// Any control character (below 0x20, or DEL) rejects the path outright.
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c < 0x20 || c == 0x7f)
				return false;
		}
		// Browsers can read a leading //, /\ or backslash as the start of a host name, so these
		// forms are refused.
		if (path.startsWith("//") || path.startsWith("/\\")
				|| path.startsWith("\\"))
			return false;
		// A colon counts as a scheme separator only if no /, ? or # comes before it:
		// page.jsp?t=1:2 passes, while http:x and javascript:x fail.
		int colon = path.indexOf(':');
		if (colon < 0)
			return true;
		for (int i = 0; i < colon; i++) {
			char c = path.charAt(i);
			if (c == '/' || c == '?' || c == '#')
				return true;
		}
		return false;
	}

}

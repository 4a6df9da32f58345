/*
 * Handles an improvement console request. processRequest reads action, forward and param, runs a
 * create, update or remove of an Improvement built from request parameters, and records the
 * redirect target in nextPage. getNextPage then prepends the context path, so it must be called
 * after processRequest on the same instance, which keeps per-request state in its fields. When a
 * record method fails, the failure target is recorded first and then the
 * ImprovementHandlerException is rethrown.
 */
package org.solvelor.application.console.improvement.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.improvement.Improvement;
import org.solvelor.application.console.improvement.bean.ImprovementForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class ImprovementHandler implements RequestHandler {

	/**
	 * Target path plus query string from the last processRequest; it stays as it was when the
	 * action matches none of the known names.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	/*****************************************************************************************************************
	 * 接收Request
	 ******************************************************************************************************************/

	public Object processRequest(HttpServletRequest request) throws ImprovementHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		// Kept for getNextPage, which prefixes it to nextPage; e.g. context "/app", forward
		// "/list.jsp" and param "`page=2" give "/app/list.jsp?msg=0&msgd=0001&page=2".
		contextPath = request.getContextPath();
		//处理前排除变量中的特殊字符
		if (param == null) {
			param = "";
		} else {
			// Backticks stand in for '&' so extra query pairs can travel inside one parameter and
			// be appended after msgd.
			param = param.replace('`', '&');
		}
		// A missing or non-local forward becomes empty, leaving a target that starts directly with
		// the query string.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}
		if (action == null) {
			// This is an unchecked exception, not the declared ImprovementHandlerException.
			throw (new NullPointerException("No action parameter!"));
		}
		// create1, create2, create3 and create run the same steps; on failure the error target is
		// set before the exception is rethrown, so getNextPage still reflects it.
		if (action.equals("create1")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw (ree);
			}
		}
		if (action.equals("create2")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw (ree);
			}
		}
		if (action.equals("create3")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw (ree);
			}
		}
		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw (ree);
			}
		}
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "";
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "";
				throw (ree);
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "";
				throw (ree);
			}

		}
		// Always null; callers read the outcome through getNextPage.
		return null;
	}

	/*****************************************************************************************************************
	 * Business Logic
	 ******************************************************************************************************************/

	private static boolean isLocalPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c < 0x20 || c == 0x7f || c == '\\') {
				return false;
			}
		}
		if (path.startsWith("//")) {
			return false;
		}
		int colon = path.indexOf(':');
		if (colon < 0) {
			return true;
		}
		int end = path.length();
		int slash = path.indexOf('/');
		int query = path.indexOf('?');
		int hash = path.indexOf('#');
		if (slash >= 0) end = Math.min(end, slash);
		if (query >= 0) end = Math.min(end, query);
		if (hash >= 0) end = Math.min(end, hash);
		return end < colon;
	}

	private void createRecord(HttpServletRequest request) throws ImprovementHandlerException {
		try {
			ImprovementForm form = new ImprovementForm();
			form.setImprovementName(request.getParameter("improvementName"));
			form.setImprovementValue(request.getParameter("improvementValue"));

			Improvement improvement = new Improvement(form);

			improvement.create();
		} catch (Exception e) {
			// Any failure, including one from the form or the Improvement, is rewrapped keeping
			// only its toString text.
			throw (new ImprovementHandlerException("Errors when Handler :\n " + e.toString()));
		}
	}

	private void updateRecord(HttpServletRequest request) throws ImprovementHandlerException {
		try {
			ImprovementForm form = new ImprovementForm();

			// Unlike create, update and remove also pass improvementId; remove sends nothing else.
			form.setImprovementId(request.getParameter("improvementId"));
			form.setImprovementName(request.getParameter("improvementName"));
			form.setImprovementValue(request.getParameter("improvementValue"));

			Improvement improvement = new Improvement(form);

			improvement.store();
		} catch (Exception e) {
			throw (new ImprovementHandlerException("Errors when Handler :\n " + e.toString()));
		}
	}

	private void removeRecord(HttpServletRequest request) throws ImprovementHandlerException {
		try {
			ImprovementForm form = new ImprovementForm();

			form.setImprovementId(request.getParameter("improvementId"));

			Improvement improvement = new Improvement(form);

			improvement.remove();
		} catch (Exception e) {
			throw (new ImprovementHandlerException("Errors when Handler :\n " + e.toString()));
		}
	}

	/*****************************************************************************************************************
	 * Return nextPage
	 ******************************************************************************************************************/

	public String getNextPage() {
		return contextPath + nextPage;
	}
}

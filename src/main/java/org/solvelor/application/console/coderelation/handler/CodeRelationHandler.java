/*
 * Handles a console request that creates, updates or removes code-relation records, then builds
 * the page to go to next with a status message. processRequest copies the request parameters into
 * fields and cleans up the forward target and the extra query text. It then passes the request to
 * one private method per action and sets nextPage on both success and failure before any exception
 * is rethrown. getNextPage is meant to be called after processRequest, because it joins the stored
 * context path to that nextPage. These fields carry request state from one call to the next.
 */
package org.solvelor.application.console.coderelation.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.coderelation.CodeRelation;
import org.solvelor.application.console.coderelation.bean.CodeRelationForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class CodeRelationHandler implements RequestHandler {

	/**
	 * Built by processRequest and read by getNextPage; it starts as "" and keeps its last value
	 * when no action matches.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";

	/**
	 * Copied from the request only so the update and remove URLs can echo them back; the private
	 * record methods read the parameters again themselves.
	 */
	private String codeId = "";
	private String dataId = "";

	
	/**
	 * RequestHandler 要求实现该方法以处理查询
	 * 
	 * @param request
	 *            the request to process
	 * @throws CodeRelationHandlerException
	 *             if any error occured.
	 * 
	 * @return always null
	 */

	public Object processRequest(HttpServletRequest request)
			throws CodeRelationHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		codeId = request.getParameter("codeId");
		dataId = request.getParameter("dataId");
		

		if (param == null) {
			param = "";
		} else {
			// Backquotes become ampersands so one parameter can carry several query pairs, e.g.
			// "`page=2`size=10" becomes "&page=2&size=10", which is appended after the msgd pair.
			param=param.replace('`','&');
		}

		// An absent or rejected forward target is blanked, so the next page becomes just the
		// context path plus "?msg=...".
		if (forward == null || !isContextPath(forward)) {
			forward = "";
		}
		// A missing action is reported as a NullPointerException, not as the declared handler
		// exception.
		if (action == null)
			throw new NullPointerException("No action parameter!");
		// The three action checks are not chained with else, but each action string matches at
		// most one of them; an action matching none leaves nextPage as it was.
		if (action.equals("create")) {
			try {
				createRecord(request);
				// Success gives msg=0 with msgd=0001, failure msg=1 with msgd=0002; nextPage is
				// set before the rethrow so a caller can still send the user on.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (CodeRelationHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				// Update echoes codeId and dataId on both outcomes, so the target page can show
				// the same record again.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&codeId=" + codeId
						+ "&dataId=" + dataId + "";
			} catch (CodeRelationHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&codeId=" + codeId
						+ "&dataId=" + dataId + "";
				throw ree;
			}

		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (CodeRelationHandlerException ree) {
				// For remove, only the failure URL echoes codeId and dataId; the success URL
				// carries just the status and param.
				nextPage = forward + "?msg=1&msgd=0002" + param + "&codeId=" + codeId
						+ "&dataId=" + dataId + "";
				throw ree;
			}
		}
		return null;
	}

	/**
	 * Splits the backquote-separated "ids" parameter and creates one relation per id under the
	 * shared codeId, e.g. codeId "C" with ids "a`b" gives (C,a) and (C,b).
	 */
	private void createRecord(HttpServletRequest request) throws CodeRelationHandlerException {
		try {
			CodeRelation coderelation = new CodeRelation();
			CodeRelationForm form = new CodeRelationForm();
			String codeId = request.getParameter("codeId");
			String dataIds = request.getParameter("ids");
			StringTokenizer dataIdsSt = new StringTokenizer(dataIds,"`");
			String dataId = "";
			Exception failed = null;
			while(dataIdsSt.hasMoreTokens()){
			  dataId = dataIdsSt.nextToken();
			  form = new CodeRelationForm();
			  form.setCodeId(codeId);
			  form.setDataId(dataId);
			  coderelation = new CodeRelation(form);
			  // A failed create for one id goes on with the next id, and is reported at the end.
			  try{
			     coderelation.create();
			  }
			  catch(Exception e){failed = e;}
			}
			// Only the last failure is rethrown, and relations created before or after it stay in
			// place.
			if (failed != null) throw failed;
		} catch (Exception e) {
			throw new CodeRelationHandlerException(
					"Errors when Handler :\n " + e.toString());
		}

	}

	/**
	 * Stores a single relation built from the codeId and dataId parameters.
	 */
	private void updateRecord(HttpServletRequest request) throws CodeRelationHandlerException {
		try {
			CodeRelationForm form = new CodeRelationForm();
			form.setCodeId(request.getParameter("codeId"));
			form.setDataId(request.getParameter("dataId"));
			CodeRelation coderelation = new CodeRelation(form);
			coderelation.store();
		} catch (Exception e) {
			throw new CodeRelationHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}


	/**
	 * Takes the same "ids" list as createRecord, but the first failed remove ends the loop, and
	 * ids already removed stay removed.
	 */
	private void removeRecord(HttpServletRequest request) throws CodeRelationHandlerException {
		try {
			CodeRelation coderelation = new CodeRelation();
			CodeRelationForm form = new CodeRelationForm();
			String codeId = request.getParameter("codeId");
			String dataIds = request.getParameter("ids");
			StringTokenizer dataIdsSt = new StringTokenizer(dataIds,"`");
			String dataId = "";
			while(dataIdsSt.hasMoreTokens()){
			  dataId = dataIdsSt.nextToken();
			  form = new CodeRelationForm();
			  form.setCodeId(codeId);
			  form.setDataId(dataId);
			  coderelation = new CodeRelation(form);
			  coderelation.remove();
			}
		} catch (Exception e) {
			throw new CodeRelationHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Accepts only a path that starts with exactly one slash, e.g. "/console/list.jsp"; it rejects
	 * "//host", "/\host" and any carriage return or line feed, which could split a header.
	 */
	private static boolean isContextPath(String target) {
		return target.startsWith("/") && !target.startsWith("//")
				&& !target.startsWith("/\\") && target.indexOf('\r') < 0
				&& target.indexOf('\n') < 0;
	}

	/**
	 * Gives the next page after handling of this request
	 * 
	 * @return the next page
	 */
	public String getNextPage() {
		// For example, context path "/app" and nextPage "/list.jsp?msg=0&msgd=0001" give
		// "/app/list.jsp?msg=0&msgd=0001".
		return (contextPath + nextPage);
	}
}

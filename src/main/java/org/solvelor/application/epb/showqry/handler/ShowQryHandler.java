/*
 * Handles a query-settings request. processRequest copies the action and routing parameters into
 * fields and runs one of four record operations. Each operation builds a ShowQryForm and calls
 * ShowQry create, store or remove. It then sets nextPage to the forward target with a success or
 * failure message code. Each call overwrites the fields, so getNextPage gives the redirect for the
 * most recent processRequest.
 */
package org.solvelor.application.epb.showqry.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.showqry.ShowQry;
import org.solvelor.application.console.showqry.bean.ShowQryForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class ShowQryHandler implements RequestHandler{

	/**
	 * Redirect target without the context path; it keeps its previous value when the action
	 * matches none of the four branches.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward ="";
	private String contextPath = "";
	private String myqryid = "";
	private String colid = "";

	public ShowQryHandler() {
	}

	/**
	 * Always returns null. On failure, nextPage is set to the failure code before the exception is
	 * rethrown, so a caller can still redirect with msg=1.
	 */
	public Object processRequest(HttpServletRequest request) throws ShowQryHandlerException {
		this.action = request.getParameter("action");
		this.forward = request.getParameter("forward");
		this.param = request.getParameter("param");
		this.contextPath = request.getContextPath();
		this.myqryid = request.getParameter("myqryid");
		this.colid = request.getParameter("colid");
		// Backticks in param stand for '&', so extra query pairs can travel inside one parameter:
		// "`a=1`b=2" becomes "&a=1&b=2", which gives "/list.jsp?msg=0&msgd=0001&a=1&b=2" on
		// success.
		if(param == null) param = "";
		else param = param.replace('`', '&');
		// A forward that fails isLocalPath is dropped, so the redirect falls back to the context
		// path plus the query string alone.
		if(forward == null || !isLocalPath(forward)) forward = "";
		// action is required; without it the request fails before any record is touched.
		if(action == null) throw new NullPointerException("No action parameter!");

		if (action.equals("batch_udpate")) {
			try {
				batch_udpate(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ShowQryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		if(action.equals("create")){
			try{
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}catch(ShowQryHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		if(action.equals("update")){
			try{
				updateRecord(request);
				// update and remove also echo myqryid and colid so the target page can reselect
				// the same record; a missing parameter is concatenated as the text null.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&myqryid=" + myqryid + "&colid=" + colid  + "";
			}catch(ShowQryHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&myqryid=" + myqryid + "&colid=" + colid  + "";
				throw ree;
			}
		}
		if(action.equals("remove")){
			try{
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&myqryid=" + myqryid + "&colid=" + colid  + "";
			}catch(ShowQryHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&myqryid=" + myqryid + "&colid=" + colid  + "";
				throw ree;
			}
		}
		return null;
	}

	/**
	 * Any failure, including one from ShowQry.create, is wrapped in a ShowQryHandlerException that
	 * carries only the original exception's text.
	 */
	private void createRecord(HttpServletRequest request) throws ShowQryHandlerException{
		try {
			ShowQryForm form = new ShowQryForm();
			form.setMyqryid(request.getParameter("myqryid"));
			form.setColid(request.getParameter("colid"));
			form.setQrytp(request.getParameter("qrytp"));
			form.setQryvalue(request.getParameter("qryvalue"));
			form.setQryvalue1(request.getParameter("qryvalue1"));
			ShowQry showqry = new ShowQry(form);
			showqry.create();

		} catch (Exception e) {
			throw new ShowQryHandlerException(
				"Errors when Handler :\n " + e.toString());
		}

	}

	private void updateRecord(HttpServletRequest request) throws ShowQryHandlerException{
		try {
			ShowQryForm form = new ShowQryForm();
			form.setMyqryid(request.getParameter("myqryid"));
			form.setColid(request.getParameter("colid"));
			form.setQrytp(request.getParameter("qrytp"));
			form.setQryvalue(request.getParameter("qryvalue"));
			form.setQryvalue1(request.getParameter("qryvalue1"));
			ShowQry showqry = new ShowQry(form);
			showqry.store();

		} catch (Exception e) {
			throw new ShowQryHandlerException(
				"Errors when Handler :\n " + e.toString());
		}

	}

	/**
	 * Only the two key fields are set, since removal needs no query type or values.
	 */
	private void removeRecord(HttpServletRequest request) throws ShowQryHandlerException{
		try {
			ShowQryForm form = new ShowQryForm();
			form.setMyqryid(request.getParameter("myqryid"));
			form.setColid(request.getParameter("colid"));
			ShowQry showqry = new ShowQry(form);
			showqry.remove();

		} catch (Exception e) {
			throw new ShowQryHandlerException(
				"Errors when Handler :\n " + e.toString());
		}

	}

	/**
	 * Stores one row per column. The four parameters are parallel '&'-separated lists matched by
	 * position: ids "c1&c2" with types "t1&t2" store (c1,t1,…) and then (c2,t2,…). Each list needs
	 * a non-empty token for every id, because StringTokenizer skips empty entries and a short list
	 * throws inside the loop. A missing parameter also fails, and all such failures are wrapped as
	 * ShowQryHandlerException.
	 */
	private void batch_udpate(HttpServletRequest request) throws ShowQryHandlerException {
		try {
			ShowQryForm tsForm = new ShowQryForm();
			ShowQry showqry = new ShowQry();
			String queryColumnId = request.getParameter("queryColumnId");
			String queryColumnType = request.getParameter("queryColumnType");
			String queryColumnValue = request.getParameter("queryColumnValue");
			String queryColumnValue1 = request.getParameter("queryColumnValue1");
			// Overwrites the myqryid field read in processRequest; every row in the batch uses
			// this one query id.
			myqryid = request.getParameter("myqryid");

			StringTokenizer queryColumnIdSt = new StringTokenizer(queryColumnId, "&");
			StringTokenizer queryColumnTypeSt = new StringTokenizer(queryColumnType, "&");

			StringTokenizer queryColumnValueSt = new StringTokenizer(queryColumnValue, "&");
			StringTokenizer queryColumnValue1St = new StringTokenizer(queryColumnValue1, "&");
			String value = "";
			String value1 = "";
			String type = "";
			String id = "";
			// The id list alone drives the loop; extra tokens in the other lists are ignored.
			while (queryColumnIdSt.hasMoreTokens()) {
				type = queryColumnTypeSt.nextToken().trim();
				value = queryColumnValueSt.nextToken().trim();
				value1 = queryColumnValue1St.nextToken().trim();
				id = queryColumnIdSt.nextToken();
				tsForm = new ShowQryForm();
				tsForm.setMyqryid(myqryid);
				tsForm.setQrytp(type);
				tsForm.setQryvalue(value);
				tsForm.setQryvalue1(value1);
				tsForm.setColid(id);
				showqry = new ShowQry(tsForm);
				showqry.store();
			}
		} catch (Exception e) {
			throw new ShowQryHandlerException(
				"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Meaningful after processRequest; it prefixes the context path, e.g. "/app" +
	 * "/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage() {
		return contextPath+nextPage;
	}

	private static boolean isLocalPath(String path) {
		if (path.length() == 0) return true;
		if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0) return false;
		if (path.charAt(0) != '/') return false;
		return !(path.startsWith("//") || path.startsWith("/\\"));
	}

}

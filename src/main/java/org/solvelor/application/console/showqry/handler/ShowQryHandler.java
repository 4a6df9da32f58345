/*
 * Handles console requests that create, update, remove or batch-update query column records, then
 * records which page to show next. processRequest reads the request parameters into fields and
 * dispatches on the action value to one helper. Each helper copies parameters into a ShowQryForm
 * and hands it to a ShowQry to persist. The outcome is encoded as msg and msgd parameters on the
 * forward path. getNextPage must be called after processRequest, because it prefixes the context
 * path to the nextPage value that call left behind.
 */
package org.solvelor.application.console.showqry.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.showqry.ShowQry;
import org.solvelor.application.console.showqry.bean.ShowQryForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class ShowQryHandler implements RequestHandler   {

	/**
	 * These fields hold per-request values between processRequest and getNextPage, so one instance
	 * carries the state of the last request it processed.
	 */
	private String nextPage      = "";			 		
	private String action        = "";			   			
	private String param         = "";			 				
	private String forward       = "";			 		
	private String contextPath   = "";

private String myqryid = "";
private String colid = "";


	public Object processRequest(HttpServletRequest request) throws ShowQryHandlerException {

		action       = request.getParameter("action");
		forward      = request.getParameter("forward");
		param        = request.getParameter("param");
		contextPath  = request.getContextPath();
myqryid =  request.getParameter("myqryid");
colid =  request.getParameter("colid");

		// backticks stand in for '&' in the passed-through query string
		if (param == null) 
			param = "";
		else param = param.replace('`','&');

		// A forward that fails isLocalPath is blanked, so nextPage then begins with "?msg=" and
		// resolves against the context path alone.
		if (forward == null || !isLocalPath(forward)) 
			forward = "";
			
		if (action == null) 
			throw new NullPointerException("No action parameter!");

		// Each branch sets the success URL only after its helper returns. On failure the msg=1 URL
		// is set before the exception is rethrown, so a caller that catches it can still read
		// getNextPage. An action that matches no branch leaves nextPage as the previous request
		// set it.
		if(action.equals("batch_udpate")) {
			try {
				batch_udpate(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch(ShowQryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
if(action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch(ShowQryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
			throw ree;
			}
		}
if(action.equals("update")) {
			try {
				updateRecord(request);
				// Update and remove also carry the record keys back: myqryid=7 and colid=3 give
				// "...0001&myqryid=7&colid=3". A missing parameter appears as the text null.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&myqryid=" + myqryid +"&colid=" + colid + "";
			} catch(ShowQryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&myqryid=" + myqryid +"&colid=" + colid + "";
			throw ree;
			}
		}
if(action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&myqryid=" + myqryid +"&colid=" + colid + "";
			} catch(ShowQryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&myqryid=" + myqryid +"&colid=" + colid + "";
			throw ree;
			}
		}


		return null;
	}

	/**
	 * Accepts a path only if it has no control characters, does not begin with //, /\ or \, and
	 * has no colon before its first slash. For example, "/page.jsp" and "a/b:c" pass, while
	 * "http:x" fails because its colon comes before any slash.
	 */
	private static boolean isLocalPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f)
				return false;
		}
		if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\"))
			return false;
		int colon = path.indexOf(':');
		int slash = path.indexOf('/');
		return colon < 0 || (slash >= 0 && slash < colon);
	}

	/**
	 * Copies five form fields from the request unchanged and inserts them through ShowQry.create.
	 * Any exception is wrapped with only its toString text.
	 */
	private void createRecord(HttpServletRequest request) throws ShowQryHandlerException {

		try {

			ShowQryForm	form = new	ShowQryForm();

	form.setMyqryid(request.getParameter("myqryid"));
	form.setColid(request.getParameter("colid"));
	form.setQrytp(request.getParameter("qrytp"));
	form.setQryvalue(request.getParameter("qryvalue"));
	form.setQryvalue1(request.getParameter("qryvalue1"));

		ShowQry	showqry	= new	ShowQry(form);
		showqry.create();

		} catch(	Exception e) {

			throw new ShowQryHandlerException("Errors when Handler :" + "\n " + e.toString());

		}

	}

	private void updateRecord(HttpServletRequest request) throws ShowQryHandlerException {

		try {

			ShowQryForm	form = new	ShowQryForm();

	form.setMyqryid(request.getParameter("myqryid"));
	form.setColid(request.getParameter("colid"));
	form.setQrytp(request.getParameter("qrytp"));
	form.setQryvalue(request.getParameter("qryvalue"));
	form.setQryvalue1(request.getParameter("qryvalue1"));

		ShowQry	showqry	= new	ShowQry(form);
		showqry.store();

		} catch(	Exception e) {

			throw new ShowQryHandlerException("Errors when Handler :" + "\n " + e.toString());

		}

	}

	/**
	 * Removal needs only the two key fields, myqryid and colid.
	 */
	private void removeRecord(HttpServletRequest request) throws ShowQryHandlerException {

		try {

			ShowQryForm	form = new	ShowQryForm();

	form.setMyqryid(request.getParameter("myqryid"));
	form.setColid(request.getParameter("colid"));

		ShowQry	showqry	= new	ShowQry(form);
		showqry.remove();

		} catch(	Exception e) {

			throw new ShowQryHandlerException("Errors when Handler :" + "\n " + e.toString());

		}

	}

	/**
	 * Applies many column updates in one request. queryColumnId, queryColumnType, queryColumnValue
	 * and queryColumnValue1 are &-separated lists read in step, so the n-th token of each forms
	 * one row, and every row is stored with the shared myqryid.
	 */
	private void batch_udpate(HttpServletRequest request) throws ShowQryHandlerException {

		try {

			ShowQryForm	tsForm	= new	ShowQryForm();
			ShowQry	showqry	= new	ShowQry();

			String queryColumnId = request.getParameter("queryColumnId");
			String queryColumnType = request.getParameter("queryColumnType");
			String queryColumnValue = request.getParameter("queryColumnValue");
			String queryColumnValue1 = request.getParameter("queryColumnValue1");
			myqryid = request.getParameter("myqryid");

			// StringTokenizer skips consecutive & delimiters, so an empty entry shifts every later
			// token of that list. A null parameter makes the constructor throw, and the catch
			// below wraps that exception.
			StringTokenizer queryColumnIdSt = new StringTokenizer(queryColumnId,"&");
			StringTokenizer queryColumnTypeSt = new StringTokenizer(queryColumnType,"&");
			StringTokenizer queryColumnValueSt = new StringTokenizer(queryColumnValue,"&");
			StringTokenizer queryColumnValue1St = new StringTokenizer(queryColumnValue1,"&");
			String value="";
			String value1="";
			String type="";
			String id="";

			// The id list drives the loop. If another list runs out first, nextToken throws
			// NoSuchElementException, which is wrapped, and rows already stored stay stored.
			// Example: ids "c1&c2", types "1&2", values "a&b" and values1 "x&y" give two store
			// calls.
			while(queryColumnIdSt.hasMoreTokens()) {

				type = queryColumnTypeSt.nextToken().trim();
				value = queryColumnValueSt.nextToken().trim();
				value1 = queryColumnValue1St.nextToken().trim();
				// Unlike the other three tokens, the id is not trimmed.
				id = queryColumnIdSt.nextToken();

				tsForm	= new	ShowQryForm();
				tsForm.setMyqryid(myqryid);
				tsForm.setQrytp(type);
				tsForm.setQryvalue(value);
				tsForm.setQryvalue1(value1);

				tsForm.setColid(id);
				showqry	= new	ShowQry(tsForm);
				showqry.store();
			}


		} catch(	Exception e) {

			throw new ShowQryHandlerException("Errors when Handler :" + "\n " + e.toString());

		}

	}


	/**
	 * Before any processRequest call, both parts are empty and this returns "".
	 */
	public String getNextPage() {

		return contextPath + nextPage;

	}

}

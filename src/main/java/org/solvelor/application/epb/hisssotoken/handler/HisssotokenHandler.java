/*
 * Handles a servlet request that creates, updates or removes a Hisssotoken record, chosen by the
 * action parameter. processRequest first reads and cleans the request parameters into instance
 * fields. It then runs the matching private method, which copies parameters into a HisssotokenForm
 * and calls the business object, and records the next page with a result message. The caller must
 * call processRequest before getNextPage, which prefixes the stored page with the context path.
 * Because the state is held in fields, one instance cannot serve concurrent requests.
 */
package org.solvelor.application.epb.hisssotoken.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.hisssotoken.Hisssotoken;
import org.solvelor.application.epb.hisssotoken.bean.HisssotokenForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class HisssotokenHandler implements RequestHandler{
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String token = "";
	
	public Object processRequest(HttpServletRequest request)
	                          throws HisssotokenHandlerException{
		// All five values are kept in fields so that getNextPage can later build the redirect
		// address from them.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param  = request.getParameter("param");
		contextPath = request.getContextPath();
		token = request.getParameter("token");	
		
		if (param == null){
			param = "";
		}else{
			// Backticks stand for ampersands inside a single parameter, so param "`a=1`b=2"
			// becomes "&a=1&b=2" and is appended as extra query parameters after msgd.
			param = param.replace('`','&');			
		}
		
		// A forward that is missing or not a local path becomes empty, so the next page is then
		// just the query string under the context path.
		if (forward == null || !isLocalPath(forward)){
			forward = "";
		}	
		// Processing stops here before anything is written; an action other than create, update or
		// remove passes this check but leaves nextPage as it was, which is empty on a fresh
		// instance.
		if (action == null){
			throw new java.lang.NullPointerException("No action parameter!");
		}
		
		if(action.equals("create")){
			try {
				this.createRecord(request);
				// msg=0 with msgd=0001 marks success, and msg=1 with msgd=0002 marks failure; the
				// next page is set before the exception is rethrown, so getNextPage still gives
				// the failure page.
				this.nextPage = forward+"?msg=0&msgd=0001"+param;
			} catch (HisssotokenHandlerException ree) {
				this.nextPage = forward+"?msg=1&msgd=0002"+param;
				throw ree;
			}
		}

		if(action.equals("update")){
			try {
				this.updateRecord(request);
				// Update adds the token back to the next page on both success and failure.
				this.nextPage = forward+"?msg=0&msgd=0001"+param+"&token="+token+"";
			} catch (HisssotokenHandlerException ree) {
				this.nextPage = forward+"?msg=1&msgd=0002"+param+"&token="+token+"";
				throw ree;
			}
		}

		if(action.equals("remove")){
			try {
				this.removeRecord(request);
				this.nextPage = forward+"?msg=0&msgd=0001"+param;
			} catch (HisssotokenHandlerException ree) {
				// Remove adds the token only on failure, because after a successful remove the
				// record no longer exists.
				this.nextPage = forward+"?msg=1&msgd=0002"+param+"&token="+token+"";
				throw ree;
			}
		}
		// The result of the action is reported only through nextPage and the thrown exception; the
		// return value is always null.
		return null;
	}
	private void createRecord(HttpServletRequest request)
	    throws HisssotokenHandlerException	{
	    try {
	    	
	    	HisssotokenForm form = new HisssotokenForm();		
			// Each form field comes straight from the request parameter of the same name, so
			// absent parameters arrive as null.
			form.setToken(request.getParameter("token"));
	    	form.setAccid(request.getParameter("accid"));
	    	form.setBegintime(request.getParameter("begintime"));
	    	form.setPlanendtime(request.getParameter("planendtime"));
	    	form.setSessionid(request.getParameter("sessionid"));
	    	form.setEndtime(request.getParameter("endtime"));
	    	form.setEndtype(request.getParameter("endtype"));
	    	form.setTokenid(request.getParameter("tokenid"));
	    	Hisssotoken hisssotoken = new Hisssotoken(form);	
	    	hisssotoken.create();
	    } catch (Exception e) {
	    	throw new HisssotokenHandlerException("Errors when Handler :\n " + e.toString());
		}   	
	}
    private void updateRecord(HttpServletRequest request)
    throws HisssotokenHandlerException	{
		try {
			HisssotokenForm form = new HisssotokenForm();	
			form.setToken(request.getParameter("token"));
	    	form.setAccid(request.getParameter("accid"));
	    	form.setBegintime(request.getParameter("begintime"));
	    	form.setPlanendtime(request.getParameter("planendtime"));
	    	form.setSessionid(request.getParameter("sessionid"));
	    	form.setEndtime(request.getParameter("endtime"));
	    	form.setEndtype(request.getParameter("endtype"));
	    	form.setTokenid(request.getParameter("tokenid"));    	
			Hisssotoken hisssotoken = new Hisssotoken(form);
			hisssotoken.store();
		} catch (Exception e) {
	    	throw new HisssotokenHandlerException("Errors when Handler :\n " + e.toString());
		}  							
	}
	private void removeRecord(HttpServletRequest request)
	throws HisssotokenHandlerException	{
		try {
			// Removal needs only the token, so no other parameter is copied.
			HisssotokenForm form = new HisssotokenForm();
			form.setToken(request.getParameter("token"));
			Hisssotoken hisssotoken = new Hisssotoken(form);
			hisssotoken.remove();
		} catch (Exception e) {
	    	throw new HisssotokenHandlerException("Errors when Handler :\n " + e.toString());
		}   				
	}
	public String getNextPage() {
		return contextPath + nextPage;
	}	
	/**
	 * Returns false for a path that contains CR, LF or a backslash, or that starts with "//", and
	 * for any path whose first colon comes before the first slash, '?' or '#'.
	 */
	private static boolean isLocalPath(String path) {
		if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0
				|| path.indexOf('\\') >= 0 || path.startsWith("//")) {
			return false;
		}
		int colon = path.indexOf(':');
		if (colon >= 0) {
			int end = path.length();
			int slash = path.indexOf('/');
			int query = path.indexOf('?');
			int hash = path.indexOf('#');
			if (slash >= 0 && slash < end) end = slash;
			if (query >= 0 && query < end) end = query;
			if (hash >= 0 && hash < end) end = hash;
			if (colon < end) {
				return false;
			}
		}
		return true;
	}
}

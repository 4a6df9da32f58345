/*
 * Handles a log maintenance request. processRequest reads the action and navigation parameters
 * into instance fields, runs the matching create, update or remove on a Log built from request
 * parameters, and records the page to go to next. getNextPage must be called after processRequest,
 * since it joins the context path with the nextPage value set there. On failure nextPage is still
 * set before the exception is rethrown, so the caller can read a failure target.
 */
package org.solvelor.application.epb.log.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.log.Log;
import org.solvelor.application.epb.log.bean.LogForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * LogHandler.java
 * 
 */
public class LogHandler implements RequestHandler {

	private String nextPage = "";

	private String action = "";

	private String param = "";
	
	private String forward = "";
	
	private String contextPath="";
	
	private String logId="";

	/**
	 *  (non-Javadoc)
	 * 
	 * @see org.solvelor.application.framework.component.handler.RequestHandler#processRequest(javax.servlet.http.HttpServletRequest)
	 * 
	 */
	public Object processRequest(HttpServletRequest req) throws LogHandlerException {
		
		action = req.getParameter("action");
		forward = req.getParameter("forward");
		param = req.getParameter("param");
		contextPath = req.getContextPath();
		logId = req.getParameter("logId");
		
		
		// A backtick in param stands for an ampersand, so "`page=2" becomes "&page=2" and is
		// appended as extra query text.
		if (param == null)
			param = "";
		else 
			param = param.replace('`','&');
		
		// A missing or non-local forward target becomes empty, so nextPage then starts with the
		// query string.
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";

		if (action == null) {
			throw new NullPointerException("No action parameter!");

		} // end of if

		if (action.equals("create")) {
			try {
				createRecord(req);
				// With forward "/log/list.jsp" and param "&page=2" this gives
				// "/log/list.jsp?msg=0&msgd=0001&page=2"; msg=1 with msgd=0002 marks a failure.
				nextPage = forward + "?msg=0&msgd=0001"+param;
				
			} catch (LogHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"+param;
				throw ree;
				
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(req);
				nextPage = forward + "?msg=0&msgd=0001"+param+"&logId="+logId+"";
				
			} catch (LogHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"+param+"&logId="+logId+"";
				throw ree;
				
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(req);
				nextPage = forward + "?msg=0&msgd=0001"+param;
				
			} catch (LogHandlerException ree) {
				// A failed remove keeps logId in the target, while a successful one drops it.
				nextPage = forward + "?msg=1&msgd=0002"+param+"&logId="+logId+"";
				throw ree;
				
			}
		}

		// Any action other than the three leaves nextPage as it was from an earlier call, or
		// empty.
		return null;
	}

	/**
	 * Only the level, time, operator and session parameters are copied; any error from building or
	 * creating is wrapped with a fixed prefix.
	 */
	private void createRecord(HttpServletRequest req) throws LogHandlerException {

			try {
			LogForm form = new LogForm();          
			form.setLogLevel(req.getParameter("logLevel"));
			form.setLogTime(req.getParameter("logTime"));
			form.setOperId(req.getParameter("operId"));
			form.setSessionId(req.getParameter("sessionId"));
			
			// Call Entity Pattern
			Log bo = new Log(form);
			bo.create();

			} catch (Exception e) {
				throw new LogHandlerException("Errors when Handler :\n " + e.toString());
			}
	}

	private void updateRecord(HttpServletRequest req) throws LogHandlerException {

			try {
			LogForm form = new LogForm();          
			form.setLogId(req.getParameter("logId"));
			form.setLogLevel(req.getParameter("logLevel"));
			form.setLogTime(req.getParameter("logTime"));
			form.setOperId(req.getParameter("operId"));
			form.setSessionId(req.getParameter("sessionId"));
				

			// Call Entity Pattern
			Log bo = new Log(form);
			bo.store();

			} catch (Exception e) {
				throw new LogHandlerException("Errors when Handler :\n " + e.toString());
			}
	}

	private void removeRecord(HttpServletRequest req) throws LogHandlerException {

			try {
			LogForm form = new LogForm();
			form.setLogId(req.getParameter("logId"));
			

			// Call Entity Pattern
			Log bo = new Log(form);
			bo.remove();
			
			} catch (Exception e) {
				throw new LogHandlerException("Errors when Handler :\n " + e.toString());
			}
	}	

	public String getNextPage() {
		return contextPath + nextPage;
	}
}

/*
 * Handles a console request that creates, updates or removes one data-permission record, chosen by
 * the "action" parameter, and works out the page to redirect to afterwards. processRequest reads
 * request parameters into fields, cleans "param" and "forward", runs one private step and stores
 * the result URL in nextPage. getNextPage then returns that URL with the context path in front.
 * Each private step copies request parameters into a DatapermissionForm, hands it to
 * Datapermission and wraps any failure in DatapermissionHandlerException.
 */
package org.solvelor.application.console.datapermission.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.datapermission.Datapermission;
import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class DatapermissionHandler implements RequestHandler {

	/**
	 * Set by processRequest only for the three known actions and read by getNextPage, so
	 * getNextPage must be called after processRequest.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String dataId = "";

	public DatapermissionHandler() {
	}


	/**
	 * Always returns null; the outcome is in nextPage, which is set on success and on failure, and
	 * a failure is rethrown only after nextPage is set so the caller can still redirect.
	 */
	public Object processRequest(HttpServletRequest request) throws DatapermissionHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");

		contextPath=request.getContextPath();

		dataId = request.getParameter("dataId");

		// Backticks in param stand for '&', e.g. "`a=1`b=2" becomes "&a=1&b=2", giving
		// "?msg=0&msgd=0001&a=1&b=2" on success.
		if(param == null ){
			param = "";
		}else{
			param = param.replace('`','&');
		}

		// A missing forward, or one isLocalPath rejects, becomes "", leaving only the query string
		// after the context path.
		if (forward == null || !isLocalPath(forward)) {
        	forward = "";
        }
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }
        // The checks are not chained with else, but an action matches at most one; msg is 0 on
        // success and 1 on failure.
        if (action.equals("create")) {
            try{
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch(DatapermissionHandlerException ree){
            	nextPage = forward + "?msg=1&msgd=0002" + param;
               throw ree;
            }
        }
        // Update appends dataId on both outcomes; remove appends it only on failure.
        if (action.equals("update")) {
        	try{
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId + "";
            }catch(DatapermissionHandlerException ree){
            	nextPage = forward + "?msg=1&msgd=0002" + param + "&dataId=" + dataId + "";
               throw ree;
            }
        }
        if (action.equals("remove")) {
        	try{
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch(DatapermissionHandlerException ree){
            	nextPage = forward + "?msg=1&msgd=0002" + param + "&dataId=" + dataId + "";
               throw ree;
            }
        }
		return null;
	}

	private void createRecord(HttpServletRequest request) throws DatapermissionHandlerException {

		try {
			DatapermissionForm form = new DatapermissionForm();
			form.setDataCode(request.getParameter("dataCode"));
			form.setDataType(request.getParameter("dataType"));
			form.setResourceType(request.getParameter("resourceType"));
			form.setDataName(request.getParameter("dataName"));
			form.setPDataid(request.getParameter("pDataid"));
			Datapermission datapermission = new Datapermission(form);
			datapermission.create();
		} catch (Exception e) {
			// Any exception from building or saving is rewrapped, keeping only the cause's
			// toString text as the message.
			throw new DatapermissionHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	
	private void updateRecord(HttpServletRequest request) throws DatapermissionHandlerException {

		try {
			DatapermissionForm form = new DatapermissionForm();

			form.setDataId(request.getParameter("dataId"));
			form.setDataCode(request.getParameter("dataCode"));
			form.setDataType(request.getParameter("dataType"));
			form.setResourceType(request.getParameter("resourceType"));
			form.setDataName(request.getParameter("dataName"));
			form.setPDataid(request.getParameter("pDataid"));
			Datapermission datapermission = new Datapermission(form);
			datapermission.store();
		} catch (Exception e) {
			throw new DatapermissionHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	
	private void removeRecord(HttpServletRequest request) throws DatapermissionHandlerException {

		try {
			DatapermissionForm form = new DatapermissionForm();

			form.setDataId(request.getParameter("dataId"));
			Datapermission datapermission = new Datapermission(form);
			datapermission.remove();
		} catch (Exception e) {
			throw new DatapermissionHandlerException("Errors when Handler :\n " + e.toString());
		}
	}


	/**
	 * E.g. context path "/app" and nextPage "/list.jsp?msg=0&msgd=0001" give
	 * "/app/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage(){
        return contextPath + nextPage;
	}

	private static boolean isLocalPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f) {
				return false;
			}
		}
		if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
			return false;
		}
		int colon = path.indexOf(':');
		if (colon < 0) {
			return true;
		}
		for (int i = 0; i < colon; i++) {
			char c = path.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				return true;
			}
		}
		return false;
	}


}

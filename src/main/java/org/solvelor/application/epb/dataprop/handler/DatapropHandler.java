/*
 * Turns an HTTP request into a create, update or remove of one data property record and works out
 * the page to go to next. processRequest reads the request parameters into fields, picks the
 * operation from the action parameter, and fills a DatapropForm in one of the private record
 * methods. That form is handed to a Dataprop business object. Afterwards getNextPage joins the
 * context path with the forward target, a message code and the passed-through parameters, so it
 * has to be called on the same instance after processRequest.
 */
package org.solvelor.application.epb.dataprop.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.dataprop.Dataprop;
import org.solvelor.application.console.dataprop.bean.DatapropForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class DatapropHandler implements RequestHandler {
	/**
	 * Attributes
	 */
	private String nextPage = "";
	/**
	 * These fields hold the values from the latest processRequest call, and each call overwrites
	 * them.
	 */
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String infostrdataid = "";
	
	private String strdtlid="";

	/**
	 * @param request
	 */
	public Object processRequest(HttpServletRequest request) throws DatapropHandlerException{
		// A missing parameter comes back as null; only param, forward and action are checked
		// below.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath(); 
		infostrdataid = request.getParameter("infostrdataid");
		strdtlid=request.getParameter("strdtlid");
		
		if(param == null) {
			param = "";
		}else{
			// The backtick lets one request parameter carry several query pairs. For example
			// "`page=2`sort=nm" becomes "&page=2&sort=nm", which is appended to the next page's
			// query string.
			param = param.replace('`','&');
		}
		// A forward that FormUtil.isLocalPath rejects is dropped, so the next page is then only
		// the context path plus the query string.
		if(forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}
		if(action == null){
			throw new NullPointerException("No action parameter!");
		}
		// Each branch sets nextPage before rethrowing, so after a failure getNextPage still gives
		// the msg=1 page. An action matching no branch does nothing and leaves nextPage as it was.
		if(action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001"
					+ param;
			} catch(DatapropHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"
					+ param;
				throw ree;
			}
		}
		if(action.equals("update")) {
			try {
				updateRecord(request);
				// Update and remove carry both ids back to the next page; create does not.
				nextPage = forward + "?msg=0&msgd=0001"
					+ param
					+ "&infostrdataid="
					+ infostrdataid
					+"&strdtlid="
					+ strdtlid
					+"";
				
			} catch(DatapropHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"
					+ param
					+ "&infostrdataid="
					+ infostrdataid
					+"&strdtlid="
					+ strdtlid
					+"";
				throw ree;
			}
		}
		if(action.equals("remove")) {
			try {
				removeRecord(request);
				
				nextPage = forward + "?msg=0&msgd=0001"
					+ param
					+ "&infostrdataid="
					+ infostrdataid
					+"&strdtlid="
					+ strdtlid
					+"";
			} catch(DatapropHandlerException ree) {
				
				nextPage = forward + "?msg=1&msgd=0002"
					+ param
					+ "&infostrdataid="
					+ infostrdataid
					+"&strdtlid="
					+ strdtlid
					+"";
				throw ree;
			}
		}
		
		// The result is always null; the outcome is read through getNextPage instead.
		return null;
	}

	/**
	 * @param request
	 */
	private void createRecord(HttpServletRequest request) throws DatapropHandlerException {
		try {
				
			// Unlike update and remove, create sets no infostrdataid on the form.
			DatapropForm form = new DatapropForm();
			form.setStrdtlid(request.getParameter("strdtlid"));
			form.setPropnm(request.getParameter("propnm"));
			form.setPropval(request.getParameter("propval"));
			form.setCalfunid(request.getParameter("calfunid"));
			form.setComm(request.getParameter("comm"));
			Dataprop dataprop = new Dataprop(form);
			dataprop.create();

		} catch (Exception e) {
			// Any failure, including one raised inside Dataprop, reaches the caller as a
			// DatapropHandlerException carrying the cause's toString text.
			throw new DatapropHandlerException("Errors when Handler :\n "+e.toString());
		}
	}

	/**
	 * @param request
	 */
	private void updateRecord(HttpServletRequest request) throws DatapropHandlerException {
		try {
			DatapropForm form = new DatapropForm();
			form.setInfostrdataid(request.getParameter("infostrdataid"));
			form.setStrdtlid(request.getParameter("strdtlid"));
			form.setPropnm(request.getParameter("propnm"));
			form.setPropval(request.getParameter("propval"));
			form.setCalfunid(request.getParameter("calfunid"));
			form.setComm(request.getParameter("comm"));
			Dataprop dataprop = new Dataprop(form);
			dataprop.store();
		} catch (Exception ce) {
			throw new DatapropHandlerException("Errors when Handler :\n "+ce.toString());
		}
	}

	/**
	 * @param request
	 */
	private void removeRecord(HttpServletRequest request) throws DatapropHandlerException {
		try {
			DatapropForm form = new DatapropForm();
			form.setInfostrdataid(request.getParameter("infostrdataid"));
			form.setStrdtlid(request.getParameter("strdtlid"));
			// Removal sets only the two ids; the other form fields are left unset.
			Dataprop dataprop = new Dataprop( form );
			dataprop.remove();
		} catch (Exception ce) {
			throw new DatapropHandlerException("Errors when Handler :\n "+ce.toString());
		}
	}

	/**
	 * @return String
	 */
	public String getNextPage(){
		// Example: context "/app", forward "/prop/list.jsp" and a successful create with an empty
		// param give "/app/prop/list.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;
	}
}

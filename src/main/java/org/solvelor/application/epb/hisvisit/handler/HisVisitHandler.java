/*
 * Handles a servlet request that creates, updates or removes a visit record, chosen by the
 * "action" parameter. processRequest stores the request parameters in instance fields and calls a
 * private method that copies parameters into a HisVisitForm and runs HisVisit. It then builds
 * nextPage, a redirect query whose msg/msgd values report success or the error code. getNextPage
 * adds the context path in front, so it must be called after processRequest on the same instance,
 * whose fields carry the state between the two calls.
 */
package org.solvelor.application.epb.hisvisit.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.hisvisit.HisVisit;
import org.solvelor.application.epb.hisvisit.HisVisitException;
import org.solvelor.application.epb.hisvisit.bean.HisVisitForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class HisVisitHandler implements RequestHandler {

	private String nextPage		= "";
	
	private String action		= "";
	
	private String param		= "";
	
	private String forward		= "";
	
	private String contextPath	= "";
	
	private String rcdid		= "";
	
	public Object processRequest(HttpServletRequest request) throws HisVisitHandlerException {
		
		action			= request.getParameter("action");
		forward			= request.getParameter("forward");
		param			= request.getParameter("param");
		contextPath		= request.getContextPath();
		
		rcdid			= request.getParameter("rcdid");
		
		// A missing param becomes empty. Otherwise backticks turn back into '&', e.g.
		// "`page=2`sort=a" becomes "&page=2&sort=a", ready to append after msgd.
		if( param == null ){
			
			param = "";
			
		} else {
			
			//如request中有多个参数需保留，那么request parameter不能有'&'符号，替换成'`'符号在发送以便以后还原。
			param = param.replace('`','&');
			
		}
		
		// Any forward that FormUtil.isLocalPath rejects is dropped, so the redirect becomes a bare
		// "?msg=..." query relative to the current page.
		if( forward == null || !FormUtil.isLocalPath(forward) ) forward = "";
		
		// A missing action fails with NullPointerException, not with HisVisitHandlerException.
		if( action == null ){
			throw new NullPointerException("No action parameter!");
		}
		
		/** ************************************ create **********************************************/
		if( action.equals("create") ){
			
			try{
				
				this.createRecord(request);
				// Example: forward "/list.jsp", param "&p=1", rcdid "7" gives
				// "/list.jsp?msg=0&msgd=0001&p=1&rcdid=7"; a missing rcdid is concatenated as the
				// text "null".
				nextPage = (forward + "?msg=0&msgd=0001" + param + "&rcdid=" + rcdid + "");
				
			}catch(HisVisitHandlerException ree){
				
				// nextPage is set before rethrowing, so a caller that catches the exception can
				// still read the error redirect from getNextPage.
				nextPage = (forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&rcdid=" + rcdid + "");
				throw ree;
				
			}
			
		}
		
		/** ************************************ update **********************************************/
		if( action.equals("update") ){
			
			try{
				
				this.updateRecord(request);
				nextPage = (forward + "?msg=0&msgd=0001" + param + "&rcdid=" + rcdid + "");
				
			}catch(HisVisitHandlerException ree){
				
				nextPage = (forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&rcdid=" + rcdid + "");
				throw ree;
				
			}
			
		}
		
		/** ************************************ remove **********************************************/
		if( action.equals("remove") ){
			
			try{
				
				this.removeRecord(request);
				// Unlike create and update, no rcdid is appended to the redirect.
				nextPage = (forward + "?msg=0&msgd=0001" + param);
				
			}catch(HisVisitHandlerException ree){
			
				nextPage = (forward + "?msg=1&msgd=" + ree.getMsgcd() + param);
				throw ree;
				
			}
			
		}
		
		// Always null; the result is carried by nextPage. An unknown action leaves nextPage as it
		// was from the previous call, or "" on a new instance.
		return null;
		
	}
	
	/**
	 * Copies all twelve columns from request parameters, with absent ones arriving as null.
	 * HisVisitException becomes HisVisitHandlerException with the same message code, which
	 * processRequest puts in msgd.
	 */
	private void createRecord(HttpServletRequest request) throws HisVisitHandlerException {
		
		try {
			
			HisVisitForm form = new HisVisitForm();

			form.setSessionId(request.getParameter("SessionId"));
			form.setBroswerinfo(request.getParameter("broswerinfo"));
			form.setIpaddress(request.getParameter("ipaddress"));
			form.setLogontime(request.getParameter("logontime"));
			form.setLogouttime(request.getParameter("logouttime"));
			form.setMyqryid(request.getParameter("myqryid"));
			form.setOperid(request.getParameter("operid"));
			form.setOpername(request.getParameter("opername"));
			form.setOperstat(request.getParameter("operstat"));
			form.setOsname(request.getParameter("osname"));
			form.setOsuser(request.getParameter("osuser"));
			form.setRcdid(request.getParameter("rcdid"));
			
			HisVisit hisvisit = new HisVisit(form);
			hisvisit.create(); 
			
		} catch(HisVisitException e) {
			throw new HisVisitHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	private void updateRecord(HttpServletRequest request) throws HisVisitHandlerException {
		
		try {
			
			HisVisitForm form = new HisVisitForm();

			form.setSessionId(request.getParameter("SessionId"));
			form.setBroswerinfo(request.getParameter("broswerinfo"));
			form.setIpaddress(request.getParameter("ipaddress"));
			form.setLogontime(request.getParameter("logontime"));
			form.setLogouttime(request.getParameter("logouttime"));
			form.setMyqryid(request.getParameter("myqryid"));
			form.setOperid(request.getParameter("operid"));
			form.setOpername(request.getParameter("opername"));
			form.setOperstat(request.getParameter("operstat"));
			form.setOsname(request.getParameter("osname"));
			form.setOsuser(request.getParameter("osuser"));
			form.setRcdid(request.getParameter("rcdid"));
			
			HisVisit hisvisit = new HisVisit(form);
			hisvisit.store(); 
			
		} catch(HisVisitException e) {
			throw new HisVisitHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	/**
	 * Only rcdid is set on the form; no other field is read for a remove.
	 */
	private void removeRecord(HttpServletRequest request) throws HisVisitHandlerException {
		
		try {
			
			HisVisitForm form = new HisVisitForm();

			form.setRcdid(request.getParameter("rcdid"));
			
			HisVisit hisvisit = new HisVisit(form);
			hisvisit.remove(); 
			
		} catch(HisVisitException e) {
			throw new HisVisitHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	public String getNextPage() {
		return (contextPath + nextPage);
	}
	
}

/*
 * Handles create, update and remove requests for audit-policy records and works out the page to
 * show afterwards. processRequest reads the request parameters into instance fields, cleans
 * `param` and `forward`, and dispatches on `action` to a private method that fills an
 * AuditpolicForm and passes it to Auditpolic. Each branch sets `nextPage` before any exception is
 * rethrown, so the failure page is still known. Because the state is held in fields, getNextPage
 * must be called after processRequest on the same instance.
 */
package org.solvelor.application.console.auditpolic.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.auditpolic.Auditpolic;
import org.solvelor.application.console.auditpolic.AuditpolicException;
import org.solvelor.application.console.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class AuditpolicHandler implements RequestHandler{
	/**
	 * Relative target plus a query string; getNextPage prefixes it with the context path.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String apid = "";

	public Object processRequest(HttpServletRequest request) throws AuditpolicHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		apid = request.getParameter("apid");
		// Backticks stand in for ampersands, so "`a=1`b=2" becomes "&a=1&b=2" and is appended
		// straight after the msgd pair.
		if (param == null ||param.equals("")) param = "";
		else param = param.replace('`','&');
		// Any forward that is not a local path is replaced by "", so the result stays under the
		// context path.
		if (forward == null || forward.equals("") || !isLocalPath(forward)) forward = "";
		if (action == null ){
			throw new NullPointerException("No action parameter!");
		}else if(action.equals("create")){
			try{
				createRecord(request);
				this.nextPage = forward + "?msg=0&msgd=0001" + param ;
			}catch(AuditpolicHandlerException ex){
				this.nextPage = forward + "?msg=1&msgd=0002" + param ;
				throw ex;
			}
		} else if(action.equals("update")){
			try{
				updateRecord(request);
				this.nextPage = forward + "?msg=0&msgd=0001" + param + "&apid=" + apid +"";
			}catch(AuditpolicHandlerException ex){
				this.nextPage = forward + "?msg=1&msgd=0002" + param + "&apid=" + apid +""; 
				throw ex;
			}				
		} else if(action.equals("remove")){
			try{
				String apid = request.getParameter("apid");
				// Records flagged as metadata are not removed: only the msgd code changes and no
				// exception is raised.
				if(new Auditpolic().isMetadata(apid)){
					this.nextPage =forward +  "?msg=1&msgd=1003" + param + "&apid=" + apid + "";	
				}else{
					removeRecord(request);
					this.nextPage = forward + "?msg=0&msgd=0001" + param;
				}				
			}catch(AuditpolicHandlerException ex){
				this.nextPage = forward + "?msg=1&msgd=0002" + param + "&apid=" + apid +"";
				throw ex;
			}catch(AuditpolicException ce){
				this.nextPage = forward + "?msg=1&msgd=0002" + param ;
				throw new AuditpolicHandlerException(ce.getMessage());					
			}		
		}
		return null;		
	}

	/**
	 * Any failure while building or saving the form, including runtime exceptions, is wrapped with
	 * its toString text.
	 */
	private void createRecord(HttpServletRequest request) throws AuditpolicHandlerException {
		try {
			AuditpolicForm form = new AuditpolicForm();
			form.setApname(request.getParameter("apname"));
			form.setBegintime(request.getParameter("begintime"));
			form.setEndtime(request.getParameter("endtime"));
			form.setEnabled(request.getParameter("enabled"));
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setMetadata(request.getParameter("metadata"));
			Auditpolic auditpolic = new Auditpolic(form);
			auditpolic.create();
		} catch (Exception e) {
			throw new AuditpolicHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request) throws AuditpolicHandlerException {
		try {
			AuditpolicForm form = new AuditpolicForm();
			form.setApid(request.getParameter("apid"));
			form.setApname(request.getParameter("apname"));
			form.setBegintime(request.getParameter("begintime"));
			form.setEndtime(request.getParameter("endtime"));
			form.setEnabled(request.getParameter("enabled"));
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setMetadata(request.getParameter("metadata"));
			Auditpolic auditpolic = new Auditpolic(form);
			auditpolic.store();
		} catch (Exception e) {
			throw new AuditpolicHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request) throws AuditpolicHandlerException {
		try {
			AuditpolicForm form = new AuditpolicForm();
			form.setApid(request.getParameter("apid"));
			Auditpolic auditpolic = new Auditpolic(form);
			auditpolic.remove();
		} catch (Exception e) {
			throw new AuditpolicHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	public String getNextPage() {
			return contextPath + nextPage;
	}

	private static boolean isLocalPath(String path) {
		String p = path.replaceAll("[\\s\\x00-\\x1f]", "");
		// Rejects network-path starts such as "//host" and backslash variants.
		if (p.startsWith("//") || p.startsWith("\\") || p.startsWith("/\\")) return false;
		int colon = p.indexOf(':');
		if (colon < 0) return true;
		for (int i = 0; i < colon; i++) {
			char c = p.charAt(i);
			if (c == '/' || c == '?' || c == '#') return true;
		}
		return false;
	}
}

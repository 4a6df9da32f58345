/*
 * Handles form requests for role-organization links: processRequest copies the action, forward
 * target, extra parameters and ids into instance fields, runs create, update or remove through
 * RoleClassData, and records the redirect target in nextPage. getNextPage prefixes the context
 * path, so it must be called on the same instance after processRequest. processRequest itself
 * always returns null.
 */
package org.solvelor.application.epb.roleclassdata.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.roleclassdata.RoleClassData;
import org.solvelor.application.epb.roleclassdata.RoleClassDataException;
import org.solvelor.application.epb.roleclassdata.bean.RoleClassDataForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class RoleClassDataHandler implements RequestHandler {
    
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
  	private String contextPath = "";
	private String classdtlid = "";
	
	private String roleid = "";
	
	public Object processRequest(HttpServletRequest request) throws RoleClassDataHandlerException {
		action      = request.getParameter("action");
		forward 	= request.getParameter("forward");
		param		= request.getParameter("param");
		contextPath = request.getContextPath();
		classdtlid = request.getParameter("classdtlid");
		roleid = request.getParameter("roleid");
		// Backticks stand for '&' in the passed parameter string, so "`a=1`b=2" becomes "&a=1&b=2"
		// and is appended to the redirect query.
		if(param==null)
			param = "";
		else
			param   = param.replace('`', '&');
		// A forward target that FormUtil.isLocalPath rejects is blanked, leaving a redirect of
		// just the context path plus the query string.
		if(forward==null || !FormUtil.isLocalPath(forward))
			forward = "";
		
		// Without an action there is nothing to dispatch, so the request fails at once.
		if(action==null) {
			throw new NullPointerException("No action parameter!");
		}
		
		// The three checks are independent; an unknown action leaves nextPage at whatever value
		// the field already held.
		if(action.equals("create")) {
			try{
				createRecord(request);
				// Success is signalled by msg=0 and msgd=0001, and both ids are echoed; a missing
				// id parameter appears as "null" through string concatenation.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&classdtlid="+ classdtlid + "&roleid=" +roleid+ "";
			}catch(RoleClassDataHandlerException ree) {
				// nextPage is set before rethrowing, so a caller catching the exception can still
				// redirect with msg=1 and the exception's code.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&classdtlid="+ classdtlid + "&roleid=" +roleid+ "";
				throw ree;
			}
		}
		
		if(action.equals("update")) {
			try{
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&classdtlid="+ classdtlid + "&roleid=" +roleid+ "";
			}catch(RoleClassDataHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&classdtlid="+ classdtlid + "&roleid=" +roleid+ "";
				throw ree;
			}
		}
		
		if(action.equals("remove")) {
			try{
				removeRecord(request);
				// Unlike create and update, the remove redirect does not echo classdtlid or
				// roleid.
				nextPage = forward + "?msg=0&msgd=0001" + param ;
			}catch(RoleClassDataHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param ;
				throw ree;
			}
		}
		
		return null;
	}
	
	private void createRecord(HttpServletRequest request) throws RoleClassDataHandlerException {
		try{
			RoleClassDataForm form = new RoleClassDataForm();
			form.setClassdtlid(request.getParameter("classdtlid"));	
			form.setRoleid(request.getParameter("roleid"));	
			RoleClassData roleclassdata = new RoleClassData(form);
			roleclassdata.create();
		}catch(RoleClassDataException e) {
			// Only RoleClassDataException is converted here, keeping its message code for the msgd
			// parameter.
			throw new RoleClassDataHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	private void updateRecord(HttpServletRequest request) throws RoleClassDataHandlerException {
		try{
			RoleClassDataForm form = new RoleClassDataForm();
			form.setClassdtlid(request.getParameter("classdtlid"));	
			form.setRoleid(request.getParameter("roleid"));
			RoleClassData roleclassdata = new RoleClassData(form);
			roleclassdata.store();
		}catch(RoleClassDataException e) {
			throw new RoleClassDataHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	private void removeRecord(HttpServletRequest request) throws RoleClassDataHandlerException {
		try{
			RoleClassDataForm form = new RoleClassDataForm();
			form.setClassdtlid(request.getParameter("classdtlid"));
			form.setRoleid(request.getParameter("roleid"));
		
			RoleClassData roleclassdata = new RoleClassData(form);
			roleclassdata.remove();
		}catch(RoleClassDataException e) {
			throw new RoleClassDataHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	public String getNextPage() {
		return contextPath + nextPage;
	}	
	
}

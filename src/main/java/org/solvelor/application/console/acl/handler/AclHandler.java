/*
 * Handles an ACL form request. processRequest reads the action and its parameters and runs create,
 * update or remove through a fresh Acl built from request parameters. It then records a redirect
 * target in nextPage that reports the result through the msg and msgd query parameters, and
 * getNextPage prefixes the context path. The fields hold per-request values, so processRequest
 * must run before getNextPage.
 */
package org.solvelor.application.console.acl.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.acl.Acl;
import org.solvelor.application.console.acl.AclException;
import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class AclHandler implements RequestHandler {

	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";
	
	private String appdataid = "";

	private String acltypenm = "";

	private String acldataid = "";

	public AclHandler() {
		super();
	}

	/**
	 * Processes the request and sets the next page.
	 *  
	 */
	public Object processRequest(HttpServletRequest request)
			throws AclHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		appdataid = request.getParameter("appdataid");
		acltypenm = request.getParameter("acltypenm");
		acldataid = request.getParameter("acldataid");

		if (param == null) {
			param = "";
		}	else{
			// Backticks in param stand for ampersands, so several query pairs can travel in one
			// parameter: "`page=2`size=10" becomes "&page=2&size=10" and is appended straight
			// after msgd.
			param = param.replace('`', '&');
		}
		// A forward that is missing or fails isLocalPath becomes empty, so the redirect falls back
		// to a bare query string after the context path.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}
		if (action.equals("create")) {
			try {
				createRecord(request);
				// msgd=0001 marks success, and the three ids are echoed back; a missing id is
				// concatenated as the text null.
				nextPage = forward + "?msg=0&msgd=0001" + param +"&appdataid=" + appdataid +"&acltypenm=" + acltypenm +"&acldataid=" + acldataid + "";
			} catch (AclHandlerException ree) {

				// nextPage is set before rethrowing, so a caller that catches the exception can
				// still read the failure page, with msgd holding the exception's message code.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd()
						+ param +"&appdataid=" + appdataid +"&acltypenm=" + acltypenm +"&acldataid=" + acldataid + "";
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&appdataid=" + appdataid +"&acltypenm=" + acltypenm +"&acldataid=" + acldataid + "";
			} catch (AclHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() 
					+ param+"&appdataid=" + appdataid +"&acltypenm=" + acltypenm +"&acldataid=" + acldataid + "";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// Unlike create and update, the remove redirect does not echo the ids.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (AclHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd()
						+ param;
				throw ree;
			}
		}
		// Always returns null, and an unrecognized action leaves nextPage unchanged.
		return null;
	}
	
	/**
	 * Copies the ids and pristr into a new form and turns AclException into AclHandlerException,
	 * keeping the message code that processRequest reports in msgd.
	 */
	private void createRecord(HttpServletRequest request)
	throws AclHandlerException {
try {
	AclForm form = new AclForm();
	form.setAppdataid(request.getParameter("appdataid"));
	form.setAcltypenm(request.getParameter("acltypenm"));
	form.setAcldataid(request.getParameter("acldataid"));
	form.setPristr(request.getParameter("pristr"));

	Acl acl = new Acl(form);
	acl.create();
} catch (AclException e) {
	throw new AclHandlerException(e.toString(), e.getMsgcd());
}
}

private void updateRecord(HttpServletRequest request)
	throws AclHandlerException {
try {
	AclForm form = new AclForm();
	form.setAppdataid(request.getParameter("appdataid"));
	form.setAcltypenm(request.getParameter("acltypenm"));
	form.setAcldataid(request.getParameter("acldataid"));
	form.setPristr(request.getParameter("pristr"));

	Acl acl = new Acl(form);
	acl.store();
} catch (AclException e) {
	throw new AclHandlerException(e.toString(), e.getMsgcd());
}
}

private void removeRecord(HttpServletRequest request)
	throws AclHandlerException {
try {
	AclForm form = new AclForm();
	form.setAppdataid(request.getParameter("appdataid"));
	form.setAcltypenm(request.getParameter("acltypenm"));
	form.setAcldataid(request.getParameter("acldataid"));

	Acl acl = new Acl(form);
	acl.remove();
} catch (AclException e) {
	throw new AclHandlerException(e.toString(), e.getMsgcd());
}
}


	private static boolean isLocalPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c <= ' ' || c == '\\') {
				return false;
			}
		}
		if (path.startsWith("//")) {
			return false;
		}
		int colon = path.indexOf(':');
		if (colon < 0) {
			return true;
		}
		int end = path.length();
		int[] marks = { path.indexOf('/'), path.indexOf('?'), path.indexOf('#') };
		for (int i = 0; i < marks.length; i++) {
			if (marks[i] >= 0 && marks[i] < end) {
				end = marks[i];
			}
		}
		return end < colon;
	}

	/**
	 * @see org.solvelor.application.framework.component.handler.RequestHandler#getNextPage()
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}

}

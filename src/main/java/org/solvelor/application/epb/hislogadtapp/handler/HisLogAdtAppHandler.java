/*
 * Serves an HTTP request by reading its action parameter, copying request parameters into a
 * HisLogAdtAppForm and calling create, store or remove on a new HisLogAdtApp. processRequest
 * computes the redirect target into the nextPage field, and getNextPage adds the context path, so
 * getNextPage is meaningful only after processRequest has run. Both success and failure set
 * nextPage before returning or rethrowing, with msg=0 or msg=1 and a message code in msgd.
 */
package org.solvelor.application.epb.hislogadtapp.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.hislogadtapp.HisLogAdtApp;
import org.solvelor.application.epb.hislogadtapp.HisLogAdtAppException;
import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 *
 * <p>Description: Handler</p>
 *
 */
public class HisLogAdtAppHandler implements RequestHandler {

	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String rcdid = "";


	public Object processRequest(HttpServletRequest request) throws HisLogAdtAppHandlerException {

		action = request.getParameter("action");

		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		rcdid = request.getParameter("rcdid");

		if (param == null) {
			param = "";
		} else {
			// Backticks stand in for ampersands so one parameter can carry several extra query
			// pairs, e.g. "`a=1`b=2" becomes "&a=1&b=2" and is appended after msgd.
			param = param.replace('`', '&');
		}

		// A forward rejected by isLocalPath is dropped, leaving a redirect of only the query
		// string under the context path.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}

		if (action == null) {
			throw new java.lang.NullPointerException("No action parameter!");
		}

		// The action checks are independent ifs; an unknown action leaves nextPage as it was,
		// initially empty.
		if (action.equals("create")) {
			try{
				createRecord(request);
				// Example: forward "/list.jsp", param "&p=1", rcdid "42" gives
				// "/list.jsp?msg=0&msgd=0001&p=1&rcdid=42"; a missing rcdid is concatenated as
				// "null".
				nextPage = forward + "?msg=0&msgd=0001" + param + "&rcdid=" + rcdid + "";
			}catch(HisLogAdtAppHandlerException ree){
				nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+"" + param + "&rcdid=" + rcdid + "";
				// nextPage is set before rethrowing so the caller can still send the user to the
				// error redirect.
				throw ree;
			}
		}
		if (action.equals("update")) {
			try{
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&rcdid=" + rcdid + "";
			}catch(HisLogAdtAppHandlerException ree){
				nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+"" + param + "&rcdid=" + rcdid + "";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try{
				removeRecord(request);
				// The remove redirect carries no rcdid.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}catch(HisLogAdtAppHandlerException ree){
				nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+"" + param;
				throw ree;
			}
		}

		// The result travels through nextPage, not the return value.
		return null;
	}

	/**
	 * Copies thirteen request parameters into the form; absent ones reach the setters as null. The
	 * business exception's message code is kept so processRequest can put it in msgd.
	 */
	private void createRecord(HttpServletRequest request) throws HisLogAdtAppHandlerException {
		try {
			HisLogAdtAppForm form = new HisLogAdtAppForm();
			form.setActionName(request.getParameter("actionName"));
			form.setActiondesc(request.getParameter("actiondesc"));
			form.setActionid(request.getParameter("actionid"));
			form.setActionkeyword(request.getParameter("actionkeyword"));
			form.setActionlevelName(request.getParameter("actionlevelName"));
			form.setActionlevelid(request.getParameter("actionlevelid"));
			form.setActiontime(request.getParameter("actiontime"));
			form.setAdtresid(request.getParameter("adtresid"));
			form.setLogadtid(request.getParameter("logadtid"));
			form.setMyqryid(request.getParameter("myqryid"));
			form.setOperstat(request.getParameter("operstat"));
			form.setRcdid(request.getParameter("rcdid"));
			form.setResnm(request.getParameter("resnm"));

			HisLogAdtApp hislogadtapp = new HisLogAdtApp(form);
			hislogadtapp.create();
		} catch (HisLogAdtAppException e) {
			throw new HisLogAdtAppHandlerException(e.toString(),e.getMsgcd());
		}
	}

	private void updateRecord(HttpServletRequest request) throws HisLogAdtAppHandlerException {
		try {
			HisLogAdtAppForm form = new HisLogAdtAppForm();
			form.setActionName(request.getParameter("actionName"));
			form.setActiondesc(request.getParameter("actiondesc"));
			form.setActionid(request.getParameter("actionid"));
			form.setActionkeyword(request.getParameter("actionkeyword"));
			form.setActionlevelName(request.getParameter("actionlevelName"));
			form.setActionlevelid(request.getParameter("actionlevelid"));
			form.setActiontime(request.getParameter("actiontime"));
			form.setAdtresid(request.getParameter("adtresid"));
			form.setLogadtid(request.getParameter("logadtid"));
			form.setMyqryid(request.getParameter("myqryid"));
			form.setOperstat(request.getParameter("operstat"));
			form.setRcdid(request.getParameter("rcdid"));
			form.setResnm(request.getParameter("resnm"));

			HisLogAdtApp hislogadtapp = new HisLogAdtApp(form);
			hislogadtapp.store();
		} catch (HisLogAdtAppException e) {
			throw new HisLogAdtAppHandlerException(e.toString(),e.getMsgcd());
		}
	}

	/**
	 * Only rcdid is copied; no other field is set for a removal.
	 */
	private void removeRecord(HttpServletRequest request) throws HisLogAdtAppHandlerException {
		try {
			HisLogAdtAppForm form = new HisLogAdtAppForm();
			form.setRcdid(request.getParameter("rcdid"));

			HisLogAdtApp hislogadtapp = new HisLogAdtApp(form);
			hislogadtapp.remove();
		} catch (HisLogAdtAppException e) {
			throw new HisLogAdtAppHandlerException(e.toString(),e.getMsgcd());
		}
	}

	public String getNextPage() {
		// Example: context path "/app" and nextPage "/list.jsp?msg=0..." give
		// "/app/list.jsp?msg=0...".
		return contextPath + nextPage;
	}

	private static boolean isLocalPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			// Control characters, DEL and backslashes make the whole path unacceptable.
			if (c < 0x20 || c == 0x7f || c == '\\') {
				return false;
			}
		}
		// A leading "//" would name another host, so it is refused.
		if (path.startsWith("//")) {
			return false;
		}
		int end = path.length();
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				end = i;
				break;
			}
		}
		return path.substring(0, end).indexOf(':') < 0;
	}

}

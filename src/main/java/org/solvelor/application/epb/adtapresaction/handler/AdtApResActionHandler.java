/*
 * Turns an HTTP request into a create, update or remove of an AdtApResAction record and works out
 * the page to show next. processRequest copies request parameters into instance fields and runs
 * the matching private method, which fills a new form from the parameters and calls the business
 * object. It then stores the redirect target, which getNextPage reads afterwards on the same
 * instance. Business failures arrive with their message code, which goes into the redirect query
 * before the exception is rethrown.
 */
package org.solvelor.application.epb.adtapresaction.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.adtapresaction.AdtApResAction;
import org.solvelor.application.epb.adtapresaction.AdtApResActionException;
import org.solvelor.application.epb.adtapresaction.bean.AdtApResActionForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class AdtApResActionHandler implements RequestHandler {

	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String apActionid = "";

	public AdtApResActionHandler() {
		super();
	}

	public Object processRequest(HttpServletRequest request) throws AdtApResActionHandlerException {
		// Get parameter from Client.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		apActionid = request.getParameter("apActionid");
		// A backtick in param stands for '&', so extra query pairs can travel in one parameter:
		// "`page=2`sort=a" becomes "&page=2&sort=a" and is appended after the message code.
		if (param == null) {
			param = "";
		} else {
			param = param.replace('`', '&');
		}
		// Only a path accepted by FormUtil.isLocalPath is kept; anything else leaves the redirect
		// as just the query string under the context path.
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}
		if (action == null)
			throw new NullPointerException("No action parameter!");

		// Process 'create' event
		if (action.equals("create")) {
			try {
				createRecord(request);
				// With forward "/list.jsp", param "&page=2" and apActionid "7" this gives
				// "/list.jsp?msg=0&msgd=0001&page=2&apActionid=7"; an absent apActionid is
				// concatenated as the text "null".
				nextPage = forward + "?msg=0&msgd=0001" + param + "&apActionid=" + apActionid + "";
			} catch (AdtApResActionHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&apActionid=" + apActionid + "";
				// nextPage is set before rethrowing, so a caller that catches the exception can
				// still read getNextPage to show the error message.
				throw ree;
			}
		}

		// Process 'update' event
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&apActionid=" + apActionid + "";
			} catch (AdtApResActionHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&apActionid=" + apActionid + "";
				throw ree;
			}
		}

		// Process 'remove' event
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (AdtApResActionHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}

		// Always returns null; an action other than the three names changes no record and leaves
		// nextPage as it was.
		return null;
	}

	private void createRecord(HttpServletRequest request) throws AdtApResActionHandlerException {
		try {
			AdtApResActionForm form = new AdtApResActionForm();
			form.setActionid(request.getParameter("actionid"));
			form.setActionlevelid(request.getParameter("actionlevelid"));
			form.setApActionid(request.getParameter("apActionid"));
			form.setApResid(request.getParameter("apResid"));

			AdtApResAction adtapresaction = new AdtApResAction(form);
			adtapresaction.create();
		} catch (AdtApResActionException e) {
			throw new AdtApResActionHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void updateRecord(HttpServletRequest request) throws AdtApResActionHandlerException {
		try {
			AdtApResActionForm form = new AdtApResActionForm();
			form.setActionid(request.getParameter("actionid"));
			form.setActionlevelid(request.getParameter("actionlevelid"));
			form.setApActionid(request.getParameter("apActionid"));
			form.setApResid(request.getParameter("apResid"));

			AdtApResAction adtapresaction = new AdtApResAction(form);			
			adtapresaction.store();
		} catch (AdtApResActionException e) {
			throw new AdtApResActionHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void removeRecord(HttpServletRequest request) throws AdtApResActionHandlerException {
		try {
			AdtApResActionForm form = new AdtApResActionForm();
			form.setApActionid(request.getParameter("apActionid"));
			AdtApResAction adtapresaction = new AdtApResAction(form);
			adtapresaction.remove();
		} catch (AdtApResActionException e) {
			throw new AdtApResActionHandlerException(e.toString(), e.getMsgcd());
		}
	}

	public String getNextPage() {
		return contextPath + nextPage;
	}
}

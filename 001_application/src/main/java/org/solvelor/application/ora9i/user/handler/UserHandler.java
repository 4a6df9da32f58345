package org.solvelor.application.ora9i.user.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.ora9i.user.User;
import org.solvelor.application.ora9i.user.UserException;
import org.solvelor.application.ora9i.user.bean.UserForm;
import org.solvelor.application.framework.util.FormUtil;

public class UserHandler implements RequestHandler {

	private String nextPage    = "";

	private String action      = "";

	private String param       = "";

	private String forward     = "";

	private String contextPath = "";

	public Object processRequest(HttpServletRequest request)
			throws UserHandlerException {
		// get action parameter
		action = request.getParameter("action");
		// get forward parameter
		forward = request.getParameter("forward");
		// get param parameter (?col0=val0`col1=%25val1%25`..coln=valn)
		param = request.getParameter("param");
		// set context path
		contextPath = request.getContextPath();
		// normalize param and forward parameters
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";
		// throw exception if nothing is specified in action parameter
		if (action == null)
			throw new NullPointerException("No action parameter!");
		if (action.equals("create")) {
			try {
				// create new record
				createRecord(request);
				// set next action
				nextPage = forward + "?msg=0&msgd=0001" + param + "";
			} catch (UserHandlerException ree) {
				// set next action
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "";
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				// update record
				updateRecord(request);
				// set next action
				nextPage = forward + "?msg=0&msgd=0001" + param + "";
			} catch (UserHandlerException ree) {
				// set next action
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try {
				// remove record
				removeRecord(request);
				// set next action
				nextPage = forward + "?msg=0&msgd=0001" + param ;
			} catch (UserHandlerException ree) {
				// set next action
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
		return null;
	}

	private void createRecord(HttpServletRequest request)
			throws UserHandlerException {
		try {
			// create bean
			UserForm form = new UserForm();
			// set field
			form.setDefaultTablespace( request.getParameter( "defaultTablespace" ) );
			form.setUsername( request.getParameter( "username" ) );
			// create new business object 
			User bo = new User(form);
			// create user
			bo.create();
		} catch (UserException ree) {
			throw new UserHandlerException(ree.toString(), ree.getMsgcd());
		}
	}

	private void updateRecord(HttpServletRequest request)
			throws UserHandlerException {
		try {
			// create bean
			UserForm form = new UserForm();
			// set field
			form.setDefaultTablespace( request.getParameter( "defaultTablespace" ) );
			form.setUsername( request.getParameter( "username" ) );
			// create new business object 
			User bo = new User(form);
			// store user
			bo.store();
		} catch (UserException ree) {
			throw new UserHandlerException(ree.toString(), ree.getMsgcd());
		}
	}

	private void removeRecord(HttpServletRequest request)
			throws UserHandlerException {
		try {
			// create bean
			UserForm form = new UserForm();
			// set field
			form.setUsername( request.getParameter( "username" ) );
			// create new business object 
			User bo = new User(form);
			// remove user
			bo.remove();
		} catch (UserException ree) {
			throw new UserHandlerException(ree.toString(), ree.getMsgcd());
		}
	}

	public String getNextPage() {
		return contextPath + nextPage;
	}

}

/*
 * Handles user-record requests: processRequest reads action, forward and param, sends "create",
 * "update" or "remove" to a private method that fills a UserForm and calls the matching User
 * operation, and stores the redirect target in fields. getNextPage reads those fields, so it is
 * meaningful only after processRequest; before that it returns "".
 */
package org.solvelor.application.ora9i.user.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.ora9i.user.User;
import org.solvelor.application.ora9i.user.bean.UserForm;

public class UserHandler implements RequestHandler {
    
    /**
     * Relative redirect target; left unchanged when the action matches none of the three branches.
     */
    private String              nextPage    = "";

    private String              action      = "";
    private String              param       = "";
    private String              forward     = "";
    private String              contextPath = "";
    
    
    public Object processRequest(HttpServletRequest request) throws UserHandlerException {
	
	this.action = request.getParameter("action");
	this.forward = request.getParameter("forward");
	this.param = request.getParameter("param");
	this.contextPath = request.getContextPath();
	if (param == null) {
	    param = "";
	} else {
	    // extra query parameters arrive with '`' standing in for '&'
	    param = param.replace('`', '&');
	}
	// A missing or non-local forward is dropped, so the redirect becomes just the query string.
	if (forward == null || !isLocalPath(forward)) {
	    forward = "";
	}
	// An unknown action matches no branch and returns with nextPage untouched.
	if (action == null) {
	    throw new NullPointerException("No action parameter!");
	}
	if (action.equals("create")) {
	    try {
		this.createRecord(request);
		// For example, forward "/list.jsp" and param "`id=3" give
		// "/list.jsp?msg=0&msgd=0001&id=3".
		nextPage = forward + "?msg=0&msgd=0001" + param;
	    } catch (UserHandlerException ree) {
		nextPage = forward + "?msg=1&msgd=0002" + param;
		throw ree;
	    }
	}
	if (action.equals("update")) {
	    try {
		this.updateRecord(request);
		nextPage = forward + "?msg=0&msgd=0001" + param + "";
	    } catch (UserHandlerException ree) {
		nextPage = forward + "?msg=1&msgd=0002" + param + "";
		throw ree;
	    }
	}
	if (action.equals("remove")) {
	    try {
		this.removeRecord(request);
		nextPage = forward + "?msg=0&msgd=0001" + param + "";
	    } catch (UserHandlerException ree) {
		nextPage = forward + "?msg=1&msgd=0002" + param + "";
		throw ree;
	    }
	}
	return null;
    }
    
    
    /**
     * Any exception from User, including runtime ones, is wrapped with its toString text.
     */
    private void createRecord(HttpServletRequest request) throws UserHandlerException {
	try {
		UserForm form = new UserForm();
	form.setUsername(request.getParameter("username"));form.setDefaultTablespace(request.getParameter("defaultTablespace"));
	User user = new User(form);
	user.create();
	} catch (Exception e) {
	    throw new UserHandlerException("Errors when Handler :\n " + e.toString());
	}
    }
    
    
    private void updateRecord(HttpServletRequest request) throws UserHandlerException {
	try {
		UserForm form = new UserForm();
	form.setUsername(request.getParameter("username"));form.setDefaultTablespace(request.getParameter("defaultTablespace"));
	User user = new User(form);
	user.store();
	} catch (Exception e) {
	    throw new UserHandlerException("Errors when Handler :\n " + e.toString());
	}
    }
    
    
    private void removeRecord(HttpServletRequest request) throws UserHandlerException {
	try {
		UserForm form = new UserForm();
	form.setUsername(request.getParameter("username"));
	User user = new User(form);
	user.remove();
	} catch (Exception e) {
	    throw new UserHandlerException("Errors when Handler :\n " + e.toString());
	}
    }
    
    
    /**
     * For example, "/app" + "/list.jsp?msg=0..." gives "/app/list.jsp?msg=0...".
     */
    public String getNextPage() {
	return contextPath + nextPage;
    }
    
    
    private static boolean isLocalPath(String target) {
	if (target.startsWith("//") || target.startsWith("\\") || target.startsWith("/\\")
		|| target.indexOf('\r') >= 0 || target.indexOf('\n') >= 0) {
	    return false;
	}
	for (int i = 0; i < target.length(); i++) {
	    char c = target.charAt(i);
	    if (c == '/' || c == '?' || c == '#') {
		break;
	    }
	    if (c == ':') {
		return false;
	    }
	}
	return true;
    }
    
}

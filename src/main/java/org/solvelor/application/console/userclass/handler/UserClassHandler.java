/*
 * Handles console requests that create, update or remove a user class, chosen by the action
 * parameter. processRequest reads request parameters into instance fields, checks forward and
 * reshapes param, runs the matching private method that fills a UserClassForm and calls UserClass,
 * and builds nextPage with message codes. getNextPage then adds the context path in front. Results
 * live in fields, so getNextPage must be read on the same instance after processRequest, and state
 * carries over from one request to the next.
 */
package org.solvelor.application.console.userclass.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.classdetailrole.ClassDetailRole;
import org.solvelor.application.console.classuser.ClassUser;
import org.solvelor.application.console.employeeclass.EmployeeClass;
import org.solvelor.application.console.userclass.UserClass;
import org.solvelor.application.console.userclass.UserClassException;
import org.solvelor.application.console.userclass.bean.UserClassForm;
import org.solvelor.application.console.userclassdata.UserClassData;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class UserClassHandler implements RequestHandler {
    /**
     * Relative target built by processRequest; it keeps its earlier value (initially empty) when
     * the action matches none of the three branches.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String operclassid = "";

   public UserClassHandler() {
    }

    /**
     * Always returns null; the outcome is nextPage. A null action throws NullPointerException.
     * Each failure path sets the msg=1 page before rethrowing, so getNextPage still gives the
     * failure page.
     */
    public Object processRequest(HttpServletRequest request) throws  UserClassHandlerException {
       action = request.getParameter("action");
       forward = request.getParameter("forward");
       param = request.getParameter("param");
       contextPath = request.getContextPath();
       operclassid = request.getParameter("operclassid");
	   
	  	// Backticks become ampersands so extra query pairs travel in one parameter:
	  	// "`page=2`sort=nm" becomes "&page=2&sort=nm" and is appended after the message codes.
	  	if (param == null)
		param = "";
		else
		param = param.replace('`', '&');
		
		// A forward that fails isLocalPath is dropped, leaving nextPage a bare query relative to
		// the context path.
		if (forward == null || !isLocalPath(forward))
		forward = "";
	   if (action == null)
			throw new NullPointerException("No action parameter!");
       if (action.equals("create")) {
           try {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001"+param;
            } catch (UserClassHandlerException ree) {
               nextPage = forward + "?msg=1&msgd=0002"+param;
               throw ree;
           }

       }

       if (action.equals("update")) {
           try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001"+param  + "&operclassid="+operclassid+"";
           } catch (UserClassHandlerException ree) {
               nextPage = forward + "?msg=1&msgd=0002"+param + "&operclassid="+operclassid+"";
               throw ree;
           }

       }
       if (action.equals("remove")) {
           //metadata classes are not removed
           try {
			   
			    // Shadows the field only inside the try block; the catch below uses the field,
			    // which holds the same request value.
			    String operclassid = request.getParameter("operclassid");
				UserClass userclass = new UserClass();
			    // isMetadata can throw UserClassException, which is caught below and rewrapped as
			    // the handler exception.
			    if (userclass.isMetadata(operclassid)){
                  nextPage = forward + "?msg=1&msgd=1003"+param + "&operclassid="+operclassid+"";
                
                } else{
	               removeRecord(request);
					
                   nextPage = forward + "?msg=0&msgd=0001"+param;
		   }

		   } catch (UserClassHandlerException ree) {
               nextPage = forward + "?msg=1&msgd=0002"+param + "&operclassid="+operclassid+"";
               throw ree;
           }catch (UserClassException ce) {
               nextPage = forward + "?msg=1&msgd=0002"+param;
               throw new UserClassHandlerException(ce.getMessage());
           }

       }
       return null;
   }

    /**
     * Unlike updateRecord, no operclassid is set. Any exception from the form or UserClass is
     * wrapped with its toString text.
     */
    private void createRecord(HttpServletRequest request) throws UserClassHandlerException {
        try {
			UserClassForm form = new UserClassForm();
			form.setOperclasscd(request.getParameter("operclasscd"));
			form.setOperclassnm(request.getParameter("operclassnm"));
			form.setOperclassdtp(request.getParameter("operclassdtp"));
			form.setCalfunid(request.getParameter("calfunid"));
			form.setComm(request.getParameter("comm"));
			form.setMetadata(request.getParameter("metadata"));
			form.setClasstp(request.getParameter("classtp"));
            UserClass userclass = new UserClass(form);

            userclass.create();

        } catch (Exception e) {
            throw new UserClassHandlerException("Errors when Handler :\n " + e.toString());

        }
    }

    private void updateRecord(HttpServletRequest request) throws UserClassHandlerException {
        try {
			UserClassForm form = new UserClassForm();
			form.setOperclassid(request.getParameter("operclassid"));
			form.setOperclasscd(request.getParameter("operclasscd"));
			form.setOperclassnm(request.getParameter("operclassnm"));
			form.setOperclassdtp(request.getParameter("operclassdtp"));
			form.setCalfunid(request.getParameter("calfunid"));
			form.setComm(request.getParameter("comm"));
			form.setMetadata(request.getParameter("metadata"));
			form.setClasstp(request.getParameter("classtp"));
            UserClass userclass = new UserClass(form);
            userclass.store();

        } catch (Exception e) {
            throw new UserClassHandlerException("Errors when Handler :\n " + e.toString());

        }
    }

    /**
     * Steps run in order; the first exception stops the rest and is wrapped as in createRecord.
     */
    private void removeRecord(HttpServletRequest request) throws UserClassHandlerException {
        try {
			UserClassForm form = new UserClassForm();
			form.setOperclassid(request.getParameter("operclassid"));
            UserClass userclass = new UserClass(form);
            userclass.remove();
			
			// the links are matched through the class's details, so they go before the details
			new ClassUser().removeByOperClassId(form.getOperclassid());
			new ClassDetailRole().removeByUserClassId(form.getOperclassid());
			new EmployeeClass().removeByOperClassId(form.getOperclassid());
			new UserClassData().removeByUserClassId(form.getOperclassid());
        } catch (Exception e) {
            throw new UserClassHandlerException("Errors when Handler :\n " + e.toString());

        }
    }


    public String getNextPage() {
        return contextPath + nextPage;
    }

    private static boolean isLocalPath(String path) {
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f) return false;
        }
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) return false;
        int colon = path.indexOf(':');
        if (colon < 0) return true;
        for (int i = 0; i < colon; i++) {
            char c = path.charAt(i);
            if (c == '/' || c == '?' || c == '#') return true;
        }
        return false;
    }

}

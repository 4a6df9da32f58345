/*
 * Handles create, update and remove requests for information structures and records the redirect
 * target that getNextPage later returns. processRequest reads the request parameters into instance
 * fields and cleans the forward target with localPath. Before a create or update it checks whether
 * the code is already taken, then hands the write to a private helper that fills an InfoStructForm
 * and calls InfoStruct. Each outcome sets nextPage to the forward path plus msg and msgd codes and
 * the extra param text, and failures set it before throwing. getNextPage reads fields written by
 * the latest processRequest call, so it must be called after it.
 */
package org.solvelor.application.console.infostruct.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.infostruct.InfoStruct;
import org.solvelor.application.console.infostruct.InfoStructException;
import org.solvelor.application.console.infostruct.bean.InfoStructForm;
import org.solvelor.application.console.infostructdetail.InfoStructDetail;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class InfoStructHandler implements RequestHandler {

    /**
     * Stays "" until an action branch assigns it; an unrecognised action leaves whatever an
     * earlier call on this instance stored.
     */
    private String nextPage = "";
    
    /**
     * Per-request values, overwritten at the start of every processRequest call and shared with
     * getNextPage and the branch code.
     */
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String strid = "";

    /**
     * Creates new InfoStructHandler object.
     */
    public InfoStructHandler() {
        
    }

    public Object processRequest(HttpServletRequest request)
                          throws InfoStructHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        strid = request.getParameter("strid");
        // Backticks stand for '&', so "`page=2`sort=nm" becomes "&page=2&sort=nm" and is appended
        // directly after the msgd code in every redirect.
        if (param == null) param = ""; else
                param = param.replace('`', '&');
        // If localPath rejects the target, forward becomes "" and the redirect is only the context
        // path followed by the query string.
        forward = localPath(forward);
        // Checked before any branch, so a missing action fails with NullPointerException rather
        // than InfoStructHandlerException.
        if (action == null) throw new NullPointerException(
                "No action parameter!");
        if (action.equals("create")) {
            try {
            	String strcd = request.getParameter("strcd");
            	// A code that is already present gives msg=1&msgd=1004 and returns without
            	// creating anything.
            	if (new InfoStruct().hasCode(strcd)){
            		nextPage = forward + "?msg=1&msgd=1004"+param;
                    return null;
            	}else{
            		createRecord(request);
                	nextPage = forward + "?msg=0&msgd=0001"+param;
            	}
            } catch (InfoStructHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002"+param;
                // nextPage is set before rethrowing so a caller that catches the exception can
                // still redirect through getNextPage.
                throw ree;
            } catch (InfoStructException ce) {
                nextPage = forward + "?msg=1&msgd=0002"+param;
                // Only the toString text of the InfoStructException from the code check survives
                // in the wrapper.
                throw new InfoStructHandlerException(ce.toString());
            }
        }
        if (action.equals("update")) {
            try {
            	// This local shadows the field inside the try; the catch below sits outside the
            	// try and uses the field, which holds the same request parameter.
            	String strid = request.getParameter("strid");
            	String strcd = request.getParameter("strcd");
            	// The check receives strid as well as the code; true gives msgd=1004 and nothing
            	// is stored.
            	if (new InfoStruct().hasCodeExceptStrId(strid,strcd)){
            		nextPage = forward + "?msg=1&msgd=1004"+param;
                    return null;
            	}else{
            		updateRecord(request);
                	// A successful update carries strid back to the forward page.
                	nextPage = forward + "?msg=0&msgd=0001"+param+"&strid="+strid+"";
            	}
            } catch (InfoStructHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002"+param+"&strid="+strid+"";
                throw ree;
            } catch (InfoStructException ce) {
                // Unlike the catch above, this failure redirect does not carry strid.
                nextPage = forward + "?msg=1&msgd=0002"+param;
                throw new InfoStructHandlerException(ce.toString());
            }
        }
        if (action.equals("remove")) {
            try {
                // There is no pre-check here; removeRecord wraps every exception as
                // InfoStructHandlerException, so that is the only type caught.
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001"+param;
            } catch (InfoStructHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002"+param+"&strid="+strid+"";
                throw ree;
            }
        }
        // Always returns null; the outcome reaches the caller only through nextPage and thrown
        // exceptions.
        return null;
    }

    private static String localPath(String target) {
        if (target == null) return "";
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            if (c < ' ' || c == '\\') return "";
        }
        String trimmed = target.trim();
        if (trimmed.startsWith("//")) return "";
        int colon = trimmed.indexOf(':');
        int slash = trimmed.indexOf('/');
        if (colon >= 0 && (slash < 0 || colon < slash)) return "";
        // The original, untrimmed string is returned once every check passes.
        return target;
    }

    private void createRecord(HttpServletRequest request)
                       throws InfoStructHandlerException {
        try {
            // create a business object.
            InfoStructForm form = new InfoStructForm();
             
            // Create leaves strid unset on the form; only update and remove supply it.
            form.setStrcd(request.getParameter("strcd"));
			form.setStrnm(request.getParameter("strnm"));
			form.setComm(request.getParameter("comm"));

            InfoStruct infostruct = new InfoStruct(form);
            infostruct.create();
        } catch (Exception e) {
            throw new InfoStructHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    private void updateRecord(HttpServletRequest request)
                       throws InfoStructHandlerException {
        try {
        	InfoStructForm form = new InfoStructForm();
            
            form.setStrid(request.getParameter("strid"));
			form.setStrcd(request.getParameter("strcd"));
			form.setStrnm(request.getParameter("strnm"));
			form.setComm(request.getParameter("comm"));

            InfoStruct infostruct = new InfoStruct(form);
            infostruct.store();
        } catch (Exception e) {
            throw new InfoStructHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    private void removeRecord(HttpServletRequest request)
                       throws InfoStructHandlerException {
        try {
        	InfoStructForm form = new InfoStructForm();
            
            form.setStrid(request.getParameter("strid"));
            
            InfoStruct infostruct = new InfoStruct(form);
            infostruct.remove();
            
            // Detail rows for the structure are deleted only after InfoStruct.remove returns; a
            // failure in either step surfaces as the same wrapped exception.
            InfoStructDetail infoStructDetail = new InfoStructDetail();
            infoStructDetail.removeByStrId(form.getStrid());
        } catch (Exception e) {
            throw new InfoStructHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    public String getNextPage() {
        // A context path "/app" and nextPage "/s/list.jsp?msg=0&msgd=0001" give
        // "/app/s/list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }
}

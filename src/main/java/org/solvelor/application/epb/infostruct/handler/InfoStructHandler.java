/*
 * Handles a servlet request that creates, updates or removes an InfoStruct record, chosen by the
 * "action" parameter. processRequest normalises the parameters and checks for a duplicate code on
 * create and update. It then calls createRecord, updateRecord or removeRecord, which copy request
 * fields into an InfoStructForm for the business object. It always returns null or throws; the
 * outcome is stored in nextPage as msg and msgd codes, and getNextPage reads it after the call.
 */
package org.solvelor.application.epb.infostruct.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.infostruct.InfoStruct;
import org.solvelor.application.epb.infostruct.InfoStructException;
import org.solvelor.application.console.infostruct.bean.InfoStructForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class InfoStructHandler implements RequestHandler {
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
	private String strid = "";

    public InfoStructHandler() {
    }

	public Object processRequest(HttpServletRequest request)
		throws InfoStructHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
		strid = request.getParameter("strid");

        // A backtick stands in for &, so "`p=2`q=3" becomes "&p=2&q=3" and is appended as extra
        // query pairs after msgd.
        if (param == null)
            param = "";
        else
            param = param.replace('`','&');

        // A forward value rejected by FormUtil.isLocalPath is dropped, so nextPage becomes only a
        // query string under the context path.
        if (forward == null || !FormUtil.isLocalPath(forward))
            forward = "";

        // Action values other than the three handled below fall through all branches and leave
        // nextPage as it was.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        if (action.equals("create")) {
            try {
				// 先判斷是否有相同的代碼存在
				String strcd = request.getParameter("strcd");
				InfoStruct is = new InfoStruct();
				if (is.hasCode(strcd)) {
	            	// With forward "/list.jsp" and param "&p=2", a duplicate strcd gives
	            	// "/list.jsp?msg=1&msgd=1004&p=2", and the method returns before anything is
	            	// created.
	            	nextPage = forward + 
	                	"?msg=1&msgd=1004" + param;
					return null;
				}

                createRecord(request); 
                nextPage = forward + 
                    "?msg=0&msgd=0001" + param;
            } catch (InfoStructHandlerException ree) {
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still send the user to the failure page.
                nextPage = forward + 
                    "?msg=1&msgd=0002" + param;
        		throw ree;
            } catch (InfoStructException ce) {
                nextPage = forward + 
                    "?msg=1&msgd=0002" + param;
        		throw new InfoStructHandlerException(ce.toString());
            }
        }

        if (action.equals("update")) {
            try {
				// 先判斷是否有相同的代碼存在
				String strid = request.getParameter("strid");
				String strcd = request.getParameter("strcd");
				InfoStruct is = new InfoStruct();
				if (is.hasCodeExceptStrId(strid, strcd)) {
	            	nextPage = forward + 
	                	"?msg=1&msgd=1004" + param;
					return null;
				}
			
                updateRecord(request); 
                nextPage = forward + 
                    "?msg=0&msgd=0001" + param + "&strid=" + strid + "";
            } catch (InfoStructHandlerException ree) {
                nextPage = forward + 
                    "?msg=1&msgd=0002" + param + "&strid=" + this.strid + "";
        		throw ree;
            } catch (InfoStructException ce) {
                nextPage = forward + 
                    "?msg=1&msgd=0002" + param;
        		throw new InfoStructHandlerException(ce.toString());
            }
        }

        if (action.equals("remove")) {
            try {
                removeRecord(request); 
                nextPage = forward + 
                    "?msg=0&msgd=0001" + param;
            } catch (InfoStructHandlerException ree) {
                // The msgd here is the code that removeRecord carried over from the
                // InfoStructException, not a fixed value.
                nextPage = forward + 
                    "?msg=1&msgd=" + ree.getMsgcd() + param;
        		throw ree;
            }
        }
		return null;
    }


    private void createRecord(HttpServletRequest request)
        throws InfoStructHandlerException {
        try {
            InfoStructForm form = new InfoStructForm();

			form.setComm(request.getParameter("comm"));
			form.setStrcd(request.getParameter("strcd"));
			form.setStrnm(request.getParameter("strnm"));

            InfoStruct infostruct = new InfoStruct(form);
            infostruct.create();
        } catch (InfoStructException e) {
            // Keeps the business object's message code in the rethrown exception; updateRecord and
            // removeRecord do the same.
            throw new InfoStructHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request)
        throws InfoStructHandlerException {
        try {
            InfoStructForm form = new InfoStructForm();

			form.setComm(request.getParameter("comm"));
			form.setStrcd(request.getParameter("strcd"));
			// Unlike createRecord, strid is also copied alongside the same three fields.
			form.setStrid(request.getParameter("strid"));
			form.setStrnm(request.getParameter("strnm"));

            InfoStruct infostruct = new InfoStruct(form);
            infostruct.store();
        } catch (InfoStructException e) {
            throw new InfoStructHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request)
        throws InfoStructHandlerException {
        try {
            InfoStructForm form = new InfoStructForm();

			// Only strid is copied; the other form fields keep InfoStructForm's defaults.
			form.setStrid(request.getParameter("strid"));

            InfoStruct infostruct = new InfoStruct(form);
            infostruct.remove();
        } catch (InfoStructException e) {
            throw new InfoStructHandlerException(e.toString(), e.getMsgcd());
        }
    }

    public String getNextPage() {
        // For example, "/app" + "/list.jsp?msg=0&msgd=0001" gives "/app/list.jsp?msg=0&msgd=0001";
        // before any processRequest call, both fields are "" and the result is empty.
        return contextPath + nextPage;
    }
}

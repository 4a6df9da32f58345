/*
 * Handles a servlet request that creates, updates or removes one NounDesc record and works out the
 * page to go to next. processRequest reads the action, forward, param and nouncd parameters into
 * fields. The chosen private method then builds a NounDescForm from the request and calls create,
 * store or remove on a NounDesc built from it. The target is stored in nextPage instead of being
 * returned, so getNextPage must be called after processRequest on the same instance to get the URL
 * with the context path in front.
 */
package org.solvelor.application.epb.noundesc.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.noundesc.NounDesc;
import org.solvelor.application.epb.noundesc.bean.NounDescForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class NounDescHandler implements RequestHandler {

    /**
     * nextPage : for get the next page filed action : for get the action field forward : for get the next
     * page parameter param : for get the next page parameter contextPath : for get the context path by
     * request nouncd field is nouncd
     */
    private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";

    private String contextPath = "";

    private String nouncd = "";

    /**
     * for process request
     */
    public Object processRequest(HttpServletRequest request) throws NounDescHandlerException {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        nouncd = request.getParameter("nouncd");

        // Backticks in param stand for ampersands, so "`page=2`size=10" becomes "&page=2&size=10"
        // and is appended after the status query.
        if (param == null) {
            param = "";
        } else {
            param = param.replace('`', '&');
        }
        // A forward that is missing or fails isLocalPath becomes "", so nextPage then starts with
        // "?msg=" and resolves against the context path alone.
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }

        // A missing action is reported as NullPointerException, not NounDescHandlerException,
        // before any record is touched.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        // Success sets msg=0&msgd=0001 and failure sets msg=1&msgd=0002 before the exception is
        // rethrown; e.g. forward "/list.jsp" and param "`page=2" give
        // "/list.jsp?msg=0&msgd=0001&page=2".
        if (action.equals("create")) {
            try {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (NounDescHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&nouncd=" + nouncd + "";
            } catch (NounDescHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&nouncd=" + nouncd + "";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (NounDescHandlerException ree) {
                // A failed remove adds nouncd to the target, while a successful one leaves it off.
                nextPage = forward + "?msg=1&msgd=0002" + param + "&nouncd=" + nouncd + "";
                throw ree;
            }
        }

        // The result is always null; callers read the target through getNextPage.
        return null;
    }

    /**
     * tells whether the given path points inside this application and carries no line breaks
     */
    private static boolean isLocalPath(String path) {
        // A browser can read these prefixes as pointing to another host, so they are refused.
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
            return false;
        }
        if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0) {
            return false;
        }
        int colon = path.indexOf(':');
        if (colon < 0) {
            return true;
        }
        for (int i = 0; i < colon; i++) {
            char c = path.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                return true;
            }
        }
        return false;
    }

    /**
     * for create one record
     * 
     * @param request
     * @throws NounDescHandlerException
     */
    private void createRecord(HttpServletRequest request) throws NounDescHandlerException {
        try {
            // Missing request parameters reach the form as null; any exception from building or
            // creating is wrapped with its toString in the message.
            NounDescForm form = new NounDescForm();
            form.setNouncd(request.getParameter("nouncd"));
            form.setNounname(request.getParameter("nounname"));
            form.setContext(request.getParameter("context"));
            NounDesc noundesc = new NounDesc(form);
            noundesc.create();
        } catch (Exception e) {
            throw new NounDescHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * for update one record
     * 
     * @param request
     * @throws NounDescHandlerException
     */
    private void updateRecord(HttpServletRequest request) throws NounDescHandlerException {
        try {
            NounDescForm form = new NounDescForm();
            form.setNouncd(request.getParameter("nouncd"));
            form.setNounname(request.getParameter("nounname"));
            form.setContext(request.getParameter("context"));
            NounDesc noundesc = new NounDesc(form);
            noundesc.store();
        } catch (Exception e) {
            throw new NounDescHandlerException("Errors when Handler :\n " + e.toString());
        }

    }

    /**
     * for remove one record
     * 
     * @param request
     * @throws NounDescHandlerException
     */
    private void removeRecord(HttpServletRequest request) throws NounDescHandlerException {
        try {
            // Only nouncd is set, as it alone identifies the record to remove.
            NounDescForm form = new NounDescForm();
            form.setNouncd(request.getParameter("nouncd"));
            NounDesc noundesc = new NounDesc(form);
            noundesc.remove();
        } catch (Exception e) {
            throw new NounDescHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    // get methods
    /**
     * transfer the next page.
     * 
     * @return String returns the nextpage
     */
    public String getNextPage() {
        // Prefixes the context path, e.g. "/app" and "/list.jsp?msg=0&msgd=0001" give
        // "/app/list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }

}

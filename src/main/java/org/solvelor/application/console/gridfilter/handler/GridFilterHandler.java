/*
 * Handles a grid filter form submission: processRequest reads action, forward, param and filterId,
 * tidies forward and param, and for the action create, update or remove fills a GridFilterForm
 * from request parameters and hands it to GridFilter. Each branch records a redirect target, with
 * msg=0&msgd=0001 on success or msg=1&msgd=0002 on failure, and getNextPage later adds the context
 * path in front. All request data is kept in instance fields that every processRequest call
 * overwrites, so getNextPage must be read on the same instance after processRequest returns or
 * throws.
 */
package org.solvelor.application.console.gridfilter.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.gridfilter.GridFilter;
import org.solvelor.application.console.gridfilter.bean.GridFilterForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>Description: 表格过滤条件的新增、修改、删除请求处理
 * </p>
 */
public class GridFilterHandler implements RequestHandler {

    /**
     * Redirect path without the context path; it keeps its previous value when action matches none
     * of the three branches.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String filterId = "";

    public Object processRequest(HttpServletRequest request) throws
            GridFilterHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        filterId = request.getParameter("filterId");

        if (param == null) {
            param = "";
        } else {
            // Each backtick becomes '&', so one parameter can carry extra query pairs:
            // "`page=2`size=10" turns into "&page=2&size=10", which is appended as it is after
            // msgd.
            param = param.replace('`', '&');
        }
        if (forward == null) {
            forward = "";
        } else {
            // A missing forward leaves the redirect as only the query string; a present one is
            // rewritten to start with a single slash.
            forward = toLocalPath(forward);
        }
        // A missing action fails with NullPointerException, not with the declared handler
        // exception.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        if (action.equals("create")) {
            try {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" +
                        param;
            } catch (GridFilterHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" +
                        param;
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still redirect to the failure page.
                throw ree;
            }
        }
        if (action.equals("update")) {
            try {
                updateRecord(request);
                // Update and remove also echo filterId; when that parameter is absent, string
                // concatenation appends the text "null".
                nextPage = forward + "?msg=0&msgd=0001" +
                        param + "&filterId=" + filterId + "";
            } catch (GridFilterHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" +
                        param + "&filterId=" + filterId + "";
                throw ree;
            }
        }
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" +
                        param + "&filterId=" + filterId + "";
            } catch (GridFilterHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" +
                        param + "&filterId=" + filterId + "";
                throw ree;
            }
        }
        return null;
    }


    /**
     * Any exception from building the form or from GridFilter.create is rewrapped, and only the
     * cause's toString text is kept.
     */
    private void createRecord(HttpServletRequest request) throws
            GridFilterHandlerException {
        try {
            GridFilterForm form = new GridFilterForm();
            form.setGid(request.getParameter("gid"));
            form.setFilternm(request.getParameter("filternm"));
            form.setFiltercd(request.getParameter("filtercd"));
            form.setFilterbody(request.getParameter("filterbody"));
            form.setChooseseq(request.getParameter("chooseseq"));
            GridFilter gridfilter = new GridFilter(form);
            gridfilter.create();
        } catch (Exception e) {
            throw new GridFilterHandlerException("Errors when Handler :\n " +
                                                   e.toString());
        }
    }

    private void updateRecord(HttpServletRequest request) throws
            GridFilterHandlerException {
        try {
            GridFilterForm form = new GridFilterForm();
            form.setFilterId(request.getParameter("filterId"));
            form.setGid(request.getParameter("gid"));
            form.setFilternm(request.getParameter("filternm"));
            form.setFiltercd(request.getParameter("filtercd"));
            form.setFilterbody(request.getParameter("filterbody"));
            form.setChooseseq(request.getParameter("chooseseq"));
            GridFilter gridfilter = new GridFilter(form);
            gridfilter.store();
        } catch (Exception e) {
            throw new GridFilterHandlerException("Errors when Handler :\n " +
                                                   e.toString());
        }
    }

    /**
     * Removal reads only the filter id from the request.
     */
    private void removeRecord(HttpServletRequest request) throws
            GridFilterHandlerException {
        try {
            GridFilterForm form = new GridFilterForm();
            form.setFilterId(request.getParameter("filterId"));
            GridFilter gridfilter = new GridFilter(form);
            gridfilter.remove();
        } catch (Exception e) {
            throw new GridFilterHandlerException("Errors when Handler :\n " +
                                                   e.toString());
        }
    }

    public String getNextPage() {
        return contextPath + nextPage;
    }

    /**
     * Skips leading slashes, backslashes and characters at or below space, then adds one '/' in
     * front; e.g. " //list.jsp" skips 3 characters and gives "/list.jsp", while an empty string is
     * returned unchanged.
     */
    private static String toLocalPath(String path) {
        int i = 0;
        while (i < path.length() && (path.charAt(i) == '/'
                || path.charAt(i) == '\\' || path.charAt(i) <= ' ')) {
            i++;
        }
        return path.length() == 0 ? path : "/" + path.substring(i);
    }
}

/*
 * Handles form posts for ChartMulti records. processRequest reads the action, forward and param
 * request parameters and runs the matching create, update or remove through a ChartMulti built
 * from request parameters. It then records a redirect target in nextPage, which getNextPage
 * prefixes with the context path. Request values live in instance fields, so getNextPage must be
 * called on the same instance after processRequest. Two requests sharing one instance would
 * overwrite each other's values.
 */
package org.solvelor.application.chart.chartmulti.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.chart.chartmulti.ChartMulti;
import org.solvelor.application.chart.chartmulti.ChartMultiException;
import org.solvelor.application.chart.chartmulti.bean.ChartMultiForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class ChartMultiHandler implements RequestHandler {
    /**
     * Redirect path relative to the context. Only the create, update and remove branches set it,
     * so any other action leaves the previous value in place.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    public ChartMultiHandler() {
    }
    public Object processRequest(HttpServletRequest request) throws ChartMultiHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        if (param == null) {
            param = "";
        }
        else {
            // Backticks stand in for '&' so several extra query pairs can travel inside one
            // parameter; e.g. "`page=2`sort=id" becomes "&page=2&sort=id" and is appended after
            // the status pairs.
            param = param.replace('`','&');
        }
        // A forward value that FormUtil.isLocalPath rejects is dropped, leaving the redirect as a
        // bare query string relative to the context path.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }
        if (action.equals("create")) {
            try {
                createRecord(request);
                // Success always reports msg=0 with code 0001; e.g. forward "/list.jsp" and param
                // "&page=2" give "/list.jsp?msg=0&msgd=0001&page=2".
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            }
            catch (ChartMultiHandlerException ree) {
                // On failure the page is still set, with msg=1 and the exception's message code,
                // before the exception is rethrown, so a caller that catches it can still read
                // getNextPage.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +
                    "";
                throw ree;
            }
        }
        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            }
            catch (ChartMultiHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +
                    "";
                throw ree;
            }
        }
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (ChartMultiHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        // Always returns null; the outcome is read through getNextPage.
        return null;
    }
    /**
     * Copies all six fields from same-named request parameters, and a missing parameter reaches
     * its setter as null. Only ChartMultiException is caught, and its message code is kept for the
     * redirect.
     */
    private void createRecord(HttpServletRequest request) throws ChartMultiHandlerException {
        try {
            ChartMultiForm form = new ChartMultiForm();

                    form.setCnt(request.getParameter("cnt"));
                    form.setSubqrystr(request.getParameter("subqrystr"));
                    form.setId1(request.getParameter("id1"));
                    form.setId2(request.getParameter("id2"));
                    form.setName1(request.getParameter("name1"));
                    form.setName2(request.getParameter("name2"));
            ChartMulti chartmulti = new ChartMulti(form);
            chartmulti.create();
        }
        catch (ChartMultiException e) {
            throw new ChartMultiHandlerException(e.toString(), e.getMsgcd());
        }
    }
    private void updateRecord(HttpServletRequest request) throws ChartMultiHandlerException {
        try {
            ChartMultiForm form = new ChartMultiForm();

                    form.setCnt(request.getParameter("cnt"));
                    form.setSubqrystr(request.getParameter("subqrystr"));
                    form.setId1(request.getParameter("id1"));
                    form.setId2(request.getParameter("id2"));
                    form.setName1(request.getParameter("name1"));
                    form.setName2(request.getParameter("name2"));
            ChartMulti chartmulti = new ChartMulti(form);
            chartmulti.store();
        }
        catch (ChartMultiException e) {
            throw new ChartMultiHandlerException(e.toString(), e.getMsgcd());
        }
    }
    private void removeRecord(HttpServletRequest request) throws ChartMultiHandlerException {
        try {
            ChartMultiForm form = new ChartMultiForm();
            // Removal sets only the two id parameters; the other form fields stay unset.
            form.setId1(request.getParameter("id1"));
            form.setId2(request.getParameter("id2"));
            ChartMulti chartmulti = new ChartMulti(form);
            chartmulti.remove();
        }
        catch (ChartMultiException e) {
            throw new ChartMultiHandlerException(e.toString(), e.getMsgcd());
        }
    }
    public String getNextPage() {
        // E.g. context "/app" and nextPage "/list.jsp?msg=0&msgd=0001" give
        // "/app/list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }
}

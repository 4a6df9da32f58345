/*
 * Serves one servlet request for data change records. It reads action, forward, param and rcdid,
 * builds a DatachgForm from the request parameters, and runs create, store or remove on a new
 * Datachg. It then records a redirect URL in nextPage for getNextPage. The request values live in
 * instance fields, so getNextPage must be called after processRequest on the same object.
 * Concurrent requests on one instance would overwrite each other's values.
 */
package org.solvelor.application.epb.datachg.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.datachg.Datachg;
import org.solvelor.application.epb.datachg.DatachgException;
import org.solvelor.application.epb.datachg.bean.DatachgForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class DatachgHandler  implements RequestHandler {

    /**
     * Redirect path plus query string, without the context path, which getNextPage adds. It stays
     * empty until a create, update or remove branch sets it.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String rcdid = "";

    /**
     * processRequest
     *
     * @param request HttpServletRequest
     * @throws DatachgHandlerException
     * @return Object
     */
    public Object processRequest(HttpServletRequest request) throws
            DatachgHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        rcdid = request.getParameter("rcdid");
        // Backticks in param stand for '&', so extra query parts fit in one parameter. For
        // example, "`page=2`size=10" becomes "&page=2&size=10" and is appended to the redirect
        // query.
        if (param == null) {
            param = "";
        } else {
            param = param.replace('`', '&');
        }
        // A forward target that FormUtil.isLocalPath rejects is dropped, and the redirect then
        // holds only the context path and the query string.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }
        // A missing action raises NullPointerException, not the handler exception. Any other
        // unknown value matches no branch and leaves nextPage unchanged.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        if (action.equals("create")) {
            try {
                createRecord(request);
                // With forward "/list.jsp", param "&page=2" and rcdid "5", this yields
                // "/list.jsp?msg=0&msgd=0001&page=2&rcdid=5".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&rcdid=" +
                        rcdid + "";
            } catch (DatachgHandlerException ree) {
                // nextPage is set to the error URL, carrying msg=1 and the exception's message
                // code, before rethrowing, so the caller can still redirect after the failure.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() +
                        param + "&rcdid=" + rcdid + "";
                throw ree;
            }
        }
        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&rcdid=" +
                        rcdid + "";
            } catch (DatachgHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() +
                        param + "&rcdid=" + rcdid + "";
                throw ree;
            }
        }
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // The remove URLs carry no rcdid, unlike the create and update URLs.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (DatachgHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() +
                        param;
                throw ree;
            }
        }
        return null;
    }

    /**
     * createRecord
     * @param request HttpServletRequest
     * @throws DatachgHandlerException
     */
    private void createRecord(HttpServletRequest request) throws
            DatachgHandlerException {

        try {

            // No rcdid is set on create. Any parameter absent from the request reaches its setter
            // as null.
            DatachgForm form = new DatachgForm();

            form.setDataid(request.getParameter("dataid"));

            form.setDataresnm(request.getParameter("dataresnm"));

            form.setDataresnmC(request.getParameter("dataresnmC"));

            form.setBefVal(request.getParameter("befVal"));

            form.setCrtVal(request.getParameter("crtVal"));

            form.setChgtime(request.getParameter("chgtime"));

            form.setChgoperid(request.getParameter("chgoperid"));

            form.setChgusername(request.getParameter("chgusername"));


            Datachg datachg = new Datachg(form);
            datachg.create();

        } catch (DatachgException e) {
            // The DatachgException's message code is passed on, and processRequest places it in
            // the msgd query value.
            throw new DatachgHandlerException(e.toString(),
                                              e.getMsgcd());
        }
    }
    /**
     * updateRecord
     * @param request HttpServletRequest
     * @throws DatachgHandlerException
     */
    private void updateRecord(HttpServletRequest request) throws
            DatachgHandlerException {

        try {

            DatachgForm form = new DatachgForm();

            // Update also copies rcdid into the form, followed by the same fields that create
            // copies.
            form.setRcdid(request.getParameter("rcdid"));

            form.setDataid(request.getParameter("dataid"));

            form.setDataresnm(request.getParameter("dataresnm"));

            form.setDataresnmC(request.getParameter("dataresnmC"));

            form.setBefVal(request.getParameter("befVal"));

            form.setCrtVal(request.getParameter("crtVal"));

            form.setChgtime(request.getParameter("chgtime"));

            form.setChgoperid(request.getParameter("chgoperid"));

            form.setChgusername(request.getParameter("chgusername"));


            Datachg datachg = new Datachg(form);
            datachg.store();

        } catch (DatachgException e) {
            throw new DatachgHandlerException(e.toString(),
                                              e.getMsgcd());
        }
    }
    /**
     * removeRecord
     * @throws DatachgHandlerException
     */
    private void removeRecord(HttpServletRequest request) throws
            DatachgHandlerException {

        try {

            DatachgForm form = new DatachgForm();

            // Remove fills only rcdid, so the remaining form fields stay at their DatachgForm
            // defaults.
            form.setRcdid(request.getParameter("rcdid"));

            Datachg datachg = new Datachg(form);
            datachg.remove();

        } catch (DatachgException e) {
            throw new DatachgHandlerException(e.toString(),
                                              e.getMsgcd());
        }
    }


    /**
     * 获取nextPage
     * @return String
     */
    public String getNextPage() {
        // contextPath is set by processRequest; before that call it is an empty string.
        return contextPath + nextPage;
    }

}

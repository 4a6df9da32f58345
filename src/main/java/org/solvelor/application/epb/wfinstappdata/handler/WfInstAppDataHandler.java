/*
 * Handles a servlet request that creates, updates or removes a link between a workflow instance
 * and its data. processRequest reads the action, forward, param, dataId and wfinstid parameters
 * into fields, runs the matching helper, and stores the redirect URL in nextPage. getNextPage then
 * prefixes that URL with the context path, so it must be called on the same instance after
 * processRequest. Each helper builds a WfInstAppDataForm from the request's dataId and wfinstid
 * and calls the matching WfInstAppData operation. processRequest itself always returns null.
 */
package org.solvelor.application.epb.wfinstappdata.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfinstappdata.WfInstAppData;
import org.solvelor.application.epb.wfinstappdata.WfInstAppDataException;
import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class WfInstAppDataHandler implements RequestHandler {

    /**
     * 系统ACTION处理结果页
     */
    private String nextPage = "";
    /**
     * 动作
     */
    private String action = "";
    /**
     * 参数
     */
    private String param = "";
    /**
     * 转向页面
     */
    private String forward = "";
    /**
     * 上下文路径
     */
    private String contextPath = "";
    /**
     * Copied straight from the request, so a missing parameter stays null and is appended to the
     * URL as the text "null".
     */
    private String dataId = "";
    private String wfinstid = "";

    public WfInstAppDataHandler() {
    }

    public Object processRequest(HttpServletRequest request) throws WfInstAppDataHandlerException {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        dataId = request.getParameter("dataId");
        wfinstid = request.getParameter("wfinstid");

        // A backtick stands for '&', which lets one parameter carry extra query pairs:
        // "`page=2`size=10" becomes "&page=2&size=10" and is appended after msgd.
        if (param == null) {
            param = "";
        } else {
            param = param.replace('`', '&');
        }

        if (forward == null) {
            forward = "";
        }

        // This check runs before any branch sets nextPage, so a missing action leaves nextPage at
        // its previous value.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        // The branches are independent ifs. An action matching none of them sets nothing and still
        // returns null.
        if (action.equals("create")) {
            try {
                createRecord(request);
                // Success URL example: forward "/list.jsp", param "", dataId "5" and wfinstid "9"
                // give "/list.jsp?msg=0&msgd=0001&dataId=5&wfinstid=9".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId + "&wfinstid=" + wfinstid + "";
            } catch (WfInstAppDataHandlerException ree) {
                // nextPage is set to the error URL with the exception's message code before
                // rethrowing, so getNextPage still returns a page after a failure.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&dataId=" + dataId + "&wfinstid="
                        + wfinstid + "";
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId + "&wfinstid=" + wfinstid + "";
            } catch (WfInstAppDataHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&dataId=" + dataId + "&wfinstid="
                        + wfinstid + "";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // Unlike create and update, the remove URLs carry only param and no dataId or
                // wfinstid.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (WfInstAppDataHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    }

    /**
     * Reads dataId and wfinstid from the request again rather than from the fields, then converts
     * WfInstAppDataException so that its message code survives for the msgd parameter.
     */
    private void createRecord(HttpServletRequest request) throws WfInstAppDataHandlerException {
        try {

            WfInstAppDataForm form = new WfInstAppDataForm();
            form.setDataId(request.getParameter("dataId"));
            form.setWfinstid(request.getParameter("wfinstid"));

            WfInstAppData wfinstappdata = new WfInstAppData(form);

            wfinstappdata.create();

        } catch (WfInstAppDataException e) {
            throw new WfInstAppDataHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request) throws WfInstAppDataHandlerException {
        try {

            WfInstAppDataForm form = new WfInstAppDataForm();
            form.setDataId(request.getParameter("dataId"));
            form.setWfinstid(request.getParameter("wfinstid"));

            WfInstAppData wfinstappdata = new WfInstAppData(form);

            wfinstappdata.store();

        } catch (WfInstAppDataException e) {
            throw new WfInstAppDataHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request) throws WfInstAppDataHandlerException {
        try {

            WfInstAppDataForm form = new WfInstAppDataForm();
            form.setDataId(request.getParameter("dataId"));
            form.setWfinstid(request.getParameter("wfinstid"));

            WfInstAppData wfinstappdata = new WfInstAppData(form);

            wfinstappdata.remove();

        } catch (WfInstAppDataException e) {
            throw new WfInstAppDataHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * contextPath is prepended here rather than when nextPage is built. Before any processRequest
     * call, this returns "" + "".
     */
    public String getNextPage() {
        return this.contextPath + this.nextPage;
    }

}

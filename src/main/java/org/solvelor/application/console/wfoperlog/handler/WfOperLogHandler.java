/*
 * Turns a request whose action parameter is create, update or remove into a write on a workflow
 * operation log record, then records the page to redirect to. processRequest copies request
 * parameters into instance fields. It then calls one of three private helpers; each fills a
 * WfOperLogForm and calls the matching WfOperLog method. Finally it builds nextPage from the
 * forward path, a msg/msgd status pair and the extra params. getNextPage is meaningful only after
 * processRequest, and because per-request values live in fields, sharing one instance across
 * concurrent requests would mix their values.
 */
package org.solvelor.application.console.wfoperlog.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfoperlog.WfOperLog;
import org.solvelor.application.console.wfoperlog.bean.WfOperLogForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * <p>Module: WfOperLogHandler </p>
 * <p>Description: 表单操作类, 对请求的处理并进行页面转向 </p>
 */
public class WfOperLogHandler implements RequestHandler {

    /**
     * Redirect target set by processRequest; it keeps its prior value (initially empty) when the
     * action matches none of create, update or remove.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String acnodeid = "";
    private String nodeoperid = "";

    public Object processRequest(HttpServletRequest request) throws WfOperLogHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        // acnodeid goes through FormUtil.encode before being put into the redirect query, while
        // nodeoperid is appended as received.
        acnodeid = FormUtil.encode(request.getParameter("acnodeid"));
        nodeoperid = request.getParameter("nodeoperid");
        if (param == null) {
            param = "";
        }
        else {
            // Backquotes carry ampersands inside one parameter, e.g. param "`a=1`b=2" becomes
            // "&a=1&b=2", giving "list.jsp?msg=0&msgd=0001&a=1&b=2".
            param = param.replace('`', '&');
        }
        // A missing or rejected forward becomes empty, so the redirect is then the context path
        // followed directly by the query string.
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }

        // A missing action raises NullPointerException, not WfOperLogHandlerException, so callers
        // catching only the declared exception will not see it.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        // Success sets msg=0&msgd=0001 and failure msg=1&msgd=0002; nextPage is assigned before
        // the rethrow so getNextPage still yields the error page.
        if (action.equals("create")) {
            try {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (WfOperLogHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        // Update carries acnodeid and nodeoperid in both outcomes so the target page can reopen
        // the same record.
        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
            }
            catch (WfOperLogHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
                throw ree;
            }
        }
        // Remove's success URL leaves out the record keys, while its failure URL keeps them.
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (WfOperLogHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
                throw ree;
            }
        }
        return null;
    }

    /**
     * Copies six request parameters into a form and calls create. Any exception, runtime ones
     * included, is rewrapped with only its toString text, so the original stack trace is not kept.
     */
    private void createRecord(HttpServletRequest request) throws WfOperLogHandlerException {
        try {
            WfOperLogForm form = new WfOperLogForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setNodeoperid(request.getParameter("nodeoperid"));
            form.setTaskadvicetime(request.getParameter("taskadvicetime"));
            form.setTaskaccepttime(request.getParameter("taskaccepttime"));
            form.setTaskcommittime(request.getParameter("taskcommittime"));
            form.setConsume(request.getParameter("consume"));
            WfOperLog wfoperlog = new WfOperLog(form);
            wfoperlog.create();
        }
        catch (Exception e) {
            throw new WfOperLogHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Fills the same six fields as createRecord but calls store instead of create.
     */
    private void updateRecord(HttpServletRequest request) throws WfOperLogHandlerException {
        try {
            WfOperLogForm form = new WfOperLogForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setNodeoperid(request.getParameter("nodeoperid"));
            form.setTaskadvicetime(request.getParameter("taskadvicetime"));
            form.setTaskaccepttime(request.getParameter("taskaccepttime"));
            form.setTaskcommittime(request.getParameter("taskcommittime"));
            form.setConsume(request.getParameter("consume"));
            WfOperLog wfoperlog = new WfOperLog(form); 
            wfoperlog.store();
        }
        catch (Exception e) {
            throw new WfOperLogHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Only the two key fields are set before remove.
     */
    private void removeRecord(HttpServletRequest request) throws WfOperLogHandlerException {
        try {
            WfOperLogForm form = new WfOperLogForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setNodeoperid(request.getParameter("nodeoperid"));
            WfOperLog wfoperlog = new WfOperLog(form);
            wfoperlog.remove();
        }
        catch (Exception e) {
            throw new WfOperLogHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Joins the context path and nextPage, e.g. "/app" and "/list.jsp?msg=0&msgd=0001" give
     * "/app/list.jsp?msg=0&msgd=0001".
     */
    public String getNextPage() {
        return contextPath + nextPage;
    }

    private static boolean isLocalPath(String path) {
        if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0) {
            return false;
        }
        if (path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\")) {
            return false;
        }
        int colon = path.indexOf(':');
        int slash = path.indexOf('/');
        return colon < 0 || (slash >= 0 && slash < colon);
    }

}

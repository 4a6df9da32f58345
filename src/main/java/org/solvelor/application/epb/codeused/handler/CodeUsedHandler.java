/*
 * Handles a servlet request whose action parameter selects create, update or remove of a code-used
 * record, copying request parameters into a CodeUsedForm and passing it to a new CodeUsed.
 * processRequest always returns null; its outcome is the redirect target held in nextPage, which
 * callers read afterwards through getNextPage. The request values are kept in instance fields, so
 * each call overwrites the previous call's state.
 */
package org.solvelor.application.epb.codeused.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.codeused.CodeUsed;
import org.solvelor.application.epb.codeused.CodeUsedException;
import org.solvelor.application.epb.codeused.bean.CodeUsedForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class CodeUsedHandler implements RequestHandler {

    /**
     * Set only by the three recognised actions; for any other action it keeps its earlier value,
     * which starts empty.
     */
    private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";

    private String contextPath = "";

    private String usedid = "";

    public Object processRequest(HttpServletRequest request) throws CodeUsedHandlerException {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();

        usedid = request.getParameter("usedid");

        if (param == null) {
            param = "";
        }
        else {
            // Backticks stand for ampersands, so a param of `page=2`size=10 becomes
            // &page=2&size=10 and is appended as extra query parameters.
            param = param.replace('`', '&');
        }
        // A missing forward, or one that isLocalPath rejects, becomes empty, so the redirect then
        // starts with the query string alone.
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }

        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        // 添加记录
        if (action.equals("create")) {
            try {
                this.createRecord(request);
                // For forward list.jsp, param `page=2 and usedid 7 this gives
                // list.jsp?msg=0&msgd=0001&page=2&usedid=7.
                nextPage = forward + "?msg=0&msgd=0001" + param
                           + "&usedid=" + usedid + "";
            }
            catch (CodeUsedHandlerException ree) {
                // The failure page is set before rethrowing so a caller catching the exception can
                // still read getNextPage; msgd then carries the exception's message code.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
                           + "&usedid=" + usedid + "";
                throw ree;
            }
        }
        // 修改记录
        if (action.equals("update")) {
            try {
                this.updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param
                           + "&usedid=" + usedid + "";
            }
            catch (CodeUsedHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
                           + "&usedid=" + usedid + "";
                throw ree;
            }
        }
        // 删除记录
        if (action.equals("remove")) {
            try {
                this.removeRecord(request);
                // Unlike create and update, the remove result carries no usedid.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (CodeUsedHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    }

    /**
     * Builds a form from the four field parameters without usedid, and wraps any CodeUsedException
     * while keeping its message code for the msgd value.
     */
    private void createRecord(HttpServletRequest request)
            throws CodeUsedHandlerException {
        try {
            CodeUsedForm form = new CodeUsedForm();

            form.setCategoryId(request.getParameter("categoryId"));
            form.setColnm(request.getParameter("colnm"));
            form.setOperlist(request.getParameter("operlist"));
            form.setTnm(request.getParameter("tnm"));

            // 执行业务逻辑
            CodeUsed codeused = new CodeUsed(form);
            codeused.create();
        }
        catch (CodeUsedException e) {
            throw new CodeUsedHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request)
            throws CodeUsedHandlerException {
        try {
            CodeUsedForm form = new CodeUsedForm();

            form.setCategoryId(request.getParameter("categoryId"));
            form.setColnm(request.getParameter("colnm"));
            form.setOperlist(request.getParameter("operlist"));
            form.setTnm(request.getParameter("tnm"));
            // Update differs from create only in also passing usedid.
            form.setUsedid(request.getParameter("usedid"));

            // 执行业务逻辑
            CodeUsed codeused = new CodeUsed(form);
            codeused.store();
        }
        catch (CodeUsedException e) {
            throw new CodeUsedHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request)
            throws CodeUsedHandlerException {
        try {
            CodeUsedForm form = new CodeUsedForm();

            // Remove passes only usedid; the other form fields stay unset.
            form.setUsedid(request.getParameter("usedid"));

            // 执行业务逻辑
            CodeUsed codeused = new CodeUsed(form);
            codeused.remove();
        }
        catch (CodeUsedException e) {
            throw new CodeUsedHandlerException(e.toString(), e.getMsgcd());
        }
    }

    public String getNextPage() {
        // The context path is prepended, so forward is resolved under the application's root.
        return contextPath + nextPage;
    }

    private static boolean isLocalPath(String path) {
        if (path.startsWith("//") || path.indexOf('\\') >= 0
                || path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0) {
            return false;
        }
        String head = path.split("[/?#]", 2)[0];
        return head.indexOf(':') < 0;
    }
}

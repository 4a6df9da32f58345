/*
 * Handles a console request that binds workflow nodes to columns. processRequest reads the action
 * and its companion parameters into fields, dispatches to one private method per action, and
 * records a redirect target in nextPage, which getNextPage later prefixes with the context path.
 * Each private method fills a WfDataVerifyForm from request parameters and calls create, store or
 * remove on a WfDataVerify built from it, wrapping any failure in WfDataVerifyHandlerException.
 * The redirect is set before the exception is rethrown, so after a failure getNextPage still
 * returns a failure page. The forward target is kept only when isLocalPath accepts it.
 */
package org.solvelor.application.console.wfdataverify.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdataverify.WfDataVerify;
import org.solvelor.application.console.wfdataverify.bean.WfDataVerifyForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 说明：请求处理Handler
 *
 */

public class WfDataVerifyHandler implements RequestHandler {
    /**
     * Redirect target relative to the context path; it keeps its prior value when the action
     * matches none of the branches.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String wfnodeid = "";
    private String columnId = "";

    /**
     * Returns null on every path; the outcome is carried by nextPage or by the thrown exception.
     * The branches are separate if statements, but the action strings differ, so at most one runs.
     */
    public Object processRequest(HttpServletRequest request) throws WfDataVerifyHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();

        wfnodeid = request.getParameter("wfnodeid");
        columnId = request.getParameter("columnId");

        // Backticks become ampersands so several query pairs can travel in one parameter: param
        // "`a=1`b=2" becomes "&a=1&b=2" and is appended after msgd.
        if (param == null)  param = ""; else param = param.replace('`', '&'); // 参数传递
        // A rejected or absent forward becomes empty, leaving nextPage as a bare query string such
        // as "?msg=0&msgd=0001" that getNextPage appends to the context path.
        if (forward == null || !isLocalPath(forward))  forward = "";
        // Without an action nothing can be dispatched, so the request fails before any record is
        // touched.
        if (action == null) throw new NullPointerException("No action parameter!");

        if (action.equals("create")) {
            try {
                createRecord(request);
                // msg=0 marks success; the catch below sets msg=1 before rethrowing, so a failure
                // page is ready too.
                nextPage = forward + "?msg=0&msgd=0001"+param;
            } catch (WfDataVerifyHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002"+param;
                throw ree;
            }
        }
        if (action.equals("update")) {
            try {
                updateRecord(request);
                // Update and remove also echo wfnodeid and columnId back, so the target page
                // receives the same binding keys.
                nextPage = forward + "?msg=0&msgd=0001"+param+"&wfnodeid="+wfnodeid+"&columnId="+columnId+"";
            } catch (WfDataVerifyHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002"+param+"&wfnodeid="+wfnodeid+"&columnId="+columnId+"";
                throw ree;
            }
        }
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001"+param+"&wfnodeid="+wfnodeid+"&columnId="+columnId+"";
            } catch (WfDataVerifyHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002"+param+"&wfnodeid="+wfnodeid+"&columnId="+columnId+"";
                throw ree;
            }
        }

        if (action.equals("create_node2column")) {
            try {
                create_node2column(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (WfDataVerifyHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        if (action.equals("remove_node2column")) {
            try {
                remove_node2column(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (WfDataVerifyHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        return null;
    }

    /**
     * Binds each backtick-separated id in columnIds to wfnodeid with visible, writemark and
     * notnullmark all set to "0". A null columnIds makes the StringTokenizer constructor throw,
     * which is wrapped like any other failure.
     */
    private void create_node2column(HttpServletRequest request) throws WfDataVerifyHandlerException{
        try {
            WfDataVerifyForm form = new WfDataVerifyForm();
            WfDataVerify wfdataverify = new WfDataVerify();
            String columnIds = request.getParameter("columnIds");
            String wfnodeid = request.getParameter("wfnodeid");

            StringTokenizer columnIdsSt = new StringTokenizer(columnIds, "`");
            String columnId = "";
            // Holds only the latest failure, so when several columns fail only the last one's
            // message reaches the caller.
            Exception failed = null;
            while (columnIdsSt.hasMoreTokens()) {
                columnId = columnIdsSt.nextToken();
                // 工作流节点字段绑定
                form = new WfDataVerifyForm();
                form.setWfnodeid(wfnodeid);
                form.setColumnId(columnId);
                form.setVisible("0");
                form.setWritemark("0");
                form.setNotnullmark("0");
                wfdataverify = new WfDataVerify(form);
                try {
                    // A failure for one column does not stop the remaining columns; it is
                    // reported after the loop.
                    wfdataverify.create();
                } catch (Exception e) {
                    failed = e;
                }
            }
            if (failed != null) throw failed;
        } catch (Exception e) {
            throw new WfDataVerifyHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Unbinds each backtick-separated column from wfnodeid; unlike create_node2column, the first
     * failing remove ends the loop, and later columns are not attempted.
     */
    private void remove_node2column(HttpServletRequest request) throws WfDataVerifyHandlerException{
        try {
            WfDataVerifyForm form = new WfDataVerifyForm();
            WfDataVerify wfdataverify = new WfDataVerify();
            String columnIds = request.getParameter("columnIds");
            String wfnodeid = request.getParameter("wfnodeid");

            StringTokenizer columnIdsSt = new StringTokenizer(columnIds, "`");
            String columnId = "";
            while (columnIdsSt.hasMoreTokens()) {
                columnId = columnIdsSt.nextToken();
                // 工作流节点字段绑定
                form = new WfDataVerifyForm();
                form.setWfnodeid(wfnodeid);
                form.setColumnId(columnId);
                wfdataverify = new WfDataVerify(form);
                wfdataverify.remove();
            }
        } catch (Exception e) {
            throw new WfDataVerifyHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Copies the five fields straight from the request; the form receives whatever the parameters
     * hold, null included.
     */
    private void createRecord(HttpServletRequest request) throws WfDataVerifyHandlerException{
        try {
            WfDataVerifyForm form = new WfDataVerifyForm();
            form.setWfnodeid(request.getParameter("wfnodeid"));
            form.setColumnId(request.getParameter("columnId"));
            form.setVisible(request.getParameter("visible"));
            form.setWritemark(request.getParameter("writemark"));
            form.setNotnullmark(request.getParameter("notnullmark"));

            WfDataVerify wfdataverify = new WfDataVerify(form);
            wfdataverify.create();
        } catch (Exception e) {
            throw new WfDataVerifyHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Fills the form the same way as createRecord, but calls store() in place of create().
     */
    private void updateRecord(HttpServletRequest request) throws WfDataVerifyHandlerException{
        try {
            WfDataVerifyForm form = new WfDataVerifyForm();
            form.setWfnodeid(request.getParameter("wfnodeid"));
            form.setColumnId(request.getParameter("columnId"));
            form.setVisible(request.getParameter("visible"));
            form.setWritemark(request.getParameter("writemark"));
            form.setNotnullmark(request.getParameter("notnullmark"));

            WfDataVerify wfdataverify = new WfDataVerify(form);
            wfdataverify.store();
        } catch (Exception e) {
            throw new WfDataVerifyHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Only wfnodeid and columnId are copied; the flag fields stay at the form's defaults.
     */
    private void removeRecord(HttpServletRequest request) throws WfDataVerifyHandlerException{
        try {
            WfDataVerifyForm form = new WfDataVerifyForm();
            form.setWfnodeid(request.getParameter("wfnodeid"));
            form.setColumnId(request.getParameter("columnId"));

            WfDataVerify wfdataverify = new WfDataVerify(form);
            wfdataverify.remove();
        } catch (Exception e) {
            throw new WfDataVerifyHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Meaningful only after processRequest has set nextPage; the context path is prepended here
     * rather than stored in nextPage.
     */
    public String getNextPage() {
        return contextPath + nextPage;
    }

    // 仅接受本应用内的路径（无协议、无主机）
    private static boolean isLocalPath(String path) {
        // A leading space or control character is refused; an empty path passes every check and is
        // accepted.
        if (path.length() > 0 && path.charAt(0) <= ' ') return false;
        // Protocol-relative and backslash-led forms such as //host/x or \host would point outside
        // the application, so they are refused.
        if (path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\")) return false;
        boolean inPath = true;
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            // Control characters anywhere, such as CR or LF, are refused.
            if (c < ' ') return false;
            if (c == '/' || c == '?' || c == '#') inPath = false;
            if (c == ':' && inPath) return false;
        }
        return true;
    }
}

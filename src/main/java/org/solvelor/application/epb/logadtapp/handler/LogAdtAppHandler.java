/*
 * Reads the action, forward page, extra query text and record id from a servlet request, then runs
 * a create, update or remove of a log audit record through LogAdtApp. It stores in nextPage where
 * the caller should go next, with a success or error code. processRequest must run before
 * getNextPage, which prefixes the context path to that target. Every request value lives in
 * instance fields, so one handler instance serves one request at a time. Business errors are
 * rethrown only after nextPage is set, so getNextPage still gives the error target.
 */
package org.solvelor.application.epb.logadtapp.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.logadtapp.LogAdtAppException;
import org.solvelor.application.epb.logadtapp.bean.LogAdtAppForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>Title: LogAdtAppHandler.java </p>
 */
public class LogAdtAppHandler implements RequestHandler {

    /**
     * This is the relative target built by processRequest; an action other than create, update or
     * remove leaves it at its previous value.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String logadtid = "";

    /**
     * 执行请求
     * @param request
     * @return Object
     * @throws LogAdtAppHandlerException
     */
    public Object processRequest(HttpServletRequest request) throws
            LogAdtAppHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        logadtid = request.getParameter("logadtid");

        if (param == null) {
            param = "";
        } else {
            // Backticks in param stand for ampersands, so one parameter can carry extra query
            // pairs: "`page=2`size=10" becomes "&page=2&size=10", which is appended straight after
            // msgd.
            param = param.replace('`', '&');
        }
        // A forward that is missing or fails isLocalPath becomes empty, so the target becomes the
        // context path followed by the query string, e.g. "/app?msg=0...".
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }

        // A missing action stops the request with an unchecked exception instead of
        // LogAdtAppHandlerException, and no nextPage is built.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        if (action.equals("create")) {
            try {
                createRecord(request);
                // For example, forward "/log/list.jsp", param "&page=2" and logadtid "7" give
                // "/log/list.jsp?msg=0&msgd=0001&page=2&logadtid=7".
                nextPage = forward + "?msg=0&msgd=0001" + param+"&logadtid="+logadtid+"";
            } catch (LogAdtAppHandlerException ree) {
                // On failure the target carries msg=1 and the business message code taken from the
                // wrapped exception.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&logadtid="+logadtid+"";
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param+"&logadtid="+logadtid+"";
            } catch (LogAdtAppHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&logadtid="+logadtid+"";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // Targets for remove carry no logadtid pair, unlike those for create and update.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (LogAdtAppHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    }

    /**
     * 记录的增加函数
     * @param request
     * @throws LogAdtAppHandlerException
     */
    private void createRecord(HttpServletRequest request) throws
            LogAdtAppHandlerException {
        // Copies twelve record fields from request parameters of the same names into a new form
        // and inserts it. LogAdtAppException is rewrapped with its message code kept, which
        // processRequest then places in msgd.
        try {

            /*将request对象中的参数取出并写入record对象*/
            LogAdtAppForm form = new LogAdtAppForm();
            form.setActionName(request.getParameter("actionName"));
            form.setActiondesc(request.getParameter("actiondesc"));
            form.setActionid(request.getParameter("actionid"));
            form.setActionkeyword(request.getParameter("actionkeyword"));
            form.setActionlevelName(request.getParameter("actionlevelName"));
            form.setActionlevelid(request.getParameter("actionlevelid"));
            form.setActiontime(request.getParameter("actiontime"));
            form.setAdtresid(request.getParameter("adtresid"));
            form.setLogadtid(request.getParameter("logadtid"));
            form.setOperstat(request.getParameter("operstat"));
            form.setRcdid(request.getParameter("rcdid"));
            form.setResnm(request.getParameter("resnm"));

            LogAdtApp logadtapp = new LogAdtApp(form);
            logadtapp.create();
        } catch (LogAdtAppException e) {
            throw new LogAdtAppHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 记录的更改函数
     * @param request
     * @throws LogAdtAppHandlerException
     */
    private void updateRecord(HttpServletRequest request) throws
            LogAdtAppHandlerException {
        // This is the same twelve-field copy as createRecord, but it calls store() instead of
        // create().
        try {

            /*将request对象中的参数取出并写入record对象*/
            LogAdtAppForm form = new LogAdtAppForm();
            form.setActionName(request.getParameter("actionName"));
            form.setActiondesc(request.getParameter("actiondesc"));
            form.setActionid(request.getParameter("actionid"));
            form.setActionkeyword(request.getParameter("actionkeyword"));
            form.setActionlevelName(request.getParameter("actionlevelName"));
            form.setActionlevelid(request.getParameter("actionlevelid"));
            form.setActiontime(request.getParameter("actiontime"));
            form.setAdtresid(request.getParameter("adtresid"));
            form.setLogadtid(request.getParameter("logadtid"));
            form.setOperstat(request.getParameter("operstat"));
            form.setRcdid(request.getParameter("rcdid"));
            form.setResnm(request.getParameter("resnm"));

            LogAdtApp logadtapp = new LogAdtApp(form);
            logadtapp.store();
        } catch (LogAdtAppException e) {
            throw new LogAdtAppHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 记录的删除函数
     * @param request
     * @throws LogAdtAppHandlerException
     */
    private void removeRecord(HttpServletRequest request) throws
            LogAdtAppHandlerException {
        // Only logadtid is set on the form before remove(); every other field keeps whatever a new
        // LogAdtAppForm starts with.
        try {

            /*将request对象中的参数取出并写入record对象*/
            LogAdtAppForm form = new LogAdtAppForm();
            form.setLogadtid(request.getParameter("logadtid"));

            LogAdtApp logadtapp = new LogAdtApp(form);
            logadtapp.remove();
        } catch (LogAdtAppException e) {
            throw new LogAdtAppHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 判断页面地址是否为本应用内的路径
     * @param path
     * @return boolean
     */
    private static boolean isLocalPath(String path) {
        // Any control character (below 0x20, or DEL 0x7f) disqualifies the path, which also keeps
        // line breaks out of the redirect target.
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f) {
                return false;
            }
        }
        // Paths starting with "//" or with a backslash can name another host in a browser, so they
        // are rejected even though they contain no colon.
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
            return false;
        }
        int colon = path.indexOf(':');
        int slash = path.indexOf('/');
        return colon < 0 || (slash >= 0 && slash < colon);
    }

    /**
     * 获得下一个要执行的页面
     * @return String
     */
    public String getNextPage() {
        // With contextPath "/app" and forward "/log/list.jsp", the result is
        // "/app/log/list.jsp?msg=...".
        return contextPath + nextPage;
    }

}

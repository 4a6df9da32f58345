/*
 * Handles a console request that creates, updates or removes one Msgtype record and works out the
 * page to go to next. processRequest reads the request parameters into fields, then calls one of
 * three private methods, each of which fills a MsgtypeForm and hands it to a Msgtype entity. It
 * then builds nextPage from the forward path, a status query string and any extra parameters.
 * Callers must call processRequest before getNextPage, because getNextPage only joins the stored
 * context path and nextPage. Both fields keep the values from the most recent call.
 */
package org.solvelor.application.console.msgtype.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.msgtype.Msgtype;
import org.solvelor.application.console.msgtype.bean.MsgtypeForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * Title:应用处理器(App.Msgtype)
 * Description:应用处理器
 */
public class MsgtypeHandler implements RequestHandler {
    /**
     * Relative target, without the context path, that the last processRequest call produced; an
     * action that matches none of the three branches leaves it as it was.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String msgtpid = "";

    public MsgtypeHandler() {
    }

    /**
     * 处理
     * @param request HttpServletRequest
     * @return Object
     * @throws org.solvelor.application.console.msgtype.handler.MsgtypeHandlerException
     */
    public Object processRequest(HttpServletRequest request) throws
            MsgtypeHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        // Extra query text that is appended after the status flags once its backticks are turned
        // into '&'.
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        msgtpid = (request.getParameter("msgtpid"));
        // A backtick stands in for '&' inside param, so "`a=1`b=2" becomes "&a=1&b=2" and is
        // appended after msgd=0001 as two more query pairs.
        if (param == null)
            param = "";
        else
            param = param.replace('`', '&');
        // A missing forward value, or one that isLocalPath rejects, becomes "", so the redirect
        // falls back to the context path plus the status query string alone.
        if (forward == null || !isLocalPath(forward))
            forward = "";
        if (action == null)
            throw new java.lang.NullPointerException("No action parameter!");

        // Each branch sets nextPage before it rethrows the failure, so a caller that catches
        // MsgtypeHandlerException can still read a redirect with msg=1 from getNextPage.
        if (action.equals("create")) {
            try {
                createRecord(request);
                //成功
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (MsgtypeHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        if (action.equals("update")) {
            try {
                updateRecord(request);
                //成功
                nextPage = forward + "?msg=0&msgd=0001" + param + "&msgtpid=" + msgtpid + "";
            } catch (MsgtypeHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&msgtpid=" + msgtpid + "";
                throw ree;
            }
        }
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                //成功
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (MsgtypeHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }


        // The result lies in nextPage, not in the return value, which is always null.
        return null;
    }

    /**
     * 创建记录
     */
    private void createRecord(HttpServletRequest request) throws
            MsgtypeHandlerException {
        try {
            // Any exception from the form setters or from Msgtype.create is turned into
            // MsgtypeHandlerException. Only its toString text is kept, not the exception itself.
            MsgtypeForm form = new MsgtypeForm();
            // Parameters are copied as they are, with null for a missing field; no id is set here,
            // unlike in update and remove.
            form.setMsgtpcd(request.getParameter("msgtpcd"));
            form.setMsgtpnm(request.getParameter("msgtpnm"));
            form.setCrtmode(request.getParameter("crtmode"));
            form.setCustombuilt(request.getParameter("custombuilt"));
            form.setSetreadmark(request.getParameter("setreadmark"));
            form.setDumpmaxrow(request.getParameter("dumpmaxrow"));
            
            Msgtype msgtype = new Msgtype(form);
            msgtype.create();
        } catch (Exception e) {
            throw new MsgtypeHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * 更新记录
     */
    private void updateRecord(HttpServletRequest request) throws
            MsgtypeHandlerException {
        try {
            MsgtypeForm form = new MsgtypeForm();
            form.setMsgtpid(request.getParameter("msgtpid"));
            form.setMsgtpcd(request.getParameter("msgtpcd"));
            form.setMsgtpnm(request.getParameter("msgtpnm"));
            form.setCrtmode(request.getParameter("crtmode"));
            form.setCustombuilt(request.getParameter("custombuilt"));
            form.setSetreadmark(request.getParameter("setreadmark"));
            form.setDumpmaxrow(request.getParameter("dumpmaxrow"));
            Msgtype msgtype = new Msgtype(form);
            msgtype.store();
        } catch (Exception e) {
            throw new MsgtypeHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * 删除记录
     */
    private void removeRecord(HttpServletRequest request) throws
             MsgtypeHandlerException {
        try {
            // Only the id is put on the form, since removal needs nothing else.
            MsgtypeForm form = new MsgtypeForm();
            form.setMsgtpid(request.getParameter("msgtpid"));
            Msgtype msgtype = new Msgtype(form);
            msgtype.remove();
        } catch (Exception e) {
            throw new MsgtypeHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * 判断跳转地址是否为本应用内的路径
     */
    private static boolean isLocalPath(String path) {
        // Control characters, DEL and backslashes make the path count as non-local before any
        // other check runs.
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c < 0x20 || c == 0x7f || c == '\\')
                return false;
        }
        // A leading "//" is rejected because it would name another host even though it has no
        // scheme.
        if (path.startsWith("//"))
            return false;
        int colon = path.indexOf(':');
        int slash = path.indexOf('/');
        return colon < 0 || (slash >= 0 && slash < colon);
    }

    /**
     * 获取下一步访问路径
     * @return String
     */
    public String getNextPage() {
        // Only meaningful after processRequest has run.
        return contextPath + nextPage;
    }
}

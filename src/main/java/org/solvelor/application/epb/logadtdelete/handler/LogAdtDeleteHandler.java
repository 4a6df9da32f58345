/*
 * Handles a servlet request that creates, updates or removes one LogAdtDelete record, chosen by
 * the "action" parameter, and records the page to show next. processRequest reads and cleans the
 * parameters, then calls one private record method. That method copies request parameters into a
 * new LogAdtDeleteForm and hands it to LogAdtDelete. processRequest then builds nextPage with
 * msg=0 on success, or msg=1 plus the message code on failure. getNextPage must be called after
 * processRequest because it reads the state stored in the fields during that call.
 */
package org.solvelor.application.epb.logadtdelete.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.logadtdelete.LogAdtDeleteException;
import org.solvelor.application.epb.logadtdelete.bean.LogAdtDeleteForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
* 标准Action
*/
public class LogAdtDeleteHandler implements RequestHandler {
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";

    private String logadtdelid = "";


    public LogAdtDeleteHandler() {
    }


    public Object processRequest(HttpServletRequest request) throws LogAdtDeleteHandlerException {
        this.action = request.getParameter("action");
        this.forward = request.getParameter("forward");
        this.param = request.getParameter("param");
        this.contextPath = request.getContextPath();

        logadtdelid = request.getParameter("logadtdelid");

        if (param == null) {
            param = "";
        } else {
            // Backticks become ampersands, so one value can carry several query parameters; for
            // example `a=1`b=2 becomes &a=1&b=2 and is appended right after msgd.
            param = param.replace('`', '&');
        }
        // A missing forward, or one that isLocalPath rejects, becomes empty, so nextPage is then
        // only a query string under the context path.
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }

        // An action other than the three below leaves nextPage unchanged and still returns null.
        if (action == null) { throw new NullPointerException("No action parameter!"); }

        // 操作处理
        // 创建记录
        if (action.equals("create")) {
            try {
                createRecord(request);
                // For example, forward /list.jsp, param &p=2 and id 7 give
                // /list.jsp?msg=0&msgd=0001&p=2&logadtdelid=7; a missing id appears as the text
                // null.
                this.nextPage = forward + "?msg=0&msgd=0001" + param + "&logadtdelid=" + logadtdelid + "";
            } catch (LogAdtDeleteHandlerException ree) {
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still call getNextPage to reach the error page.
                this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&logadtdelid=" + logadtdelid + "";
                throw ree;
            }
        }
        // 更新记录
        if (action.equals("update")) {
            try {
                updateRecord(request);
                this.nextPage = forward + "?msg=0&msgd=0001" + param + "&logadtdelid=" + logadtdelid + "";
            } catch (LogAdtDeleteHandlerException ree) {
                this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&logadtdelid=" + logadtdelid + "";
                throw ree;
            }
        }
        // 删除记录
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // After a removal, the id is left out of the redirect.
                this.nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (LogAdtDeleteHandlerException ree) {
                this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    }

    /**
     * logadtdelid is not set here; only the six other fields come from the request.
     */
    private void createRecord(HttpServletRequest request) throws LogAdtDeleteHandlerException {
        try {
            LogAdtDeleteForm form = new LogAdtDeleteForm();
            
            form.setOperid(request.getParameter("operid"));
            form.setIpaddress(request.getParameter("ipaddress"));
            form.setSessionid(request.getParameter("sessionid"));
            form.setRescd(request.getParameter("rescd"));
            form.setKeyworddesc(request.getParameter("keyworddesc"));
            form.setRcdid(request.getParameter("rcdid"));
            
            LogAdtDelete logadtdelete = new LogAdtDelete(form);
            logadtdelete.create();

        } catch (LogAdtDeleteException e) {
            // The business exception's message code is carried over, so it can be placed in the
            // msgd parameter.
            throw new LogAdtDeleteHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request) throws LogAdtDeleteHandlerException {
        try {
            LogAdtDeleteForm form = new LogAdtDeleteForm();
            
            form.setLogadtdelid(request.getParameter("logadtdelid"));
            form.setOperid(request.getParameter("operid"));
            form.setIpaddress(request.getParameter("ipaddress"));
            form.setSessionid(request.getParameter("sessionid"));
            form.setRescd(request.getParameter("rescd"));
            form.setKeyworddesc(request.getParameter("keyworddesc"));
            form.setRcdid(request.getParameter("rcdid"));
            
            LogAdtDelete logadtdelete = new LogAdtDelete(form);
            logadtdelete.store();

        } catch (LogAdtDeleteException e) {
            throw new LogAdtDeleteHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * Only the id is copied into the form for a removal.
     */
    private void removeRecord(HttpServletRequest request) throws LogAdtDeleteHandlerException {
        try {
            LogAdtDeleteForm form = new LogAdtDeleteForm();
            
            form.setLogadtdelid(request.getParameter("logadtdelid"));
            
            LogAdtDelete logadtdelete = new LogAdtDelete(form);
            logadtdelete.remove();

        } catch (LogAdtDeleteException e) {
            throw new LogAdtDeleteHandlerException(e.toString(), e.getMsgcd());
        }
    }



    /**
     * Returns the context path followed by the nextPage built by processRequest.
     */
    public String getNextPage() {
        // 取本操作的输出结果页面
        return contextPath + nextPage;
    }

    // 仅接受本应用内的路径（无协议、无主机）
    private static boolean isLocalPath(String path) {
        // Protocol-relative and backslash prefixes are rejected, because browsers can treat them
        // as pointing to another host.
        if (path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\")) {
            return false;
        }
        boolean inScheme = true;
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            // Control characters and DEL are rejected anywhere in the path.
            if (c < ' ' || c == 0x7f) {
                return false;
            }
            if (c == '/' || c == '?' || c == '#') {
                inScheme = false;
            } else if (c == ':' && inScheme) {
                return false;
            }
        }
        return true;
    }

}

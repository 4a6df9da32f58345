/*
 * Handles console requests that create, update or remove an SSO system registration, chosen by the
 * "action" parameter. processRequest copies request values into instance fields, runs the matching
 * private method and stores a redirect path with a status query in nextPage. getNextPage then puts
 * the context path in front of that path. Removal is refused while the account count for the sysid
 * is above zero. Otherwise it deletes the system's tokens and accounts before the registration
 * itself.
 */
package org.solvelor.application.console.sysregsso.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.ssotoken.Ssotoken;
import org.solvelor.application.console.sysacctsso.Sysacctsso;
import org.solvelor.application.console.sysregsso.Sysregsso;
import org.solvelor.application.console.sysregsso.bean.SysregssoForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class SysregssoHandler implements RequestHandler {

    /**
     * Every processRequest call reassigns these fields, and getNextPage returns whatever the most
     * recent call left in nextPage and contextPath.
     */
    private String nextPage = ""; //定义下一页面路径
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String sysid = "";

    public SysregssoHandler() {
    }

    public Object processRequest(HttpServletRequest request) throws SysregssoHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        sysid = request.getParameter("sysid");
        if (param == null) {
            param = "";
        } else {
            // Backticks stand for ampersands, so a param of "`page=2`size=10" becomes
            // "&page=2&size=10" and is appended after the status query.
            param = param.replace('`', '&');
        }
        // A missing forward, or one that isLocalPath rejects, becomes empty, so the result is the
        // context path followed directly by "?msg=...".
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }
        //如果action为null,抛出异常
        if (action == null) {
            // A null action ends the request with a NullPointerException, not a
            // SysregssoHandlerException, so a caller catching only the latter will not catch it.
            throw new NullPointerException("No action parameter!");
        }
        //如果action为"create",那么，执行创建记录。
        if (action.equals("create")) {
            try {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (SysregssoHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                // nextPage is set before rethrowing, so the failure status is still available from
                // getNextPage.
                throw ree;
            }
        }

        //如果action为"update",那么，执行更新记录。
        if (action.equals("update")) {
            try {
                updateRecord(request);
                // Update outcomes append sysid to the query; a null sysid is concatenated as the
                // text "null".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&sysid=" + sysid + "";
            } catch (SysregssoHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&sysid=" + sysid + "";
                throw ree;
            }
        }
        //如果action为"remove",那么，执行删除记录。
        if (action.equals("remove")) {
            try {
                // The account count comes back as a string; a non-numeric value makes
                // Integer.valueOf throw, and the catch below wraps that like any other failure.
                String countStr = new Sysacctsso().getSsoCountString(sysid, "");
                int count = Integer.valueOf(countStr).intValue();
                if (count > 0) {
                    // While any account is counted for this sysid nothing is deleted, and the
                    // failure status with its own msgd is recorded without throwing.
                    nextPage = forward + "?msg=1&msgd=0003" + param + "&sysid=" + sysid + "";
                } else {
                    removeRecord(request);
                    nextPage = forward + "?msg=0&msgd=0001" + param;
                }
            } catch (Exception ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&sysid=" + sysid + "";
                // Every failure here, runtime exceptions included, is rethrown as a
                // SysregssoHandlerException carrying only the original message.
                throw new SysregssoHandlerException(ree.getMessage());
            }
        }
        // The result is always null, so callers read the outcome from getNextPage; an action other
        // than the three handled leaves nextPage as the previous call set it.
        return null;
    }

    //创建记录
    private void createRecord(HttpServletRequest request) throws SysregssoHandlerException {
        // Only syscd, sysnm and enabled are copied, with no sysid; any exception is wrapped with
        // its toString text.
        try {
            SysregssoForm form = new SysregssoForm();
            form.setSyscd(request.getParameter("syscd"));
            form.setSysnm(request.getParameter("sysnm"));
            form.setEnabled(request.getParameter("enabled"));
            Sysregsso sysregsso = new Sysregsso(form);
            sysregsso.create();
        } catch (Exception e) {
            throw new SysregssoHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    //根据主键更新记录
    private void updateRecord(HttpServletRequest request) throws SysregssoHandlerException {
        // Unlike create, the form also carries sysid from the request before store() is called.
        try {
            SysregssoForm form = new SysregssoForm();
            form.setSysid(request.getParameter("sysid"));
            form.setSyscd(request.getParameter("syscd"));
            form.setSysnm(request.getParameter("sysnm"));
            form.setEnabled(request.getParameter("enabled"));
            Sysregsso sysregsso = new Sysregsso(form);
            sysregsso.store();
        } catch (Exception e) {
            throw new SysregssoHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    //删除记录
    private void removeRecord(HttpServletRequest request) throws SysregssoHandlerException {
        // Token rows go first, then account rows for the sysid, then the registration, so a
        // failure part way stops before the registration is deleted.
        try {
            SysregssoForm form = new SysregssoForm();
            form.setSysid(request.getParameter("sysid"));
            Sysregsso sysregsso = new Sysregsso(form);
            new Ssotoken().removeBySysId(form.getSysid());
            new Sysacctsso().removeBySysId(form.getSysid());
            sysregsso.remove();
        } catch (Exception e) {
            throw new SysregssoHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Example: context "/app" and nextPage "/list.jsp?msg=0&msgd=0001" give
     * "/app/list.jsp?msg=0&msgd=0001", since the two are joined with no separator.
     */
    public String getNextPage() {
        return contextPath + nextPage;
    }

    //判断页面路径是否为本应用内的相对路径
    private static boolean isLocalPath(String path) {
        if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0) {
            return false;
        }
        // Paths starting with "//", "/\" or "\" are refused because these forms can name another
        // host.
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
            return false;
        }
        int colon = path.indexOf(':');
        if (colon >= 0) {
            int slash = path.indexOf('/');
            int query = path.indexOf('?');
            if ((slash < 0 || colon < slash) && (query < 0 || colon < query)) {
                return false;
            }
        }
        return true;
    }
}

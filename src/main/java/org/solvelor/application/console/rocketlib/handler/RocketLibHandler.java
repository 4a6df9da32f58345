/*
 * Handles a view-side request that creates, updates or removes a rocket-lib record, then records
 * which page comes next. processRequest reads action, forward and param and cleans the last two.
 * It dispatches to a private method that copies request parameters into a RocketLibForm and calls
 * RocketLib. It then stores a result URL in nextPage. The fields carry state from processRequest
 * to getNextPage, so getNextPage must be called afterwards on the same instance.
 */
package org.solvelor.application.console.rocketlib.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.rocketlib.RocketLib;
import org.solvelor.application.console.rocketlib.RocketLibException;
import org.solvelor.application.console.rocketlib.bean.RocketLibForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>Title:型号/单发库与项目/软件型号，测试任务 关系 管理</p>
 * <p>Description:为VIEW端使用的逻辑层</p>
 */
public class RocketLibHandler implements RequestHandler {

    /**
     * Relative target built by processRequest. An action other than create, update or remove
     * leaves it at its previous value, which starts as the empty string.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";

    public RocketLibHandler() {
    }

    public Object processRequest(HttpServletRequest request) throws
            RocketLibHandlerException {

        this.action = request.getParameter("action");
        this.forward = request.getParameter("forward");
        this.param = request.getParameter("param");
        this.contextPath = request.getContextPath();
        if (this.param == null) {
            this.param = "";
        } else {
            // '`' stands in for '&' inside the param value
            this.param = this.param.replace('`', '&');
        }
        // A missing or non-local forward becomes empty, so nextPage then begins directly with the
        // query string, e.g. "?msg=0&msgd=0001".
        if (this.forward == null || !isLocalPath(this.forward)) {
            this.forward = "";
        }

        if (this.action == null) {
            throw new NullPointerException("No action parameter!");
        }

        // Success yields msg=0&msgd=0001, and failure yields msg=1 with the wrapped message code.
        // param is appended unchanged, so it must bring its own separator: forward "list.jsp" and
        // param "`id=5" give "list.jsp?msg=0&msgd=0001&id=5".
        if (this.action.equals("create")) {
            try {
                this.createRecord(request);
                this.nextPage = forward + "?msg=0&msgd=0001" + param + "";
            } catch (RocketLibHandlerException ree) {
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still read the failure page through getNextPage.
                this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() +
                                param + "";
                throw ree;
            }
        }

        if (this.action.equals("update")) {
            try {
                this.updateRecord(request);
                this.nextPage = forward + "?msg=0&msgd=0001" + param + "";
            } catch (RocketLibHandlerException ree) {
                this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() +
                                param + "";
                throw ree;
            }
        }

        if (this.action.equals("remove")) {
            try {
                this.removeRecord(request);
                this.nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (RocketLibHandlerException ree) {
                this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    }

    /**
     * Copies seven request parameters into a new form and inserts through create(). updateRecord
     * copies the same seven and calls store() instead.
     */
    private void createRecord(HttpServletRequest request) throws
            RocketLibHandlerException {

        try {
            RocketLibForm form = new RocketLibForm();

            form.setBatchid(request.getParameter("batchid"));
            form.setRocketid(request.getParameter("rocketid"));
            form.setRocketusedid(request.getParameter("rocketusedid"));
            form.setRunitid(request.getParameter("runitid"));
            form.setRunitnm(request.getParameter("runitnm"));
            form.setRunittp(request.getParameter("runittp"));
            form.setTasknumid(request.getParameter("tasknumid"));
            RocketLib rocketlib = new RocketLib(form);

            rocketlib.create();
        } catch (RocketLibException e) {
            throw new RocketLibHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request) throws
            RocketLibHandlerException {

        try {
            RocketLibForm form = new RocketLibForm();

            form.setBatchid(request.getParameter("batchid"));
            form.setRocketid(request.getParameter("rocketid"));
            form.setRocketusedid(request.getParameter("rocketusedid"));
            form.setRunitid(request.getParameter("runitid"));
            form.setRunitnm(request.getParameter("runitnm"));
            form.setRunittp(request.getParameter("runittp"));
            form.setTasknumid(request.getParameter("tasknumid"));
            RocketLib rocketlib = new RocketLib(form);

            rocketlib.store();
        } catch (RocketLibException e) {
            throw new RocketLibHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * Only runitid is set on the form, so removal is driven by that single value.
     */
    private void removeRecord(HttpServletRequest request) throws
            RocketLibHandlerException {

        try {
            RocketLibForm form = new RocketLibForm();
            form.setRunitid(request.getParameter("runitid"));
            RocketLib rocketlib = new RocketLib(form);

            rocketlib.remove();
        } catch (RocketLibException e) {
            throw new RocketLibHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * Prefixes the context path: forward "/a.jsp" under context "/app" yields
     * "/app/a.jsp?msg=...".
     */
    public String getNextPage() {
        return this.contextPath + this.nextPage;
    }

    // accepts only paths within this application (no scheme, no host)
    private static boolean isLocalPath(String path) {
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) < 0x20 || path.charAt(i) == '\\') {
                return false;
            }
        }
        // A path such as "//host/x" would name another host.
        if (path.startsWith("//")) {
            return false;
        }
        int colon = path.indexOf(':');
        int slash = path.indexOf('/');
        return colon < 0 || (slash >= 0 && slash < colon);
    }

}

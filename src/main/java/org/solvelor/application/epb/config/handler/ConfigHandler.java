/*
 * Handles a servlet request that creates, updates or removes a Config record, chosen by the
 * "action" parameter, and works out a redirect target. processRequest copies the parameters into
 * instance fields, normalizes param and forward, and runs the matching private record method. It
 * then sets nextPage to forward plus a message query, where msg is 0 on success and 1 on failure.
 * Because the state lives in fields, getNextPage must be called after processRequest on the same
 * instance, and that instance holds one request's result at a time.
 */
package org.solvelor.application.epb.config.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.config.Config;
import org.solvelor.application.epb.config.bean.ConfigForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * @description Config管理的Handler
 *
 */

public class ConfigHandler implements RequestHandler {

    /**
     * If action matches none of create, update or remove, nextPage keeps its previous value, which
     * is "" on a fresh instance, so getNextPage then returns just the context path.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String configId = "";

    /**
     *
     * @param request
     * @return
     * @throws ConfigHandlerException
     */

    public Object processRequest(HttpServletRequest request)
            throws ConfigHandlerException {

        /* ---------- Get parameter ---------- */
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        configId = request.getParameter("configId");
        /* ---------- '`' in param stands for '&' ---------- */
        if (param == null) {
            param = "";
        } else {
            // For example, "`id=5`page=2" becomes "&id=5&page=2", which extends the query string
            // after the msgd code.
            param = param.replace('`', '&');
        }

        // A forward that fails isLocalPath is blanked, so nextPage then starts with "?msg=" and is
        // resolved against the current path.
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }
        /* ---------- Check the parameter - action ---------- */
        if (action == null) {
            // This is an unchecked exception, not ConfigHandlerException, so callers that catch
            // only the declared type will not catch it.
            throw new NullPointerException("No action parameter!");
        }

        /* ---------- The action is Create ---------- */
        if (action.equals("create")) {
            try {

                this.createRecord(request);
                // Success uses msg=0 and msgd=0001, and failure uses msg=1 and msgd=0002.
                nextPage = forward + "?msg=0&msgd=0001" + param;

            } catch (ConfigHandlerException ree) {

                // nextPage is set before the rethrow, so a caller that catches the exception can
                // still read getNextPage.
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        /* ---------- The action is Update ---------- */
        if (action.equals("update")) {
            try {

                this.updateRecord(request);
                // If configId was absent from the request, the text "null" is appended here.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&configId="
                        + configId + "";
            } catch (ConfigHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&configId="
                        + configId + "";
                throw ree;
            }
        }

        /* ---------- The action is Remove ---------- */
        if (action.equals("remove")) {
            try {

                this.removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (ConfigHandlerException ree) {
                // A failed remove keeps configId in the query, while a successful one leaves it
                // out.
                nextPage = forward + "?msg=1&msgd=0002" + param + "&configId="
                        + configId + "";
                throw ree;
            }

        }

        // The result is always null; the outcome is reported through getNextPage or the exception.
        return null;
    }

    /**
     * Add Config
     *
     * @param request
     * @throws ConfigHandlerException
     */
    private void createRecord(HttpServletRequest request)
            throws ConfigHandlerException {

        try {
            // Create never sets configId on the form.
            ConfigForm form = new ConfigForm();
            form.setConfigCode(request.getParameter("configCode"));
            form.setConfigDes(request.getParameter("configDes"));
            form.setConfigName(request.getParameter("configName"));
            form.setConfigValue(request.getParameter("configValue"));
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));

            Config config = new Config(form);
            config.create();
        } catch (Exception e) {

            throw new ConfigHandlerException("Errors when Handler :\n "
                    + e.toString());
        }

    }

    /**
     * Update Config
     *
     * @param request
     * @throws ConfigHandlerException
     */
    private void updateRecord(HttpServletRequest request)
            throws ConfigHandlerException {

        try {
            ConfigForm form = new ConfigForm();
            form.setConfigCode(request.getParameter("configCode"));
            form.setConfigDes(request.getParameter("configDes"));
            // Update, unlike create, carries configId so that store can address the existing
            // record.
            form.setConfigId(request.getParameter("configId"));
            form.setConfigName(request.getParameter("configName"));
            form.setConfigValue(request.getParameter("configValue"));
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));

            Config config = new Config(form);
            config.store();
        } catch (Exception e) {

            throw new ConfigHandlerException("Errors when Handler :\n "
                    + e.toString());
        }

    }

    /**
     * Remove Config
     *
     * @param request
     * @throws ConfigHandlerException
     */
    private void removeRecord(HttpServletRequest request)
            throws ConfigHandlerException {

        try {
            ConfigForm form = new ConfigForm();
            // Remove fills only configId; no other form field is set.
            form.setConfigId(request.getParameter("configId"));

            Config config = new Config(form);
            config.remove();
        } catch (Exception e) {

            throw new ConfigHandlerException("Errors when Handler :\n "
                    + e.toString());
        }

    }

    /**
     * Whether the target is a path inside this application rather than a
     * reference to another host or scheme.
     *
     * @param target
     * @return
     */
    private static boolean isLocalPath(String target) {
        // Any control character below a space, or any backslash, makes the target non-local.
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            if (c < ' ' || c == '\\') {
                return false;
            }
        }
        // A leading "//" would name another host, so it is rejected.
        if (target.startsWith("//")) {
            return false;
        }
        int colon = target.indexOf(':');
        int slash = target.indexOf('/');
        return colon < 0 || (slash >= 0 && slash < colon);
    }

    /**
     * Get next step
     *
     * @return
     */
    public String getNextPage() {

        // The context path comes first, so forward is treated as relative to the application root.
        return contextPath + nextPage;
    }
}

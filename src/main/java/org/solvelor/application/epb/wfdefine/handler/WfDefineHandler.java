/*
 * Turns a request into a create, update or remove of one workflow definition and records which
 * page comes next. processRequest reads the action, forward, param and wfid parameters into
 * fields, and a private helper builds a WfDefineForm from the request and hands it to WfDefine.
 * The caller then reads getNextPage. On success it holds the forward page with msg 0 and msgd
 * 0001. On failure it holds msg 1 with the exception's message code, and this value is set even
 * though the exception is rethrown. Fields keep their values between calls on the same instance.
 */
package org.solvelor.application.epb.wfdefine.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfdefine.WfDefine;
import org.solvelor.application.epb.wfdefine.WfDefineException;
import org.solvelor.application.epb.wfdefine.bean.WfDefineForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfDefineHandler implements RequestHandler
{
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    /**
     * Echoed back on create and update result pages; remove pages leave it out.
     */
    private String wfid = "";

    public WfDefineHandler() {
    }

    public Object processRequest(HttpServletRequest request) throws
        WfDefineHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        this.wfid = request.getParameter("wfid");
        if (param == null) {
            param = "";
        }
        else {
            // Backquotes become ampersands so extra query parameters can travel in one param
            // value, e.g. "`a=1`b=2" is appended as "&a=1&b=2".
            param = param.replace('`', '&');
        }
        // A forward that FormUtil.isLocalPath rejects is replaced by "", so the next page becomes
        // just the context path plus the query string.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }
        // Checked after the other parameters are read, but before any record work starts.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }
        else {
            // The three checks are separate ifs, not a chain; an unknown action matches none of
            // them, returns null and leaves nextPage as an earlier call set it.
            if (action.equals("create")) {
                try {
                    this.createRecord(request);
                    nextPage = forward + "?msg=0&msgd=0001" + param + "&wfid=" + wfid + "";
                }
                catch (WfDefineHandlerException ree) {
                    // nextPage is set before the rethrow so the caller can still redirect to the
                    // result page carrying the failure code.
                    nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() +
                        param + "&wfid=" + wfid + "";
                    throw ree;
                }
            }
            if (action.equals("update")) {
                try {
                    this.updateRecord(request);
                    nextPage = forward + "?msg=0&msgd=0001" + param + "&wfid=" + wfid + "";
                }
                catch (WfDefineHandlerException ree) {
                    nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() +
                        param + "&wfid=" + wfid + "";
                    throw ree;
                }
            }
            if (action.equals("remove")) {
                try {
                    this.removeRecord(request);
                    nextPage = forward + "?msg=0&msgd=0001" + param;
                }
                catch (WfDefineHandlerException ree) {
                    nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() +
                        param;
                    throw ree;
                }
            }
        }
        return null;
    }

    private void createRecord(HttpServletRequest request) throws
        WfDefineHandlerException {
        try {
            WfDefineForm form = new WfDefineForm();
            // Only the submitted fields are copied; wfid is not set for create.
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setEnabled(request.getParameter("enabled"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));
            form.setWfcode(request.getParameter("wfcode"));
            form.setWfcomm(request.getParameter("wfcomm"));
            form.setWfname(request.getParameter("wfname"));

            WfDefine wfdefine = new WfDefine(form);
            wfdefine.create();
        }
        catch (WfDefineException e) {
            throw new WfDefineHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request) throws
        WfDefineHandlerException {
        try {
            WfDefineForm form = new WfDefineForm();
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setEnabled(request.getParameter("enabled"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));
            form.setWfcode(request.getParameter("wfcode"));
            form.setWfcomm(request.getParameter("wfcomm"));
            // Unlike create, update also copies wfid.
            form.setWfid(request.getParameter("wfid"));
            form.setWfname(request.getParameter("wfname"));

            WfDefine wfdefine = new WfDefine(form);
            wfdefine.store();
        }
        catch (WfDefineException e) {
            throw new WfDefineHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request) throws
        WfDefineHandlerException {
        try {
            WfDefineForm form = new WfDefineForm();
            // Only wfid is copied; no other field is set for a remove.
            form.setWfid(request.getParameter("wfid"));

            WfDefine wfdefine = new WfDefine(form);
            wfdefine.remove();
        }
        catch (WfDefineException e) {
            throw new WfDefineHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * contextPath is prefixed here, so forward values are relative to the web application.
     */
    public String getNextPage() {
        return contextPath + nextPage;
    }
}

/*
 * Turns a form post into one create, update or remove of a send-queue record and works out where
 * the browser goes next. processRequest reads the request parameters into instance fields and runs
 * the matching private method. That method copies parameters into a SendqueueForm and hands it to
 * Sendqueue, after which processRequest records a target URL. getNextPage must then be called on
 * the same instance to add the context path. Because this state lives in fields, one instance
 * serves one request at a time.
 */
package org.solvelor.application.atc.sendqueue.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.atc.sendqueue.Sendqueue;
import org.solvelor.application.atc.sendqueue.bean.SendqueueForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class SendqueueHandler implements RequestHandler {

	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String sendqueueid = "";

	/**
	 * Always returns null; the real result is the nextPage field. An action other than the three
	 * known ones throws nothing and leaves nextPage as it was, which is "" on a fresh instance. On
	 * failure nextPage is set to the failure URL before the exception is rethrown, so a caller
	 * that catches it can still redirect.
	 */
	public Object processRequest(HttpServletRequest request) throws SendqueueHandlerException {
		this.action = request.getParameter("action");
		this.forward = request.getParameter("forward");
		this.param = request.getParameter("param");
        this.contextPath = request.getContextPath();
        this.sendqueueid = request.getParameter("sendqueueid");

		// Backticks carry ampersands so extra query parameters can travel inside one parameter:
		// param "`page=2`type=a" becomes "&page=2&type=a" and is appended after msgd.
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');
		// A forward that is absent or not accepted by FormUtil.isLocalPath is blanked, so the URL
		// becomes only the query string under the context path.
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";

        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

		if (action.equals("create")) {  //新增操作
            try {
                createRecord(request);
                // In all three branches, msg is 0 on the success path and 1 on the failure path.
                nextPage = forward + "?msg=0&msgd=0001"+param;
            } catch (SendqueueHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002"+param;
                throw ree;
            }
        }

        if (action.equals("update")) { //修改操作
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001"+param+"&sendqueueid="+sendqueueid+"";
            } catch (SendqueueHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002"+param+"&sendqueueid="+sendqueueid+"";
                throw ree;
            }
        }

		if (action.equals("remove")) {  //删除操作
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001"+param;
            } catch (SendqueueHandlerException ree) {
                // Unlike the success URL above, the failure URL carries sendqueueid back.
                nextPage = forward + "?msg=1&msgd=0002"+param+"&sendqueueid="+sendqueueid+"";
                throw ree;
            }
        }

		return null;
	}

	/**
	 * Copies nine parameters and no sendqueueid. Any exception, including runtime ones, surfaces
	 * as a SendqueueHandlerException carrying only its toString text.
	 */
	private void createRecord(HttpServletRequest request) throws SendqueueHandlerException {
        try {
            SendqueueForm form = new SendqueueForm();
            form.setQueueobjdesc(request.getParameter("queueobjdesc"));
			form.setSubmittime(request.getParameter("submittime"));
			form.setResendcnt(request.getParameter("resendcnt"));
			form.setLstsendtime(request.getParameter("lstsendtime"));
			form.setThissendtime(request.getParameter("thissendtime"));
			form.setSuccessmk(request.getParameter("successmk"));
			form.setTiming(request.getParameter("timing"));
			form.setFromaddrcd(request.getParameter("fromaddrcd"));
			form.setToaddrcd(request.getParameter("toaddrcd"));

            Sendqueue sendqueue = new Sendqueue(form);
            sendqueue.create();

        } catch (Exception e) {
            throw new SendqueueHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Fills the same fields as createRecord plus sendqueueid, then calls store instead of create.
     */
    private void updateRecord(HttpServletRequest request) throws SendqueueHandlerException {
        try {
            SendqueueForm form = new SendqueueForm();
            form.setSendqueueid(request.getParameter("sendqueueid"));
            form.setQueueobjdesc(request.getParameter("queueobjdesc"));
			form.setSubmittime(request.getParameter("submittime"));
			form.setResendcnt(request.getParameter("resendcnt"));
			form.setLstsendtime(request.getParameter("lstsendtime"));
			form.setThissendtime(request.getParameter("thissendtime"));
			form.setSuccessmk(request.getParameter("successmk"));
			form.setTiming(request.getParameter("timing"));
			form.setFromaddrcd(request.getParameter("fromaddrcd"));
			form.setToaddrcd(request.getParameter("toaddrcd"));

            Sendqueue sendqueue = new Sendqueue(form);
            sendqueue.store();

        } catch (Exception e) {
            throw new SendqueueHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Only sendqueueid is filled in before remove is called.
     */
    private void removeRecord(HttpServletRequest request) throws SendqueueHandlerException {
        try {
            SendqueueForm form = new SendqueueForm();
            form.setSendqueueid(request.getParameter("sendqueueid"));

            Sendqueue sendqueue = new Sendqueue(form);
            sendqueue.remove();

        } catch (Exception e) {
            throw new SendqueueHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

	/**
	 * Prefixes the context path to the URL built by the last processRequest call on this instance.
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}
}

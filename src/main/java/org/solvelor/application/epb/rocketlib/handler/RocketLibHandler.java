/*
 * Handles a servlet request that creates, updates or removes one record, chosen by the action
 * parameter. processRequest reads action, forward and param into instance fields and runs the
 * matching private method. That method copies request parameters into a RocketLibForm and calls
 * RocketLib, and processRequest then records a result URL in nextPage. getNextPage must be called
 * after processRequest, because it prefixes the stored context path to that URL. The fields
 * persist between calls, so an instance keeps only the outcome of its latest request.
 */
package org.solvelor.application.epb.rocketlib.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.rocketlib.RocketLib;
import org.solvelor.application.epb.rocketlib.RocketLibException;
import org.solvelor.application.epb.rocketlib.bean.RocketLibForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class RocketLibHandler implements RequestHandler {

    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";

    public RocketLibHandler() {
    }

    public Object processRequest(
        HttpServletRequest request) throws RocketLibHandlerException {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
	contextPath=request.getContextPath();
        if (param == null) {
            param = "";
        } else {
            // Backticks stand in for ampersands, so extra query pairs can travel inside one
            // parameter: "`page=2`size=10" becomes "&page=2&size=10", which is appended after
            // msgd.
            param = param.replace('`', '&');
        }

        // A forward that is missing, or that FormUtil.isLocalPath rejects, becomes empty, so the
        // result URL then starts with the query string alone.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }

        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        // The three action checks are independent; an unknown action runs nothing and leaves
        // nextPage as it was before this call.
        if (action.equals("create")) {
            try {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            } catch (RocketLibHandlerException ree) {
                // nextPage is set before rethrowing so the caller can still redirect with the
                // exception's code; for example, contextPath "/app", forward "/list.jsp" and code
                // "E01" give "/app/list.jsp?msg=1&msgd=E01".
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            } catch (RocketLibHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (RocketLibHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }
        return null;
    }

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
            // The message code of the RocketLibException is carried over, and it is what ends up
            // in msgd.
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

    private void removeRecord(HttpServletRequest request) throws
        RocketLibHandlerException {
        try {
            RocketLibForm form = new RocketLibForm();
            // Only runitid is read for removal; the other form fields keep their defaults.
            form.setRunitid(request.getParameter("runitid"));
            RocketLib rocketlib = new RocketLib(form);
            rocketlib.remove();
        } catch (RocketLibException e) {
            throw new RocketLibHandlerException(e.toString(), e.getMsgcd());
        }
    }

	public String getNextPage() {
		return contextPath + nextPage;
	}

}

/*
 * Handles a request to create, update or remove a work-agent record. It reads action, forward,
 * param and agentid from the request. It then fills a WorkAgentForm from request parameters and
 * calls create, store or remove on a WorkAgent. It also builds the page to send the user to next.
 * processRequest must run before getNextPage, which only prefixes the context path to the nextPage
 * value set there. All request values are kept in instance fields, so an instance reports the
 * state of the last request it handled.
 */
package org.solvelor.application.console.workagent.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.workagent.WorkAgent;
import org.solvelor.application.console.workagent.bean.WorkAgentForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WorkAgentHandler implements RequestHandler {

    /**
     * Relative target set by processRequest; it stays "" when the action matches none of create,
     * update or remove.
     */
    private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";

    private String contextPath = "";

    private String agentid = "";

    public Object processRequest(HttpServletRequest request) throws WorkAgentHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");

        contextPath = request.getContextPath();
        agentid = request.getParameter("agentid");
        if (param == null) {
            param = "";
        } else {
            // Backticks become ampersands so one parameter can carry several query pairs, e.g.
            // "`page=2`size=10" becomes "&page=2&size=10" and is appended after the msgd pair.
            param = param.replace('`', '&');
        }

        // A forward value that FormUtil.isLocalPath rejects is blanked, so the next page is then
        // just the query string under the context path.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }

        // A missing action ends the request with an unchecked NullPointerException rather than a
        // WorkAgentHandlerException.
        if (action == null) {
            throw new java.lang.NullPointerException("No action parameter!");
        }

        // The three checks are not chained with else, but the action names differ, so at most one
        // branch runs.
        if (action.equals("create")) {
            try {

                createRecord(request);
                // Success pages carry msg=0&msgd=0001 and failure pages carry msg=1&msgd=0002.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (WorkAgentHandlerException ree) {
                
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still read the failure page from getNextPage.
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                updateRecord(request);
                // agentid is appended so the page returns to the same record; an absent agentid is
                // concatenated as the text "null".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&agentid=" + agentid + "";
            } catch (WorkAgentHandlerException ree) {
                
                nextPage = forward + "?msg=1&msgd=0002" + param + "&agentid=" + agentid + "";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // After a successful remove the agentid is dropped, but the failure branch below
                // keeps it.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (WorkAgentHandlerException ree) {
                
                nextPage = forward + "?msg=1&msgd=0002" + param + "&agentid=" + agentid + "";
                throw ree;
            }
        }

        // The result is always null; the outcome is read through getNextPage.
        return null;
    }

    private void createRecord(HttpServletRequest request) throws WorkAgentHandlerException {
        try {
            // No agentid is set here, and any missing request parameter reaches its setter as
            // null.
            WorkAgentForm form = new WorkAgentForm();
            form.setAgentoperid(request.getParameter("agentoperid"));
            
            form.setBegintime(request.getParameter("begintime"));
            
            form.setEndtime(request.getParameter("endtime"));
            
            form.setEnabled(request.getParameter("enabled"));
            
            form.setAgentseq(request.getParameter("agentseq"));
            
            form.setOperid(request.getParameter("operid"));

            WorkAgent workagent = new WorkAgent(form);

            workagent.create();
        } catch (Exception e) {
            // Any exception, including one from a setter or the WorkAgent constructor, is
            // rewrapped with only its toString text.
            throw new WorkAgentHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    private void updateRecord(HttpServletRequest request) throws WorkAgentHandlerException {
        try {
            WorkAgentForm form = new WorkAgentForm();
            // Unlike create, update sets agentid to pick the record that store writes to.
            form.setAgentid(request.getParameter("agentid"));
            
            form.setAgentoperid(request.getParameter("agentoperid"));
            
            form.setBegintime(request.getParameter("begintime"));
            
            form.setEndtime(request.getParameter("endtime"));
            
            form.setEnabled(request.getParameter("enabled"));
            
            form.setAgentseq(request.getParameter("agentseq"));
            
            form.setOperid(request.getParameter("operid"));

            WorkAgent workagent = new WorkAgent(form);

            workagent.store();
        } catch (Exception e) {
            throw new WorkAgentHandlerException("Errors when Handler :\n" + " " + e.toString());
        }
    }

    private void removeRecord(HttpServletRequest request) throws WorkAgentHandlerException {
        try {
            WorkAgentForm form = new WorkAgentForm();

            // Remove only needs agentid to identify the record.
            form.setAgentid(request.getParameter("agentid"));

            WorkAgent workagent = new WorkAgent(form);

            workagent.remove();
        } catch (Exception e) {
            throw new WorkAgentHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * getNextPage
     * 
     * @return String
     */
    public String getNextPage() {
        // Before processRequest has run, both parts are "" and the result is empty.
        return contextPath + nextPage;
    }

}

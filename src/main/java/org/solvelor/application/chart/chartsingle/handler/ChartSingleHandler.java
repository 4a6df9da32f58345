/*
 * Turns a form post into a create, update or remove of one chart record and works out the page to
 * redirect to afterwards. processRequest reads the action, forward and param values and hands off
 * to one of three private methods. Each of those fills a ChartSingleForm from request parameters
 * and calls ChartSingle. processRequest then builds a relative next page that carries a message
 * flag and code. getNextPage adds the context path, and it has to be read after processRequest
 * because both use the same instance fields.
 */
package org.solvelor.application.chart.chartsingle.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.chart.chartsingle.ChartSingle;
import org.solvelor.application.chart.chartsingle.ChartSingleException;
import org.solvelor.application.chart.chartsingle.bean.ChartSingleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class ChartSingleHandler implements RequestHandler {
    /**
     * Holds the query string built by the last processRequest. It keeps its old value when the
     * action matches none of the three handled ones.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";

    /**
	 * Process request method
	 * 
	 */
	public Object processRequest(HttpServletRequest request) throws ChartSingleHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        // Backticks in param stand in for ampersands, so extra query pairs can travel inside one
        // parameter. For example, `page=2`size=10 becomes &page=2&size=10, which is appended after
        // msgd.
        if (param == null) {
            param = "";
        } else {
            param = param.replace('`', '&');
        }
        // A missing or non-local forward becomes empty, so the next page is just the context path
        // followed by the query string.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }
        // Other unknown action values match no branch below, so nothing is done and nextPage is
        // left unchanged.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }
        if (action.equals("create")) {
            try {
                createRecord(request);
                // Success is marked with msg=0 and code 0001. On failure, msg=1 and the
                // exception's message code are set before the exception is rethrown, so nextPage
                // is still filled when the caller catches the error.
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            } catch (ChartSingleHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
                throw ree;
            }
        }
        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            } catch (ChartSingleHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
                throw ree;
            }
        }
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (ChartSingleHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }
        // Always returns null; the outcome reaches the caller only through getNextPage or the
        // thrown exception.
        return null;
    }

    /**
	 * Create a new record
	 * 
	 * @param request
	 */
	private void createRecord(HttpServletRequest request) throws ChartSingleHandlerException {
        try {
            // Missing parameters come back from getParameter as null and are passed to the form as
            // they are.
            org.solvelor.application.chart.chartsingle.bean.ChartSingleForm form = new org.solvelor.application.chart.chartsingle.bean.ChartSingleForm();
            form.setCnt(request.getParameter("cnt"));
            form.setSubqrystr(request.getParameter("subqrystr"));
            form.setId(request.getParameter("id"));
            form.setName(request.getParameter("name"));
            org.solvelor.application.chart.chartsingle.ChartSingle chartsingle = new org.solvelor.application.chart.chartsingle.ChartSingle(form);
            chartsingle.create();
        }
        catch (ChartSingleException e) {
            // Keeps the cause's text and its message code, so processRequest can put that code
            // into msgd.
            throw new ChartSingleHandlerException(e.toString(), e.getMsgcd());
        }
    }
    
    /**
	 * Update the information of the record
	 * 
	 * @param request
	 */
	private void updateRecord(HttpServletRequest request) throws ChartSingleHandlerException {
        try {
            org.solvelor.application.chart.chartsingle.bean.ChartSingleForm form = new org.solvelor.application.chart.chartsingle.bean.ChartSingleForm();
            form.setCnt(request.getParameter("cnt"));
            form.setSubqrystr(request.getParameter("subqrystr"));
            form.setId(request.getParameter("id"));
            form.setName(request.getParameter("name"));
            org.solvelor.application.chart.chartsingle.ChartSingle chartsingle = new org.solvelor.application.chart.chartsingle.ChartSingle(form);
            // Fills the same four fields as createRecord but calls store instead of create.
            chartsingle.store();
        }
        catch (ChartSingleException e) {
            throw new ChartSingleHandlerException(e.toString(), e.getMsgcd());
        }
    }
    
    /**
	 * Remove a record
	 * 
	 * @param request
	 */
	private void removeRecord(HttpServletRequest request) throws ChartSingleHandlerException {
        try {
            org.solvelor.application.chart.chartsingle.bean.ChartSingleForm form = new org.solvelor.application.chart.chartsingle.bean.ChartSingleForm();
            // Only id is needed to remove a record.
            form.setId(request.getParameter("id"));
            org.solvelor.application.chart.chartsingle.ChartSingle chartsingle = new org.solvelor.application.chart.chartsingle.ChartSingle(form);
            chartsingle.remove();
        }
        catch (ChartSingleException e) {
            throw new ChartSingleHandlerException(e.toString(), e.getMsgcd());
        }
    }
    
    /**
	 * Get the next page to be forwarded to, prefixed with the context path
	 * 
	 */
	public String getNextPage() {
        // For example, context /app and forward /list.jsp after a successful action give
        // /app/list.jsp?msg=0&msgd=0001.
        return contextPath + nextPage;
    }
}

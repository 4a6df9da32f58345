/*
 * Handles create, update and remove requests for a single-series chart record and works out the
 * page to redirect to afterwards. processRequest reads the action, forward and param request
 * parameters. It replaces the backtick in param and blanks any forward that is not a path on this
 * server. It then passes the request to the matching private method, which builds a form from the
 * request parameters and calls the chart object. The result is stored in instance fields, so
 * getNextPage must be called after processRequest on the same instance to get the redirect target.
 */
package org.solvelor.application.epb.singleserieschart.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.singleserieschart.SingleSeriesChart;
import org.solvelor.application.epb.singleserieschart.SingleSeriesChartException;
import org.solvelor.application.epb.singleserieschart.bean.SingleSeriesChartForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class SingleSeriesChartHandler implements RequestHandler{
	
    /**
     * Redirect target without the context path, set only when action matches one of the three
     * known values; if it matches none, the field keeps its previous value.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";	
	
    public Object processRequest(HttpServletRequest request) throws SingleSeriesChartHandlerException{
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        if(param == null){
        param = "";
        }else{
        // the backtick stands in for '&' in the passed-through query string
        param = param.replace('`', '&');
        }
        // An empty forward gives a target such as "?msg=0&msgd=0001", which is relative to the
        // current page.
        if(forward == null || !isLocalPath(forward)){
        forward = "";
        }
        // An action other than create, update or remove matches no branch below, so nothing is
        // changed and null is still returned.
        if (action == null ){
            throw new NullPointerException("No action parameter!");
        }
        if (action.equals("create") ) {
            try{
                this.createRecord(request);
                // Example: forward "/list.jsp" and param "&page=2" give
                // "/list.jsp?msg=0&msgd=0001&page=2"; param is appended as it is, so any separator
                // it needs must already be in it.
                nextPage = forward + "?msg=0&msgd=0001"  + param + "";
            }catch(SingleSeriesChartHandlerException ree){
                // nextPage is set before the exception is rethrown, so the caller can still
                // redirect to the error page with the failing message code.
                nextPage = forward + "?msg=1&msgd="+ ree.getMsgcd() + param + "";
                throw ree;
            }
        }
        if (action.equals("update") ) {
            try{
                this.updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            }catch(SingleSeriesChartHandlerException ree){
                nextPage = forward + "?msg=1&msgd="+ ree.getMsgcd() + param + "";
                throw ree;
            }
        }
        if (action.equals("remove") ) {
            try{
                this.removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch(SingleSeriesChartHandlerException ree){
                nextPage = forward + "?msg=1&msgd="+ ree.getMsgcd() + param;
                throw ree;
            }
        }
	// Always null; the result is read through getNextPage.
	return null;
    }

    /**
     * Copies name and cnt into a form, has the chart create the record, and rewraps any chart
     * exception with the same message code.
     */
    private void createRecord(HttpServletRequest request) throws SingleSeriesChartHandlerException{
        try{
				SingleSeriesChartForm form = new SingleSeriesChartForm();
				form.setName(request.getParameter("name"));
				form.setCnt(request.getParameter("cnt"));
                SingleSeriesChart singleserieschart = new SingleSeriesChart(form);
                singleserieschart.create();
        }catch(SingleSeriesChartException e){
            throw new SingleSeriesChartHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request) throws SingleSeriesChartHandlerException{
        try{
				SingleSeriesChartForm form = new SingleSeriesChartForm();
				form.setName(request.getParameter("name"));
				form.setCnt(request.getParameter("cnt"));
                SingleSeriesChart singleserieschart = new SingleSeriesChart(form);
                // store() is the update counterpart of create() in createRecord; everything else
                // is the same.
                singleserieschart.store();
        }catch(SingleSeriesChartException e){
            throw new SingleSeriesChartHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request) throws SingleSeriesChartHandlerException{
        try{
				// Removal sets only name on the form; cnt is not read.
				SingleSeriesChartForm form = new SingleSeriesChartForm();
				form.setName(request.getParameter("name"));
                SingleSeriesChart singleserieschart = new SingleSeriesChart(form);
                singleserieschart.remove();
        }catch(SingleSeriesChartException e){
            throw new SingleSeriesChartHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * The context path is prefixed here, not in processRequest, so forward stays relative to the
     * application.
     */
    public String getNextPage(){
        return contextPath + nextPage;
    }

    // accepts only paths on this server: no scheme, no host part, no control characters
    private static boolean isLocalPath(String path){
        // Control characters are checked on the untrimmed string, because trim() would remove
        // those at either end before they could be seen.
        for(int i = 0; i < path.length(); i++){
            if(path.charAt(i) < 0x20 || path.charAt(i) == 0x7f){
                return false;
            }
        }
        String p = path.trim();
        // Leading "//" or backslash forms are rejected because browsers can read them as a
        // reference to another host.
        if(p.startsWith("//") || p.startsWith("/\\") || p.startsWith("\\")){
            return false;
        }
        // A colon counts as a scheme separator only if no '/', '?' or '#' comes before it:
        // "/a?b:c" passes and "x:y" fails.
        int colon = p.indexOf(':');
        if(colon < 0){
            return true;
        }
        for(int i = 0; i < colon; i++){
            char c = p.charAt(i);
            if(c == '/' || c == '?' || c == '#'){
                return true;
            }
        }
        return false;
    }

}

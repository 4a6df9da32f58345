/*
 * Handles a servlet request by reading the action, forward and param parameters, filling a
 * VisitChartForm from the request and calling create, store or remove on a new VisitChart. The
 * redirect target is kept in nextPage, and getNextPage prefixes it with the context path, so
 * getNextPage gives a useful value only after processRequest has run. Request data lives in
 * instance fields, so one instance should handle one request at a time. VisitChartException is
 * turned into VisitChartHandlerException with its message code kept.
 */
package org.solvelor.application.chart.visitchart.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.chart.visitchart.VisitChart;
import org.solvelor.application.chart.visitchart.VisitChartException;
import org.solvelor.application.chart.visitchart.bean.VisitChartForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * This is a RequestHandler
 * @see org.solvelor.application.framework.component.handler.RequestHandler
 */
public class VisitChartHandler implements RequestHandler {
	private String nextPage = "";
	private String action = "";
	private String param = "";
        private String forward = "";
        private String contextPath = "";

	public VisitChartHandler(){

	}

	public Object processRequest(HttpServletRequest request) throws
	VisitChartHandlerException{
	    this.action = request.getParameter("action");
            this.forward = request.getParameter("forward");
            this.param = request.getParameter("param");
            this.contextPath = request.getContextPath();
            // extra query parameters arrive separated by '`'
            if(this.param == null){
                this.param = "";
            }else{
                // For example, a param of "`id=5`page=2" becomes "&id=5&page=2", which is then
                // appended as extra query parameters after msgd.
                this.param = this.param.replace('`','&');
            }
            if(this.forward == null) this.forward ="";
            // A missing action throws an unchecked NullPointerException rather than the declared
            // VisitChartHandlerException.
            if(this.action == null) throw new NullPointerException("No action parameter!");
            // The three checks are separate ifs, but at most one can match. An unknown action sets
            // no new page, leaves nextPage as it was and returns null.
            if(this.action.equals("create")){

                try{
                    this.createRecord(request);
                    // With forward "/chart/list.jsp" and param "&p=1" this gives
                    // "/chart/list.jsp?msg=0&msgd=0001&p=1", where msg=0 marks success.
                    this.nextPage = forward + "?msg=0&msgd=0001"+this.param+"";
                }catch(VisitChartHandlerException ree){
                    // nextPage is set to the failure URL before the rethrow, so a caller that
                    // catches the exception can still call getNextPage and pass on the message
                    // code in msgd.
                    this.nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+this.param+"";
                    throw ree;
                }
            }

            if(this.action.equals("update")){

                try{
                    this.updateRecord(request);
                    this.nextPage = forward + "?msg=0&msgd=0001"+this.param+"";
                }catch(VisitChartHandlerException ree){
                    this.nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+this.param+"";
                    throw ree;
                }
            }

            if(this.action.equals("remove")){

                try{
                    this.removeRecord(request);
                    this.nextPage = forward + "?msg=0&msgd=0001"+this.param;
                }catch(VisitChartHandlerException ree){
                    this.nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+this.param;
                    throw ree;
                }
            }
	    return null;
	}

	private void createRecord(HttpServletRequest request) throws
	VisitChartHandlerException{
		try{
	            VisitChartForm form = new VisitChartForm();
                            form.setLogondate(request.getParameter("logondate"));
                            form.setHourcnt(request.getParameter("hourcnt"));
                            form.setOpercnt(request.getParameter("opercnt"));
	            VisitChart visitchart = new VisitChart(form);
	            visitchart.create();
		}catch(VisitChartException e){
	  		// The message code is passed on so processRequest can put it into the msgd query
	  		// value.
	  		throw new VisitChartHandlerException(e.toString(),e.getMsgcd());
		}

	}

	private void updateRecord(HttpServletRequest request) throws
	VisitChartHandlerException{
		try{
	            VisitChartForm form = new VisitChartForm();
                            form.setLogondate(request.getParameter("logondate"));
                            form.setHourcnt(request.getParameter("hourcnt"));
                            form.setOpercnt(request.getParameter("opercnt"));
	            VisitChart visitchart = new VisitChart(form);
	            visitchart.store();
		}catch(VisitChartException e){
	               throw new VisitChartHandlerException(e.toString(),e.getMsgcd());
		}

	}

	private void removeRecord(HttpServletRequest request) throws
	VisitChartHandlerException{
		try{
	            VisitChartForm form = new VisitChartForm();
	            // Only logondate is set on the form for removal, and hourcnt and opercnt are left
	            // unset.
	            form.setLogondate(request.getParameter("logondate"));
	            VisitChart visitchart = new VisitChart(form);
	            visitchart.remove();
		}catch(VisitChartException e){
	  		throw new VisitChartHandlerException(e.toString(),e.getMsgcd());
		}

	}

	/**
	 * For example, a context path of "/app" with nextPage "/chart/list.jsp?msg=0&msgd=0001"
	 * returns "/app/chart/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage(){
            return contextPath + this.nextPage;
	}
}

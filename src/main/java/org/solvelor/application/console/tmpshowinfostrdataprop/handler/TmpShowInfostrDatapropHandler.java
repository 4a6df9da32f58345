/*
 * Handles one servlet request that creates, updates or removes a TmpShowInfostrDataprop record,
 * chosen by the "action" parameter, and works out where the browser should go next. processRequest
 * copies request values into instance fields and runs one of three private methods. Each of those
 * fills a TmpShowInfostrDatapropForm from request parameters and calls create, store or remove on
 * a TmpShowInfostrDataprop. processRequest then builds nextPage from forward, a status query and
 * param. getNextPage is only meaningful after processRequest, and each call to processRequest
 * overwrites the field values left by the previous one.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.tmpshowinfostrdataprop.TmpShowInfostrDataprop;
import org.solvelor.application.console.tmpshowinfostrdataprop.bean.TmpShowInfostrDatapropForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class TmpShowInfostrDatapropHandler implements RequestHandler{
	/**
	 * Relative to the context path. If action matches none of the three branches, it keeps its
	 * previous value, which is empty on a fresh instance.
	 */
	private String nextPage="";
	private String action="";
	//param used to store some parameter while next string builded.
	private String param="";
	/**
	 * Reset to empty when the parameter is missing or FormUtil.isLocalPath rejects it. The
	 * redirect then starts directly with the query string.
	 */
	private String forward="";
	private String contextPath="";
	/**
	 * Appended only to update and remove redirects. These hold null when the parameter is absent,
	 * and string concatenation then writes the text null.
	 */
	private String tshowmodeid = "";
	private String infostrdataid = "";
	public TmpShowInfostrDatapropHandler(){}
	/**
	 * Always returns null; the result is read through getNextPage.
	 */
	public Object processRequest(HttpServletRequest request)throws TmpShowInfostrDatapropHandlerException{
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param   = request.getParameter("param");
		contextPath = request.getContextPath();
        tshowmodeid = request.getParameter("tshowmodeid");
        infostrdataid = request.getParameter("infostrdataid");
		
		// A backquote stands for & so that one parameter can carry several query pairs. For
		// example "`p=2`s=a" becomes "&p=2&s=a" and is appended after the status pair.
		if( param == null){param="";} else {
			param = param.replace('`', '&');
		}
		if( forward == null || !FormUtil.isLocalPath(forward)){forward="";}

		// Checked after forward and param are normalised. A missing action raises
		// NullPointerException rather than the handler exception.
		if(action == null){
			throw new NullPointerException("No action parameter!");
		}
		//--------------[create]--------------------------
		if(action.equals("create")){
			try{
			createRecord(request);
			// With forward "/list.jsp" and param "&p=2", this gives
			// "/list.jsp?msg=0&msgd=0001&p=2".
			nextPage = forward + "?msg=0&msgd=0001"+param; 
			}catch(TmpShowInfostrDatapropHandlerException ree){
				// The failure target (msg=1) is stored before rethrowing, so getNextPage still
				// returns it if the caller asks after catching.
				nextPage = forward + "?msg=1&msgd=0002"+param; 
				throw ree;
			}
		}		
		//--------------[update]--------------------------
		if(action.equals("update")){
			try{
			updateRecord(request);
		    // Unlike create, update and remove echo both record ids back in the redirect.
		    nextPage = forward + "?msg=0&msgd=0001"+param+"&tshowmodeid="+tshowmodeid+"&infostrdataid="+infostrdataid+""; 
			}catch(TmpShowInfostrDatapropHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002"+param+"&tshowmodeid="+tshowmodeid+"&infostrdataid="+infostrdataid+""; 
				throw ree;
			}
		}
		//--------------[remove]--------------------------
		if(action.equals("remove")){
			try{
			removeRecord(request);
			nextPage = forward + "?msg=0&msgd=0001"+param+"&tshowmodeid="+tshowmodeid+"&infostrdataid="+infostrdataid+""; 
			}catch(TmpShowInfostrDatapropHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002"+param+"&tshowmodeid="+tshowmodeid+"&infostrdataid="+infostrdataid+""; 
				throw ree;
			}
		}
		return null;
	}

	/**
	 * Copies eleven request parameters into the form; an absent parameter is passed to its setter
	 * as null. Any exception, unchecked ones included, becomes a handler exception that keeps only
	 * the toString text.
	 */
	private void createRecord(HttpServletRequest request)throws TmpShowInfostrDatapropHandlerException{
		try{
			TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
			form.setTshowmodeid(request.getParameter("tshowmodeid"));
			form.setInfostrdataid(request.getParameter("infostrdataid"));
			form.setPropnm(request.getParameter("propnm"));
			form.setPropval(request.getParameter("propval"));
			form.setCalfunid(request.getParameter("calfunid"));
			form.setComm(request.getParameter("comm"));
			form.setStrcd(request.getParameter("strcd"));
			form.setStrdtlid(request.getParameter("strdtlid"));
			form.setStrdtlnm(request.getParameter("strdtlnm"));
			form.setStrdtlcomm(request.getParameter("strdtlcomm"));
			form.setCalfunval(request.getParameter("calfunval"));
			TmpShowInfostrDataprop tmpshowinfostrdataprop = new TmpShowInfostrDataprop(form) ;
			tmpshowinfostrdataprop.create();
		}catch(Exception e){
			throw new TmpShowInfostrDatapropHandlerException("Errors when Handler :\n "+e.toString());
		}
	}
	private void updateRecord(HttpServletRequest request)throws TmpShowInfostrDatapropHandlerException{
		try{
			TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
			form.setTshowmodeid(request.getParameter("tshowmodeid"));
			form.setInfostrdataid(request.getParameter("infostrdataid"));
			form.setPropnm(request.getParameter("propnm"));
			form.setPropval(request.getParameter("propval"));
			form.setCalfunid(request.getParameter("calfunid"));
			form.setComm(request.getParameter("comm"));
			form.setStrcd(request.getParameter("strcd"));
			form.setStrdtlid(request.getParameter("strdtlid"));
			form.setStrdtlnm(request.getParameter("strdtlnm"));
			form.setStrdtlcomm(request.getParameter("strdtlcomm"));
			form.setCalfunval(request.getParameter("calfunval"));
			TmpShowInfostrDataprop tmpshowinfostrdataprop = new TmpShowInfostrDataprop(form) ;
			tmpshowinfostrdataprop.store();
		}catch(Exception e){
			throw new TmpShowInfostrDatapropHandlerException("Errors when Handler :\n "+e.toString());
		}
	}
	/**
	 * Only the two id parameters are copied, since remove is given nothing else.
	 */
	private void removeRecord(HttpServletRequest request)throws TmpShowInfostrDatapropHandlerException{
		try{
			TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
			form.setTshowmodeid(request.getParameter("tshowmodeid"));
			form.setInfostrdataid(request.getParameter("infostrdataid"));
			TmpShowInfostrDataprop tmpshowinfostrdataprop = new TmpShowInfostrDataprop(form) ;
			tmpshowinfostrdataprop.remove();
		}catch(Exception e){
			throw new TmpShowInfostrDatapropHandlerException("Errors when Handler :\n "+e.toString());
		}
	}


	/**
	 * With contextPath "/app" and nextPage "/list.jsp?msg=0&msgd=0001", this returns
	 * "/app/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage(){
		return contextPath+nextPage;
	}
}

/*
 * Handles a form post for one active-operator record. processRequest reads the action and
 * navigation parameters, runs createRecord, updateRecord or removeRecord, and stores the next page
 * in instance fields. getNextPage later prefixes that page with the context path. Each record
 * method copies request parameters into a WfActiveOperForm, hands it to a new WfActiveOper, and
 * rethrows its WfActiveOperException with the message code kept. Because the outcome lives in
 * fields, getNextPage must follow processRequest on the same instance.
 */
package org.solvelor.application.epb.wfactiveoper.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfactiveoper.WfActiveOper;
import org.solvelor.application.console.wfactiveoper.WfActiveOperException;
import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfActiveOperHandler implements RequestHandler
{
	/**
	 * Constructor WfActiveOperHandler.
	 */
	public WfActiveOperHandler()
	{
		super();
	}
	
	/**
	 * Per-request state filled by processRequest. When the action matches none of the three cases,
	 * nextPage keeps whatever value it already had.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String acnodeid = "";
	private String nodeoperid = "";
	/**
	 * To process the request.
	 * @return Object the request object.
	 */
	public Object processRequest(HttpServletRequest request) throws WfActiveOperHandlerException
	{		
		action=request.getParameter("action");
		forward=request.getParameter("forward");
		param=request.getParameter("param");
		contextPath=request.getContextPath();
		acnodeid=FormUtil.encode(request.getParameter("acnodeid"));
		nodeoperid=request.getParameter("nodeoperid");
		
		// A backtick stands in for '&' so extra query parameters can ride inside one parameter:
		// "`page=2`size=10" becomes "&page=2&size=10", which is appended after the message code.
		if (param==null)
			param="";
		else
			param=param.replace('`','&');
			
		// A target that fails isLocalPath is dropped, so the next page becomes the context path
		// followed only by the query string.
		if (forward==null || !isLocalPath(forward))
			forward="";
	
		if (action == null){
			throw new NullPointerException("No action parameter!");
		}
		if (action.equals("create")){
			try{
				createRecord(request);
				nextPage=forward+"?msg=0&msgd=0001"+param+"&acnodeid="+acnodeid+"&nodeoperid="+nodeoperid+"";
			}
			catch(WfActiveOperHandlerException ree){
				// The failure URL is set before rethrowing, so a caller that catches the exception
				// can still redirect with msg=1 and the code from the underlying error.
				nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&acnodeid="+acnodeid+"&nodeoperid="+nodeoperid+"";
				throw ree;
			}
		}
		if (action.equals("update")){
			try{
				updateRecord(request);
				nextPage=forward+"?msg=0&msgd=0001"+param+"&acnodeid="+acnodeid+"&nodeoperid="+nodeoperid+"";
			}
			catch(WfActiveOperHandlerException ree){
				nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&acnodeid="+acnodeid+"&nodeoperid="+nodeoperid+"";
				throw ree;
			}
		}
		if (action.equals("remove")){
			try{
				removeRecord(request);
				// Unlike create and update, the remove URLs carry no acnodeid or nodeoperid.
				nextPage=forward+"?msg=0&msgd=0001"+param;
			}
			catch(WfActiveOperHandlerException ree){
				nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param;
				throw ree;
			}
		}
		
		// The result travels through getNextPage; whenever this method returns normally it returns
		// null.
		return null;
	}
	/**
	 * Create a WfActiveOper record.
	 */
	private void createRecord(HttpServletRequest request) throws WfActiveOperHandlerException
	{
		try
		{		
			WfActiveOperForm form = new WfActiveOperForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setNodestatId(request.getParameter("nodestatId"));
			form.setPostil(request.getParameter("postil"));
			form.setTaskaccepttime(request.getParameter("taskaccepttime"));
			form.setTaskadvicetime(request.getParameter("taskadvicetime"));
			form.setTaskcommittime(request.getParameter("taskcommittime"));
			WfActiveOper wfactiveoper = new WfActiveOper(form);
			wfactiveoper.create();
					
		}
		catch(WfActiveOperException e)
		{
			// Only WfActiveOperException is translated here, and its message code becomes the msgd
			// value in the failure URL.
			throw new WfActiveOperHandlerException(e.toString(), e.getMsgcd());
		}
	}
	
	/**
	 * Update a WfActiveOper record.
	 */
	private void updateRecord(HttpServletRequest request) throws WfActiveOperHandlerException
	{
		try
		{		
			WfActiveOperForm form = new WfActiveOperForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setNodestatId(request.getParameter("nodestatId"));
			form.setPostil(request.getParameter("postil"));
			form.setTaskaccepttime(request.getParameter("taskaccepttime"));
			form.setTaskadvicetime(request.getParameter("taskadvicetime"));
			form.setTaskcommittime(request.getParameter("taskcommittime"));
			WfActiveOper wfactiveoper = new WfActiveOper(form);
			wfactiveoper.store();
	
		}
		catch(WfActiveOperException e)
		{
			throw new WfActiveOperHandlerException(e.toString(), e.getMsgcd());
		}
	}
	
	/**
	 * Remove a WfActiveOper record.
	 */
	private void removeRecord(HttpServletRequest request) throws WfActiveOperHandlerException
	{
		try
		{			
			// Removal needs only the two keys, so the other form fields are left unset.
			WfActiveOperForm form = new WfActiveOperForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			WfActiveOper wfactiveoper = new WfActiveOper(form);
			wfactiveoper.remove();
					
		}
		catch(WfActiveOperException e)
		{
			throw new WfActiveOperHandlerException(e.toString(), e.getMsgcd());
		}
	}
	
	/**
	 * Whether the path points to a page of this application rather than another host.
	 */
	private static boolean isLocalPath(String path)
	{
		for (int i = 0; i < path.length(); i++)
		{
			if (path.charAt(i) < ' ')
				return false;
		}
		if (path.length() > 0 && path.charAt(0) == ' ')
			return false;
		if (path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\"))
			return false;
		int colon = path.indexOf(':');
		if (colon < 0)
			return true;
		int end = path.length();
		int slash = path.indexOf('/');
		if (slash >= 0 && slash < end)
			end = slash;
		int query = path.indexOf('?');
		if (query >= 0 && query < end)
			end = query;
		int hash = path.indexOf('#');
		if (hash >= 0 && hash < end)
			end = hash;
		return colon > end;
	}
	
	/**
	 * The next page that you want to go.
	 * @return java.lang.String the url of the next page.
	 */
	public String getNextPage()
	{
		return contextPath+nextPage;
	}
}

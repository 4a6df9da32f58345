/*
 * Handles a console request that creates, updates or removes records keyed by wfnodeid and colid,
 * choosing the operation from the "action" parameter. Each operation copies request parameters
 * into a WfDefnodeDataForm, wraps it in a WfDefnodeData and calls create, store or remove on it.
 * The two bulk actions repeat this once for each backtick-separated id in "ids". processRequest
 * stores a redirect path with a status query in nextPage and returns null. getNextPage adds the
 * context path, so it is read after processRequest. The request values live in instance fields, so
 * an instance holds the state of the last request it processed.
 */
package org.solvelor.application.console.wfdefnodedata.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdefnodedata.WfDefnodeData;
import org.solvelor.application.console.wfdefnodedata.bean.WfDefnodeDataForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfDefnodeDataHandler implements RequestHandler 
{	
	/**
	 * Redirect path plus query built by processRequest; if action matches none of the five values,
	 * it keeps its earlier value, which starts empty.
	 */
	private String nextPage = "";			
	private String action = "";  
	/**
	 * Extra query text appended to every redirect; backticks in it are turned into ampersands
	 * before use.
	 */
	private String param = ""; 
	/**
	 * Kept only when FormUtil.isLocalPath accepts it, otherwise emptied, so the redirect falls
	 * back to the context path plus the status query.
	 */
	private String forward = ""; 
	private String contextPath = ""; 
	private String wfnodeid = "";
	private String colid = "";
	
	/**
	 * On a failed operation, nextPage is set with msg=1 before the exception is rethrown, so a
	 * caller can still read the failure page afterwards; on success the method returns null.
	 */
	public Object processRequest(HttpServletRequest request)
		throws WfDefnodeDataHandlerException
	{
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		wfnodeid = request.getParameter("wfnodeid");
		colid = request.getParameter("colid");

		if (param == null){
			param = "";
		} 
		else
		{
			// Example: param "`a=1`b=2" becomes "&a=1&b=2", which joins cleanly after "msgd=0001".
			param = param.replace('`','&');
		}

		if (forward == null || !FormUtil.isLocalPath(forward)){
			forward = "";
		}

		// A missing action raises an unchecked NullPointerException rather than the handler
		// exception, and nextPage is left unchanged.
		if (action == null)
			throw new NullPointerException("No action parameter!");

		// The five checks are separate ifs, but action can equal only one of the strings, so at
		// most one branch runs.
		if (action.equals("create"))
{
	try 
	{  
		createRecord(request);
		// Example: forward "/list.jsp" and param "&a=1" give "/list.jsp?msg=0&msgd=0001&a=1".
		nextPage = forward + "?msg=0&msgd=0001" + param ; 	
	} 
	catch (WfDefnodeDataHandlerException ree)
	{
		nextPage = forward + "?msg=1&msgd=0002" + param ; 
		throw ree;
	}
}
		if (action.equals("update"))
{
	try 
	{  
		updateRecord(request);
		// The update redirect also carries wfnodeid and colid back; a missing parameter is
		// concatenated as the text "null".
		nextPage = forward + "?msg=0&msgd=0001" + param + "&wfnodeid=" + wfnodeid + "&colid=" + colid +""; 	
	} 
	catch (WfDefnodeDataHandlerException ree)
	{
		nextPage = forward + "?msg=1&msgd=0002" + param + "&wfnodeid=" + wfnodeid + "&colid=" + colid +""; 
		throw ree;
	}
}
		if (action.equals("remove"))
{
	try 
	{  
		removeRecord(request);
		nextPage = forward + "?msg=0&msgd=0001" + param ; 	
	} 
	catch (WfDefnodeDataHandlerException ree)
	{
		// Only a failed removal passes wfnodeid and colid back; a successful one does not.
		nextPage = forward + "?msg=1&msgd=0002" + param + "&wfnodeid=" + wfnodeid + "&colid=" + colid +""; 
		throw ree;
	}
}
		if (action.equals("create_node2data"))
{
	try 
	{  
		create_node2data(request);
		nextPage = forward + "?msg=0&msgd=0001" + param ; 	
	} 
	catch (WfDefnodeDataHandlerException ree)
	{
		nextPage = forward + "?msg=1&msgd=0002" + param ; 
		throw ree;
	}
}
		if (action.equals("remove_node2data"))
{
	try 
	{  
		remove_node2data(request);
		nextPage = forward + "?msg=0&msgd=0001" + param ; 	
	} 
	catch (WfDefnodeDataHandlerException ree)
	{
		nextPage = forward + "?msg=1&msgd=0002" + param ; 
		throw ree;
	}
}
		return null;
	}

	/**
	 * Copies five parameters into the form; any exception from building or creating the record is
	 * wrapped with its toString text.
	 */
	private void createRecord(HttpServletRequest request)
			throws WfDefnodeDataHandlerException
	{
		try
		{
			WfDefnodeDataForm form = new WfDefnodeDataForm();
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setColid(request.getParameter("colid"));
			form.setVisible(request.getParameter("visible"));
			form.setWritemark(request.getParameter("writemark"));
			form.setNotnullmark(request.getParameter("notnullmark"));
						
			WfDefnodeData wfdefnodedata = new WfDefnodeData(form);
			wfdefnodedata.create();
		}
		catch (Exception e)
		{
			throw new WfDefnodeDataHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Reads the same five parameters as createRecord but calls store instead of create.
	 */
	private void updateRecord(HttpServletRequest request)
			throws WfDefnodeDataHandlerException
	{
		try
		{
			WfDefnodeDataForm form = new WfDefnodeDataForm();
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setColid(request.getParameter("colid"));
			form.setVisible(request.getParameter("visible"));
			form.setWritemark(request.getParameter("writemark"));
			form.setNotnullmark(request.getParameter("notnullmark"));
						
			WfDefnodeData wfdefnodedata = new WfDefnodeData(form);
			wfdefnodedata.store();
		}
		catch (Exception e)
		{
			throw new WfDefnodeDataHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Only wfnodeid and colid are set, since removal needs just the key.
	 */
	private void removeRecord(HttpServletRequest request)
			throws WfDefnodeDataHandlerException
	{
		try
		{
			WfDefnodeDataForm form = new WfDefnodeDataForm();
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setColid(request.getParameter("colid"));
			WfDefnodeData wfdefnodedata = new WfDefnodeData(form);
			wfdefnodedata.remove();
		}
		catch (Exception e)
		{
			throw new WfDefnodeDataHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Each token gets its own form holding only colid and the shared wfnodeid, so visible,
	 * writemark and notnullmark are left at the form defaults. Example: ids "c1`c2``c3" yields c1,
	 * c2 and c3, because StringTokenizer skips empty tokens. A missing "ids" makes the
	 * StringTokenizer constructor throw NullPointerException, which is wrapped like any other
	 * failure.
	 */
	private void create_node2data(HttpServletRequest request)
			throws WfDefnodeDataHandlerException
	{
		try
		{
			WfDefnodeData wfDefnodeData = new WfDefnodeData();
			WfDefnodeDataForm form = new WfDefnodeDataForm();
			String wfnodeid = request.getParameter("wfnodeid");
			String colids = request.getParameter("ids");
			StringTokenizer idsSt = new StringTokenizer(colids, "`");
			String colid = "";
			Exception failed = null;
			while (idsSt.hasMoreTokens()) {
				colid = idsSt.nextToken();
				form = new WfDefnodeDataForm();
				form.setColid(colid);
				form.setWfnodeid(wfnodeid);
				wfDefnodeData = new WfDefnodeData(form);
				try
				{
					// A failure for one id does not stop the loop; it is reported after it.
					wfDefnodeData.create();
				}
				catch (Exception e)
				{
					// Only the most recent failure is kept; earlier ones are overwritten.
					failed = e;
				}
			}
			// Thrown inside the outer try, so it reaches the catch below and leaves as a
			// WfDefnodeDataHandlerException.
			if (failed != null) throw failed;
			
		}
		catch (Exception e)
		{
			throw new WfDefnodeDataHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Mirrors create_node2data, calling remove for each backtick-separated colid under the one
	 * wfnodeid.
	 */
	private void remove_node2data(HttpServletRequest request)
			throws WfDefnodeDataHandlerException
	{
		try
		{
			WfDefnodeData wfDefnodeData = new WfDefnodeData();
			WfDefnodeDataForm form = new WfDefnodeDataForm();
			String wfnodeid = request.getParameter("wfnodeid");
			String colids = request.getParameter("ids");
			StringTokenizer idsSt = new StringTokenizer(colids, "`");
			String colid = "";
			Exception failed = null;
			while (idsSt.hasMoreTokens()) {
				colid = idsSt.nextToken();
				form = new WfDefnodeDataForm();
				form.setColid(colid);
				form.setWfnodeid(wfnodeid);
				wfDefnodeData = new WfDefnodeData(form);
				//去掉数据分析类与节点的联系
				try
				{
					// Same as creation: a failed removal for one id is reported after the remaining
					// ids are processed.
					wfDefnodeData.remove();
				}
				catch (Exception e)
				{
					// As in creation, only the last removal failure survives the loop.
					failed = e;
				}
			}
			if (failed != null) throw failed;
			
		}
		catch (Exception e)
		{
			throw new WfDefnodeDataHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Example: context path "/app" and nextPage "/list.jsp?msg=0&msgd=0001" give
	 * "/app/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage() {
	return contextPath + nextPage;
	}
}

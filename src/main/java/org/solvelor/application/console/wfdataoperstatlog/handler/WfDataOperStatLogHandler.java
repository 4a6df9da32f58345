/*
 * Turns a servlet request into a create, update or remove of one WfDataOperStatLog record and
 * works out the page to go to next. processRequest reads request parameters into instance fields,
 * cleans param and forward, then runs the private method matching action, which fills a
 * WfDataOperStatLogForm and calls WfDataOperStatLog. Read getNextPage after processRequest,
 * because it joins the context path with the nextPage that processRequest set.
 */
package org.solvelor.application.console.wfdataoperstatlog.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdataoperstatlog.WfDataOperStatLog;
import org.solvelor.application.console.wfdataoperstatlog.bean.WfDataOperStatLogForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfDataOperStatLogHandler implements RequestHandler
{
	/**
	 * Holds the target built by the last processRequest; if action matches none of create, update
	 * or remove, it keeps its earlier value, which starts empty.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String wfinstid = "";
	private String acnodeid = "";
	private String dataid = "";
	private String nodeoperid = "";
	/**
	 * @see org.solvelor.application.framework.component.handler.RequestHandler#processRequest(javax.servlet.http.HttpServletRequest)
	 */
	public Object processRequest(HttpServletRequest request)
		throws WfDataOperStatLogHandlerException
	{
		// Each call overwrites these fields from the request, and any absent parameter comes back
		// as null.
		this.action = request.getParameter("action");
		this.forward = request.getParameter("forward");
		this.param = request.getParameter("param");
		this.contextPath = request.getContextPath();
		this.wfinstid = request.getParameter("wfinstid");
		this.acnodeid = request.getParameter("acnodeid");
		this.dataid = request.getParameter("dataid");
		this.nodeoperid = request.getParameter("nodeoperid");

		if(this.param == null)
		{
			this.param = "";
		}
		else
		{
			// Backticks stand for ampersands, so one parameter can carry extra query pairs: param
			// "`page=2`size=10" becomes "&page=2&size=10" and follows the message codes in the
			// target.
			this.param = this.param.replace('`', '&');
		}

		// A forward that is missing or that FormUtil.isLocalPath rejects is dropped, which leaves
		// the target as only a query string after the context path.
		if(this.forward == null || !FormUtil.isLocalPath(this.forward))
		{
			this.forward = "";
		}

		// This check comes after the cleanup above, so a missing action fails with a
		// NullPointerException rather than a WfDataOperStatLogHandlerException.
		if(this.action == null)
			throw new NullPointerException("No action parameter!");

		// The action checks are separate ifs, but action can equal only one of the strings, so at
		// most one branch runs. Success paths append msg=0&msgd=0001 and failure paths append
		// msg=1&msgd=0002.
		if(this.action.equals("create"))
		{
			try
			{
				this.createRecord(request);
				this.nextPage =
					this.forward + "?msg=0&msgd=0001" + this.param + "";
			}
			catch(WfDataOperStatLogHandlerException ree)
			{
				this.nextPage =
					this.forward + "?msg=1&msgd=0002" + this.param + "";
				// nextPage is set before the rethrow, so getNextPage still gives the failure
				// target.
				throw ree;
			}
		}
		if(this.action.equals("update"))
		{
			try
			{
				this.updateRecord(request);
				// Update targets also carry the four key ids, and string concatenation writes a
				// null id as the text null.
				this.nextPage =
					this.forward + "?msg=0&msgd=0001" + this.param + "&wfinstid="
					+ wfinstid+ "&acnodeid="
					+ acnodeid+ "&dataid="
					+ dataid+ "&nodeoperid="
					+ nodeoperid+ "" ;
			}
			catch(WfDataOperStatLogHandlerException ree)
			{
				this.nextPage =
					this.forward + "?msg=1&msgd=0002" + this.param + "&wfinstid="
					+ wfinstid+ "&acnodeid="
					+ acnodeid+ "&dataid="
					+ dataid+ "&nodeoperid="
					+ nodeoperid+ "";
				throw ree;
			}
		}
		if(this.action.equals("remove"))
		{
			try
			{
				this.removeRecord(request);
				this.nextPage =
					this.forward + "?msg=0&msgd=0001" + this.param + "";
			}
			catch(WfDataOperStatLogHandlerException ree)
			{
				this.nextPage =
					this.forward + "?msg=1&msgd=0002" + this.param + "&wfinstid="
					+ wfinstid+ "&acnodeid="
					+ acnodeid+ "&dataid="
					+ dataid+ "&nodeoperid="
					+ nodeoperid+ "";
				throw ree;
			}
		}


		// Callers learn the outcome from getNextPage or from the thrown exception.
		return null;
	}

	/**
	 * Copies eight request parameters into a new form and inserts it. Any exception, checked or
	 * not, is rethrown with its toString text as the message.
	 */
	private void createRecord(HttpServletRequest request)
		throws WfDataOperStatLogHandlerException
	{
		try
		{
			WfDataOperStatLogForm form = new WfDataOperStatLogForm();
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setDataid(request.getParameter("dataid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
			form.setPostil(request.getParameter("postil"));
			form.setWfid(request.getParameter("wfid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfDataOperStatLog wfdataoperstatlog = new WfDataOperStatLog(form);
			wfdataoperstatlog.create();
		}
		catch(Exception e)
		{
			throw new WfDataOperStatLogHandlerException(
				"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Same parameter copy as createRecord, but the record is persisted through store().
	 */
	private void updateRecord(HttpServletRequest request)
		throws WfDataOperStatLogHandlerException
	{
		try
		{
			WfDataOperStatLogForm form = new WfDataOperStatLogForm();
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setDataid(request.getParameter("dataid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
			form.setPostil(request.getParameter("postil"));
			form.setWfid(request.getParameter("wfid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfDataOperStatLog wfdataoperstatlog = new WfDataOperStatLog(form);
			wfdataoperstatlog.store();
		}
		catch(Exception e)
		{
			throw new WfDataOperStatLogHandlerException(
				"Errors when Handler :\n " + e.toString());
		}		
	}

	/**
	 * Sets only the four key parameters before calling remove(), and wraps failures as
	 * createRecord does.
	 */
	private void removeRecord(HttpServletRequest request)
		throws WfDataOperStatLogHandlerException
	{
		try
		{
			WfDataOperStatLogForm form = new WfDataOperStatLogForm();
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setDataid(request.getParameter("dataid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			WfDataOperStatLog wfdataoperstatlog = new WfDataOperStatLog(form);
			wfdataoperstatlog.remove();
		}
		catch(Exception e)
		{
			throw new WfDataOperStatLogHandlerException(
				"Errors when Handler :\n " + e.toString());
		}		
	}

	/**
	 * For example, "/app" plus "/log/list.jsp?msg=0&msgd=0001" gives
	 * "/app/log/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage()
	{
		return this.contextPath + nextPage;
	}
}

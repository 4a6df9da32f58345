/*
 * Handles a data log form submission: the action parameter picks create, update or remove, each
 * builds a DataLogForm from request parameters and hands it to DataLog, and the outcome becomes a
 * redirect URL kept in nextPage for getNextPage to read after processRequest returns. Failures
 * from DataLog are rewrapped with their message code, which ends up in that URL.
 */
package org.solvelor.application.epb.datalog.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.datalog.DataLog;
import org.solvelor.application.epb.datalog.DataLogException;
import org.solvelor.application.epb.datalog.bean.DataLogForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class DataLogHandler implements RequestHandler
{
	/**
	 * Request values are kept in fields, so one instance holds the state of its latest call; an
	 * action other than the three known ones leaves nextPage as an earlier call set it.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	public Object processRequest(HttpServletRequest request)throws DataLogHandlerException
	{
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		// Backticks in param stand for ampersands, so a param of `page=2 becomes &page=2 and joins
		// the query string after msgd.
		if (param == null)
			param = "";
		else
			param = param.replace('`','&');
		// A forward that fails the local path check becomes empty, giving a URL that starts at the
		// query string, such as ?msg=0&msgd=0001.
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";
		if (action == null)
			throw new NullPointerException("No action parameter!");
		if(action.equals("create"))
		{
			try
			{
				createRecord(request);
				nextPage = 
					forward 	
					+ "?msg=0&msgd=0001" +param+ "";
			}
			catch(DataLogHandlerException ree)
			{
				// The failure URL is stored before rethrowing, so getNextPage still gives a target
				// after the exception, with msg=1 and the code from DataLog.
				nextPage = forward 
					+ "?msg=1&msgd=" + ree.getMsgcd() + param + "";
				throw ree;
			}
		}
		if(action.equals("update"))
		{
			try
			{
				updateRecord(request);
				nextPage = 
					forward 
					+ "?msg=0&msgd=0001" +param+ "";
			}
			catch(DataLogHandlerException ree)
			{
				nextPage = forward 
					+ "?msg=1&msgd=" + ree.getMsgcd() + param + "";
				throw ree;
			}
		}
		if(action.equals("remove"))
		{
			try
			{
				removeRecord(request);
				nextPage = 
					forward
					+ "?msg=0&msgd=0001" +param;
			}
			catch(DataLogHandlerException ree)
			{
				nextPage = 
					forward  
					+ "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
		return null;
	}

	private void createRecord(HttpServletRequest request)throws DataLogHandlerException
	{
		try
		{
			DataLogForm form = new DataLogForm();
			form.setDataLogName(request.getParameter("datalogName"));
			form.setDataLogValue(request.getParameter("datalogValue"));
			DataLog datalog = new DataLog(form);
			datalog.create();		
		}
		catch(DataLogException e)
		{
			throw new DataLogHandlerException(e.toString(),e.getMsgcd());		
		}
	}
	private void updateRecord(HttpServletRequest request)throws DataLogHandlerException
	{
		try
		{
			DataLogForm form = new DataLogForm();
			form.setDataLogId(request.getParameter("datalogId"));
			form.setDataLogName(request.getParameter("datalogName"));
			form.setDataLogValue(request.getParameter("datalogValue"));
			DataLog datalog = new DataLog(form);
			datalog.store();		
		}
		catch(DataLogException e)
		{
			throw new DataLogHandlerException(e.toString(),e.getMsgcd());		
		}
	}
	private void removeRecord(HttpServletRequest request)throws DataLogHandlerException
	{
		try
		{
			DataLogForm form = new DataLogForm();
			form.setDataLogId(request.getParameter("datalogId"));
			DataLog datalog = new DataLog(form);
			datalog.remove();		
		}
		catch(DataLogException e)
		{
			throw new DataLogHandlerException(e.toString(),e.getMsgcd());		
		}
	}

	/**
	 * Example: context path /app, forward /list.jsp and param `page=2 give
	 * /app/list.jsp?msg=0&msgd=0001&page=2 after a successful action.
	 */
	public String getNextPage()
	{
		return this.contextPath + nextPage;
	}

}

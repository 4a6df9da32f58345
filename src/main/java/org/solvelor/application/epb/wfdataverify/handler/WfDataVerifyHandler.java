/*
 * Handles create, update and remove requests for one WfDataVerify record, building a
 * WfDataVerifyForm from request parameters and calling create, store or remove on a WfDataVerify.
 * processRequest reads the parameters into instance fields, runs the chosen action and stores the
 * redirect URL in nextPage. getNextPage later prefixes the context path to that URL, so it must be
 * called after processRequest on the same instance. Both success and failure set nextPage, and a
 * failure also rethrows.
 */
package org.solvelor.application.epb.wfdataverify.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfdataverify.WfDataVerify;
import org.solvelor.application.epb.wfdataverify.WfDataVerifyException;
import org.solvelor.application.epb.wfdataverify.bean.WfDataVerifyForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * Handler类
 */
public class WfDataVerifyHandler implements RequestHandler
{
	/* 下一页面 */
	private String  	nextPage = "";
	/* 执行动作 */
	private String  	action 	 = "";
	/* 传递的参数 */
	private String		param	= "";
	/* 页面指针，即下一转发页面 */
	private String		forward = "";
	/* 取得Web Application的名字 */
	private String 		contextPath = "";
	
	/* 业务表单Form bean的ID字段 */
	private String		columnId = "";
	/**
	 * Workflow node id from the request, echoed with columnId into the create and update redirect
	 * URLs.
	 */
	private String		wfnodeid = "";
	
	/**
	 * 处理请求地实现
	 */
	public Object processRequest(HttpServletRequest request) throws WfDataVerifyHandlerException
	{
		/*
		 * 1.	请求参数
		 * 2.	根据请求方式来进行处理
		 */
		this.action = request.getParameter("action");
		forward = request.getParameter("forward");
		param   = request.getParameter("param");
		contextPath = request.getContextPath();
		//获取业务表单Form bean的ID字段
		columnId = request.getParameter("columnId");
		//获取流程节点ID
		wfnodeid = request.getParameter("wfnodeid");
		
		// Backticks in param stand for '&', so "`a=1`b=2" becomes "&a=1&b=2" and is appended right
		// after the msgd value.
		if( param == null )	param = "";
		else	param = param.replace('`', '&');
		// A forward that names an outside site becomes "", so nextPage then starts with "?msg=".
		if( forward == null )	forward = "";
		else	forward = toContextPath(forward);
		if( action == null )	
		{
			// A missing action stops processing before any record is touched, with an unchecked
			// exception rather than a WfDataVerifyHandlerException.
			throw new NullPointerException("No action parameter!");
		}
		/* 新增 */
		if (action.equals("create"))
		{
		   try
		   {
			   this.createRecord(request);
			   // With forward "/x.jsp", empty param, columnId "c" and wfnodeid "n", this gives
			   // "/x.jsp?msg=0&msgd=0001&columnId=c&wfnodeid=n".
			   nextPage = forward + "?msg=0&msgd=0001" + this.param + "&columnId=" + columnId + "&wfnodeid=" + wfnodeid + "";
		   }
		   catch (WfDataVerifyHandlerException ree)
		   {
			   // nextPage is set before the rethrow, so getNextPage still yields the error page
			   // with the exception's message code in msgd.
			   nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + this.param + "&columnId=" + columnId + "&wfnodeid=" + wfnodeid + "";
			   throw ree;
		   }
		}
		/* 修改 */
		if (action.equals("update"))
		{
		   try
		   {
			   this.updateRecord(request);
			   nextPage = forward + "?msg=0&msgd=0001" + this.param + "&columnId=" + columnId + "&wfnodeid=" + wfnodeid + "";
		   }
		   catch (WfDataVerifyHandlerException ree)
		   {
			   nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + this.param + "&columnId=" + columnId + "&wfnodeid=" + wfnodeid + "";
			   throw ree;
		   }
		}
		/* 删除 */
		if (action.equals("remove"))
		{
	       try
	       {
			   this.removeRecord(request);
			   // Remove URLs carry only param, without columnId or wfnodeid.
			   nextPage = forward + "?msg=0&msgd=0001" + this.param;
	       }
	       catch (WfDataVerifyHandlerException ree)
	       {
			   nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + this.param;
	       	   throw ree;
	       }
		}
		// The result is always null; callers read the target page through getNextPage.
		return null;
	}
	/**
	 * 增加记录的实现
	 */
	private void createRecord(HttpServletRequest request) throws WfDataVerifyHandlerException
	{
		try
		{
			WfDataVerifyForm form = new WfDataVerifyForm();
			form.setColumnId(request.getParameter("columnId"));
			form.setNotnullmark(request.getParameter("notnullmark"));
			form.setVisible(request.getParameter("visible"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setWritemark(request.getParameter("writemark"));
			WfDataVerify wfdataverify = new WfDataVerify(form);
			wfdataverify.create();
		}
		catch(WfDataVerifyException e)
		{
			// Keeps the lower layer's message code so processRequest can put it into msgd.
			throw new WfDataVerifyHandlerException( e.toString(), e.getMsgcd());
		}
	}
	/**
	 * 更新记录的实现
	 */
	private void updateRecord(HttpServletRequest request) throws WfDataVerifyHandlerException
	{
		try
		{
			WfDataVerifyForm form = new WfDataVerifyForm();
			form.setColumnId(request.getParameter("columnId"));
			form.setNotnullmark(request.getParameter("notnullmark"));
			form.setVisible(request.getParameter("visible"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setWritemark(request.getParameter("writemark"));
			WfDataVerify wfdataverify = new WfDataVerify(form);
			wfdataverify.store();
		}
		catch(WfDataVerifyException e)
		{
			throw new WfDataVerifyHandlerException( e.toString(), e.getMsgcd());
		}
	}
	/**
	 * 删除记录
	 */
	private void removeRecord(HttpServletRequest request) throws WfDataVerifyHandlerException
	{
		try
		{
			WfDataVerifyForm form = new WfDataVerifyForm();
			form.setColumnId(request.getParameter("columnId"));
			// Only the two ids are set for removal; the other form fields stay at their defaults.
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfDataVerify wfdataverify = new WfDataVerify(form);
			wfdataverify.remove();
		}
		catch(WfDataVerifyException e)
		{
			throw new WfDataVerifyHandlerException( e.toString(), e.getMsgcd());
		}
	}
	/**
	 * 将页面地址限定为应用内路径（合并开头的多个斜杠）
	 */
	private static String toContextPath(String path)
	{
		// A scheme such as "http:" before any '/', '\', '?' or '#' names an outside site.
		path = path.trim();
		if( path.matches("(?s)[^/\\\\?#]*:.*") )	return "";
		int i = 0;
		// Counts the leading run of '/' and '\' characters.
		while( i < path.length() && ( path.charAt(i) == '/' || path.charAt(i) == '\\' ) )
		{
			i++;
		}
		// "//host/a" has two leading slashes and becomes "/host/a"; "/a.jsp" has one and is
		// returned as is.
		return i > 1 ? "/" + path.substring(i) : path;
	}
	/**
	 * 取得下一页面地址
	 * @return
	 */
	public String getNextPage()
	{
		// Before processRequest runs, both parts are "".
		return contextPath + nextPage;
	}
}

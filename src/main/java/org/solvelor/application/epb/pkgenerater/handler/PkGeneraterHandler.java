/*
 * Turns one HTTP request into a create, update or remove of a PkGenerater record and records where
 * the browser should go next. processRequest reads action, forward and param into instance fields.
 * It dispatches to one of three private helpers that build a PkGeneraterForm from request
 * parameters. It then sets nextPage to the forward path plus msg/msgd status codes, and
 * getNextPage must be called afterwards on the same instance to read that result. Because the
 * fields hold per-request state, one instance serves one request at a time.
 */
package org.solvelor.application.epb.pkgenerater.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.pkgenerater.PkGenerater;
import org.solvelor.application.epb.pkgenerater.PkGeneraterException;
import org.solvelor.application.epb.pkgenerater.bean.PkGeneraterForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class PkGeneraterHandler implements RequestHandler
{
	private String nextPage = "";
	
	private String action = "";
	
	private String param = "";
	
	private String forward = "";
	
	private String contextPath = "";
	
	/**
	 * 分步处理请求
	 */
	
	public Object processRequest(HttpServletRequest request) throws PkGeneraterHandlerException 
	{
		// These fields are overwritten on every call, but nextPage is not reset, so an action
		// other than the three below leaves the previous value in place.
		this.action = request.getParameter("action");
		this.forward = request.getParameter("forward");
		this.param = request.getParameter("param");
		this.contextPath = request.getContextPath();
		
		// 调整 param 的值
		if(param==null)
			this.param = "";
		else
			this.param = this.param.replace('`','&');
			
		// 调整 forward 的值
		if(forward==null || !isLocalPath(forward))
			this.forward = "";
		
		// 检查 action 参数是否存在
		if(action==null)
		{
			// A missing action fails before any record work is attempted.
			throw new NullPointerException("No action parameter!");
		}
		
		//	执行 create 动作
		if(action.equals("create"))
		{
			try
			{
				this.createRecord(request);
				this.nextPage = forward+"?msg=0&msgd=0001"+param+"";
		    }
			catch(PkGeneraterHandlerException ree)
			{
				// nextPage is set before rethrowing so getNextPage still yields the error page,
				// with msgd taken from the code the helper attached to the exception.
				this.nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+""; 
				throw ree;
			}
		}

		//	执行 update 动作		
		if(action.equals("update"))
		{
			try
			{
				this.updateRecord(request);
				this.nextPage = forward+"?msg=0&msgd=0001"+param+"";
		    }
			catch(PkGeneraterHandlerException ree)
			{
				this.nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+""; 
				throw ree;
			}
		}
		
		// 	执行 remove 动作
		if(action.equals("remove"))
		{
			try
			{
				this.removeRecord(request);
				this.nextPage = forward+"?msg=0&msgd=0001"+param;
		    }
			catch(PkGeneraterHandlerException ree)
			{
				this.nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param; 
				throw ree;
			}
		}
		
		// Always null; the outcome of the request is read through getNextPage instead.
		return null;
	}
	
	/**
	 * 创建记录
	 * @param request
	 * @throws PkGeneraterHandlerException
	 */
	private void createRecord(HttpServletRequest request) throws PkGeneraterHandlerException
	{
		try 
		{
			// Only name and value are taken for create; update also reads pkgeneraterId, and
			// remove reads the id alone.
			PkGeneraterForm form = new PkGeneraterForm(); 
			form.setPkGeneraterName(request.getParameter("pkgeneraterName"));
			form.setPkGeneraterValue(request.getParameter("pkgeneraterValue"));

			PkGenerater pkgenerater = new PkGenerater(form);
			pkgenerater.create();
			
		} 
		catch (PkGeneraterException e) 
		{
			// The message code is carried over so processRequest can place it in msgd.
			throw new PkGeneraterHandlerException(e.toString(),e.getMsgcd());
		} 
		
	}
	
	/**
	 * 更新记录
	 * @param request
	 * @throws PkGeneraterHandlerException
	 */
	private void updateRecord(HttpServletRequest request) throws PkGeneraterHandlerException
	{
		try {
			PkGeneraterForm form = new PkGeneraterForm();
			form.setPkGeneraterId(request.getParameter("pkgeneraterId"));
			form.setPkGeneraterName(request.getParameter("pkgeneraterName"));
			form.setPkGeneraterValue(request.getParameter("pkgeneraterValue"));

			PkGenerater pkgenerater = new PkGenerater(form);
			pkgenerater.store();
		} 
		catch (PkGeneraterException e) 
		{
			throw new PkGeneraterHandlerException(e.toString(),e.getMsgcd());
		} 
	}
	

	/**
	 * 删除记录
	 * @param request
	 * @throws PkGeneraterHandlerException
	 */
	private void removeRecord(HttpServletRequest request) throws PkGeneraterHandlerException
	{
		try {
			PkGeneraterForm form = new PkGeneraterForm();
			form.setPkGeneraterId(request.getParameter("pkgeneraterId"));

			PkGenerater pkgenerater = new PkGenerater(form);
			pkgenerater.remove();
		} 
		catch (PkGeneraterException e) 
		{
			throw new PkGeneraterHandlerException(e.toString(),e.getMsgcd());
		} 
	}
	
	
	/**
	 * 返回处理结果页
	 * @return
	 */
	public String getNextPage()
	{
		// For example, context path "/app", forward "/pk/list.jsp" and param "`id=3" give
		// "/app/pk/list.jsp?msg=0&msgd=0001&id=3" after a successful create; a rejected forward
		// leaves just "/app?msg=...".
		return contextPath+this.nextPage;
	}

	/**
	 * 判断路径是否为本应用内的路径（不含协议与主机）
	 * @param path
	 * @return
	 */
	private static boolean isLocalPath(String path)
	{
		// Tabs and line breaks are removed anywhere in the string before checking, so " /\t/host"
		// is tested as "//host" and rejected. A colon before the first '/', '?' or '#' marks a
		// scheme such as "http:" and returns false, while "/page.jsp?t=1:2" passes because the
		// loop stops at the leading slash.
		String p = path.replaceAll("[\\t\\r\\n]", "").trim();
		if(p.startsWith("//") || p.startsWith("\\") || p.startsWith("/\\"))
			return false;
		for(int i = 0; i < p.length(); i++)
		{
			char c = p.charAt(i);
			if(c==':')
				return false;
			if(c=='/' || c=='?' || c=='#')
				break;
		}
		return true;
	}



}

/*
 * Handles a servlet request that creates, updates or removes a WfOperLog record and works out
 * where to redirect afterwards. processRequest reads and cleans the request parameters, then
 * dispatches on action to one of three record methods. Each of those copies request fields into a
 * WfOperLogForm and calls the matching WfOperLog operation; processRequest then stores the outcome
 * as a query string in nextPage. getNextPage must be called after processRequest, since it joins
 * the context path to that stored string and both calls share the request values held in instance
 * fields.
 */
package org.solvelor.application.epb.wfoperlog.handler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfoperlog.WfOperLog;
import org.solvelor.application.console.wfoperlog.WfOperLogException;
import org.solvelor.application.console.wfoperlog.bean.WfOperLogForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class WfOperLogHandler implements RequestHandler {
	
			private String nextPage = "";

			private String action = "";

			private String param = "";

			private String forward = "";

			private String contextPath = "";

			private String acnodeid = "";

			private String nodeoperid = "";
		
			public Object processRequest(HttpServletRequest request)
				throws WfOperLogHandlerException
			{
				action = request.getParameter("action");

				forward = request.getParameter("forward");

				param = request.getParameter("param");

				contextPath = request.getContextPath();
				
				// Both ids are URL-encoded only for the redirect string, while the form still gets
				// the raw values. A missing parameter becomes the text "null" before encoding.
				acnodeid = encodeParam(request.getParameter("acnodeid"));

				nodeoperid = encodeParam(request.getParameter("nodeoperid"));
			
				if (param == null)
					param = "";
				else
					param = param.replace('`', '&');

				// A forward that fails isLocalPath is dropped, so the redirect falls back to a
				// target made of the query string alone.
				if (forward == null || !isLocalPath(forward))
					forward = "";

				if (action == null)
				{
					throw new NullPointerException("No action parameter!");
				}
				
				//处理插入的情况
				if (action.equals("create"))
				{
					try
					{
						createRecord(request);
						// Success always uses msg=0 with the fixed code 0001. The catch sets msg=1
						// with the exception's code before rethrowing, so getNextPage still yields
						// an error target.
						nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
					}
					catch (WfOperLogHandlerException ree)
					{
						nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +"&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
						throw ree;
					}
				}
				
				//处理更新的情况
				if (action.equals("update"))
				{
					try
					{
						updateRecord(request);
						nextPage = forward + "?msg=0&msgd=0001" + param +"&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
					}
					catch (WfOperLogHandlerException ree)
					{
						nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +"&acnodeid=" + acnodeid + "&nodeoperid=" + nodeoperid + "";
						throw ree;
					}
				}
				
				//处理删除的情况
				if (action.equals("remove"))
				{
					try
					{
						removeRecord(request);
						// Remove redirects without the acnodeid and nodeoperid pairs that the
						// other two actions add.
						nextPage = forward + "?msg=0&msgd=0001" + param;
					}
					catch (WfOperLogHandlerException ree)
					{
						nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
						throw ree;
					}
				}
				// The result is always null. An action other than the three leaves nextPage as it
				// was.
				return null;	
			}	
			
			/**
			 * 新建WfOperLog信息.
			 * 
			 * @param request
			 * @throws WfOperLogHandlerException
			 */
			private void createRecord(HttpServletRequest request)
				throws WfOperLogHandlerException
			{
				try
				{

					WfOperLogForm form = new WfOperLogForm();

					form.setAcnodeid(request.getParameter("acnodeid"));
			
					form.setConsume(request.getParameter("consume"));
			
					form.setNodeoperid(request.getParameter("nodeoperid"));
			
					form.setTaskaccepttime(request.getParameter("taskaccepttime"));
			
					form.setTaskadvicetime(request.getParameter("taskadvicetime"));
			
					form.setTaskcommittime(request.getParameter("taskcommittime"));
			
					WfOperLog wfoperlog = new WfOperLog(form);
					wfoperlog.create();
				}
				catch (WfOperLogException e)
				{
					// Only WfOperLogException is caught, and its message code is kept so that
					// processRequest can put it into msgd.
					throw new WfOperLogHandlerException(e.toString(), e.getMsgcd());
				}
			}

			/**
			 * 更新WfOperLog信息.
			 * 
			 * @param request
			 * @throws WfOperLogHandlerException
			 */
			private void updateRecord(HttpServletRequest request)
					throws WfOperLogHandlerException
			{
				try
				{
					WfOperLogForm form = new WfOperLogForm();

					form.setAcnodeid(request.getParameter("acnodeid"));
			
					form.setConsume(request.getParameter("consume"));
			
					form.setNodeoperid(request.getParameter("nodeoperid"));
			
					form.setTaskaccepttime(request.getParameter("taskaccepttime"));
			
					form.setTaskadvicetime(request.getParameter("taskadvicetime"));
			
					form.setTaskcommittime(request.getParameter("taskcommittime"));
			
					WfOperLog wfoperlog = new WfOperLog(form);
					wfoperlog.store();
				}
				catch (WfOperLogException e)
				{
					throw new WfOperLogHandlerException(e.toString(), e.getMsgcd());
				}
			}
			
			/**
			 * 删除WfOperLog信息.
			 * 
			 * @param request
			 * @throws WfOperLogHandlerException
			 */
			private void removeRecord(HttpServletRequest request)
					throws WfOperLogHandlerException
			{
				try
				{
						WfOperLogForm form = new WfOperLogForm();

						form.setAcnodeid(request.getParameter("acnodeid"));
				
						form.setNodeoperid(request.getParameter("nodeoperid"));
				
						WfOperLog wfoperlog = new WfOperLog(form);
						wfoperlog.remove();
				}
				catch (WfOperLogException e)
				{
					throw new WfOperLogHandlerException(e.toString(), e.getMsgcd());
				}
			}

			public String getNextPage()
			{
				return contextPath + nextPage;
			}

			private static boolean isLocalPath(String path)
			{
				// Paths starting with "//", "/\" or "\" are rejected, as is any path containing CR
				// or LF.
				if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\"))
					return false;
				if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0)
					return false;
				int colon = path.indexOf(':');
				if (colon < 0)
					return true;
				int slash = path.indexOf('/');
				int query = path.indexOf('?');
				return (slash >= 0 && slash < colon) || (query >= 0 && query < colon);
			}

			private static String encodeParam(String value)
			{
				try
				{
					return URLEncoder.encode(String.valueOf(value), "UTF-8");
				}
				catch (UnsupportedEncodingException e)
				{
					// Java requires every platform to support UTF-8, so this branch is not
					// expected to run.
					return "";
				}
			}
}

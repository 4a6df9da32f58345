/*
 * Turns one ATC form request into a create, update or remove on a receive-queue record, then works
 * out which page to go to next. processRequest reads the request parameters into fields and cleans
 * the param and forward values. It copies form fields into an RvcqueueForm, hands that to
 * Rvcqueue, and builds nextPage from the outcome. getNextPage reads the field that processRequest
 * fills, so it reflects a request only after processRequest has run on the same instance; each
 * call overwrites the fields.
 */
package org.solvelor.application.atc.rvcqueue.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.atc.rvcqueue.Rvcqueue;
import org.solvelor.application.atc.rvcqueue.bean.RvcqueueForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class RvcqueueHandler implements RequestHandler {
	// 只用于ATC请求处理的Bean
	private String nextPage = "";
	private String action  	= "";
	private String param 	= "";
	private String forward	= "";
	private String contextPath = "";
	private String rcvqueueid = "" ;
	
	/**
	 * 根据request传递过来的参数,判断事件对象(request_event)的操作类型(action)
	 * 
	 * @param request 参数
	 * @return null
	 * @throws RvcqueueHandlerException
	 */
	public Object processRequest(HttpServletRequest request) throws RvcqueueHandlerException{
		// 获得事件对象关键参数的值
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		// 获得关键字使用
		rcvqueueid = request.getParameter("rcvqueueid");

		// A backtick stands in for '&' so extra query pairs can travel inside one parameter; e.g.
		// "`page=2`size=10" becomes "&page=2&size=10" and is appended after the message codes.
		if (param == null) param = "";
		else{
			// 包含query字符串时,需要replace
			param = param.replace('`','&');
		}
		// A missing or non-local forward collapses to "", so the target becomes just "?msg=..."
		// under the context path.
		if (forward == null || !isLocalPath(forward)) forward = "";
		
		// 没有得到用户使用者的关键操作描述,错误
		if (action == null)
			throw new NullPointerException("No action parameter!");
		
		// 根据action的不同值,转发请求
		if (action.equals("create")){
			// On failure nextPage is set before the exception is rethrown, so a caller that
			// catches it can still send the user to the error target.
			try{
				createRecord(request);	
				nextPage = forward +"?msg=0&msgd=0001"+param;
			}
			catch(RvcqueueHandlerException ree){
				nextPage = forward +"?msg=1&msgd=0002"+param;
				throw ree;
			}
		}
		
		if (action.equals("update")){
			try{
				updateRecord(request);		
				// Update keeps the edited id in the target on both outcomes; e.g. forward
				// "/list.jsp", empty param and id 7 give "/list.jsp?msg=0&msgd=0001&rcvqueueid=7".
				nextPage = forward +"?msg=0&msgd=0001"+param+"&rcvqueueid="+rcvqueueid+"";
			}
			catch(RvcqueueHandlerException ree){
				nextPage = forward +"?msg=1&msgd=0002"+param+"&rcvqueueid="+rcvqueueid+"";	
				throw ree;
			}
		}
		
		if (action.equals("remove")){
			try{
				removeRecord(request);	
				nextPage = forward +"?msg=0&msgd=0001"+param;
			}
			catch(RvcqueueHandlerException ree){
				nextPage = forward +"?msg=1&msgd=0002"+param+"&rcvqueueid="+rcvqueueid+"";	
				throw ree;
			}
		}

		return null;
	}
	
	/**
	 * 添加客户端传递过来的请求,交由Rvcqueue处理
	 * @param request 参数
	 * @throws RvcqueueHandlerException
	 */
	private void createRecord(HttpServletRequest request) throws RvcqueueHandlerException{
		// Any exception from filling the form or from Rvcqueue is wrapped, keeping only its
		// toString() text; update and remove do the same.
		try{
			RvcqueueForm	 form = new RvcqueueForm();
			form.setQueueobjdesc(request.getParameter("queueobjdesc"));
			form.setRcvtime(request.getParameter("rcvtime"));
			form.setFromaddrcd(request.getParameter("fromaddrcd"));
			form.setToaddrcd(request.getParameter("toaddrcd"));
			Rvcqueue rvcqueue = new Rvcqueue(form);
			rvcqueue.create();
		}catch(Exception e){
			throw new RvcqueueHandlerException("Errors when Handler :\n "+e.toString());			
		}		
	}
	
	/**
	 * 更新客户端传递过来的请求,交由Rvcqueue处理
	 * @param request 参数
	 * @throws RvcqueueHandlerException
	 */
	private void updateRecord(HttpServletRequest request) throws RvcqueueHandlerException{
		try{
			RvcqueueForm	 form = new RvcqueueForm();
			// Unlike create, update and remove set rcvqueueid so Rvcqueue can find the existing
			// record.
			form.setRcvqueueid(request.getParameter("rcvqueueid"));
			form.setQueueobjdesc(request.getParameter("queueobjdesc"));
			form.setRcvtime(request.getParameter("rcvtime"));
			form.setFromaddrcd(request.getParameter("fromaddrcd"));
			form.setToaddrcd(request.getParameter("toaddrcd"));
			Rvcqueue rvcqueue = new Rvcqueue(form);
			rvcqueue.store();
		}catch(Exception e){
			throw new RvcqueueHandlerException("Errors when Handler :\n "+e.toString());			
		}		
	}

	/**
	 * 删除客户端传递过来的请求,交由Rvcqueue处理
	 * @param request 参数
	 * @throws RvcqueueHandlerException
	 */
	private void removeRecord(HttpServletRequest request) throws RvcqueueHandlerException{
		try{
			RvcqueueForm	 form = new RvcqueueForm();
			form.setRcvqueueid(request.getParameter("rcvqueueid"));
			Rvcqueue rvcqueue = new Rvcqueue(form);
			rvcqueue.remove();
		}catch(Exception e){
			throw new RvcqueueHandlerException("Errors when Handler :\n "+e.toString());			
		}		
	}
	
	/**
	 * 判断跳转路径是否为本应用内的路径
	 */
	private static boolean isLocalPath(String path) {
		// Accepts only paths that start with a single '/' not followed by a backslash; "//host/x"
		// and "/\host" are rejected because browsers can read them as another host, and a CR or LF
		// anywhere also rejects the path.
		if (!path.startsWith("/") || path.startsWith("//") || path.startsWith("/\\")) {
			return false;
		}
		return path.indexOf('\r') < 0 && path.indexOf('\n') < 0;
	}
	
	/**
	 * 返回下一跳
	 */
	public String getNextPage() {
		// Prefixes the context path; e.g. "/app" plus "/atc/list.jsp?msg=0&msgd=0001" gives
		// "/app/atc/list.jsp?msg=0&msgd=0001".
		return contextPath + this.nextPage;
	}	
}

/*
 * Turns one request on the resource table into a create, update or remove call and works out the
 * page to show next. processRequest reads and cleans the request parameters, then passes a filled
 * ResourceForm to Resource through one of three private methods. It then builds nextPage from
 * forward, a msg/msgd status query and param. The values live in instance fields, so getNextPage
 * reflects the latest processRequest call on the same object, even one that ended in an exception.
 */
package org.solvelor.application.console.resource.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.resource.Resource;
import org.solvelor.application.epb.resource.bean.ResourceForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
*资源表 发送请求控制类
*
**/
public class ResourceHandler implements RequestHandler {
	/*
	 *从前台传递过来的request参数
	 */

	private String nextPage = "";
//	nextPage-下一页面路径
	private String action = "";
//	action-页面命令
	private String param = "";
//	param-Url参数
	private String forward = "";
//	forward-操作成功后跳转页面路径
	private String contextPath = "";
//	contextPath-URL项目路径
	private String rcdid = "";	
//	rcdid-记录ID

	public ResourceHandler(){}

	/**
	 *	1.从前台(JSP)接掉传递过来的参数
	 *	2.判断页面的命令,调用相应的方法
	 */
	public Object processRequest (HttpServletRequest request) throws ResourceHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();// URL项目路径
		rcdid = request.getParameter("rcdid");

		// A missing param becomes empty; otherwise each backquote stands for an ampersand, so
		// `page=2 ends up as &page=2 after the status query.
		if (param == null) {//参数赋初值
			param = "";
		}
		else
		{
			param = param.replace('`','&');//	替换参数中的 ` 为 &
		}
		// A forward that fails isLocalPath is dropped, so nextPage then begins with the status
		// query alone, directly after the context path.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}

		// Checked only after the other parameters are read; this NullPointerException is not
		// wrapped in ResourceHandlerException.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		//判断页面命令
		//增加
		if (action.equals("create")) {
			try {
				createRecord(request);
				// Example: context path /app, forward /res/list.jsp and param &page=2 give
				// getNextPage() = /app/res/list.jsp?msg=0&msgd=0001&page=2.
				nextPage = forward + "?msg=0&msgd=0001" + param;
				//?msg=0&msgd=0001 当功能页面接收到 msg=0,即为本次操作成功
			} catch (ResourceHandlerException ree) {
				//?msg=1&msgd=0002 当功能页面接收到 msg=1,即为本次操作失败
				nextPage = forward + "?msg=1&msgd=0002" + param;
				// nextPage already holds the failure URL, so a caller that catches this can still
				// redirect with getNextPage.
				throw ree;// 抛给主 Handler
			}
		}

		//更新
		if (action.equals("update")) {
			try {
				updateRecord(request);
				// rcdid is appended as read from the request; if it was absent, string
				// concatenation writes the text null.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&rcdid=" + rcdid + "";
			} catch (ResourceHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&rcdid=" + rcdid + "";
				throw ree;// 抛给主 Handler
			}
		}


		//删除
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&rcdid=" + rcdid + "";
			} catch (ResourceHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&rcdid=" + rcdid + "";
				throw ree;// 抛给主 Handler
			}
		}



		// The only return; callers take the target page from getNextPage, not from this value.
		return null;
	}

	/**
	 *资源表--增
	 */
	private void createRecord(HttpServletRequest request) throws ResourceHandlerException {
		try {
			ResourceForm form = new ResourceForm();
			//接收JSP 参数
			form.setApid(request.getParameter("apid"));
			form.setObjectid(request.getParameter("objectid"));
			form.setObjectname(request.getParameter("objectname"));
			form.setSessionID(request.getParameter("sessionID"));
			form.setAccoperid(request.getParameter("accoperid"));
			form.setAcctime(request.getParameter("acctime"));

			Resource resource = new Resource(form);// 调用 Business Object
			resource.create();// 调用 "create" 方法
		}
		catch (Exception e) {
			// Any exception from filling the form or from Resource is reduced to its toString text
			// inside ResourceHandlerException.
			throw new ResourceHandlerException("Errors when Handler :\n " + e.toString());//抛出 ResourceHandlerException 异常
		}
	}



	/**
	 *资源表--改
	 */
	private void updateRecord(HttpServletRequest request) throws ResourceHandlerException {
		try {
			ResourceForm form = new ResourceForm();
			//接收JSP 参数
		form.setRcdid(request.getParameter("rcdid"));

		form.setApid(request.getParameter("apid"));
		form.setObjectid(request.getParameter("objectid"));
		form.setObjectname(request.getParameter("objectname"));
		form.setSessionID(request.getParameter("sessionID"));
		form.setAccoperid(request.getParameter("accoperid"));
		form.setAcctime(request.getParameter("acctime"));

			Resource resource = new Resource(form);// 调用 Business Object
			resource.store();// 调用 "store" 方法
		}
		catch (Exception e) {
			throw new ResourceHandlerException("Errors when Handler :\n " + e.toString());
		}
	}



	/**
	 *资源表--删
	 */
	private void removeRecord(HttpServletRequest request) throws ResourceHandlerException {
		try {
			ResourceForm form = new ResourceForm();
			//接收JSP 参数
			form.setRcdid(request.getParameter("rcdid"));

			Resource resource = new Resource(form);// 调用 Business Object
			resource.remove();// 调用 "remove" 方法
		}
		catch (Exception e) {
			throw new ResourceHandlerException("Errors when Handler :\n " + e.toString());
		}
	}


	/**
	 *判断跳转路径是否为本应用内的相对路径(不含协议和主机)
	 */
	private static boolean isLocalPath(String path) {
		// Any control character, DEL or backslash makes the path count as non-local.
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c < 0x20 || c == 0x7f || c == '\\') {
				return false;
			}
		}
		// A leading // names a host without a scheme, so it is rejected.
		if (path.startsWith("//")) {
			return false;
		}
		int colon = path.indexOf(':');
		if (colon < 0) {
			return true;
		}
		for (int i = 0; i < colon; i++) {
			char c = path.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				return true;
			}
		}
		return false;
	}

	/**
	 *取得 成功后  跳转的页面--可直接获取
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}

}

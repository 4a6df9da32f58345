/*
 * Handles one request that creates, updates or removes a Hisssotoken record, then records which
 * page to go to next. processRequest copies the action, forward, param and token parameters into
 * instance fields and picks one of createRecord, updateRecord or removeRecord. Each of those fills
 * a HisssotokenForm from the request and hands it to Hisssotoken. processRequest always returns
 * null. The redirect path is kept in nextPage, and the caller reads it with getNextPage on the
 * same instance after processRequest returns or throws.
 */
package org.solvelor.application.console.hisssotoken.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.hisssotoken.Hisssotoken;
import org.solvelor.application.console.hisssotoken.bean.HisssotokenForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>
 * 标题: org.solvelor.application.console.hisssotoken.handler.HisssotokenHandler
 * </p>
 * 
 * <p>
 * 说明: 普通请求:HisssotokenHandler--->Hisssotoken.java
 * </p>
 */
public class HisssotokenHandler implements RequestHandler {
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String token = "";

	/**
	 * 构造函数
	 */
	public HisssotokenHandler(){
	}

	/**
	 * 处理页面
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return Object
	 */
	public Object processRequest(HttpServletRequest request)
			throws HisssotokenHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		token = request.getParameter("token");
		if (param == null) {
			param = "";
		} else {
			// Backticks let one parameter carry several extra query pairs: param "`page=2`size=10"
			// becomes "&page=2&size=10" and is appended after msgd.
			param = param.replace('`', '&');
		}

		// A forward that is absent or fails isLocalPath is blanked, so getNextPage then returns
		// the context path followed directly by the query string.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}

		// This is checked only after the fields are filled; an action that matches none of the
		// three names changes no record and leaves nextPage as it was.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		if (action.equals("create")) {
			try {
				this.createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;

			} catch (HisssotokenHandlerException ree) {
				// nextPage is set before rethrowing so a caller that catches the exception can
				// still redirect through getNextPage.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				this.updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&token="
						+ token + "";

			} catch (HisssotokenHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&token="
						+ token + "";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				this.removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;

			} catch (HisssotokenHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&token="
						+ token + "";
				throw ree;
			}
		}

		return null;
	}

	/**
	 * 增加一条新纪录
	 * 
	 * @param request
	 *            HttpServletRequest
	 */
	private void createRecord(HttpServletRequest request)
			throws HisssotokenHandlerException {
		try {
			HisssotokenForm form = new HisssotokenForm();
			// A parameter missing from the request reaches its setter as null; nothing here checks
			// the values.
			form.setToken(request.getParameter("token")); // 令牌
			form.setAccid(request.getParameter("accid")); // 帐号标志
			form.setBegintime(request.getParameter("begintime")); // 开始时间
			form.setPlanendtime(request.getParameter("planendtime")); // 计划结束时间
			form.setSessionid(request.getParameter("sessionid")); // Session标志
			form.setEndtime(request.getParameter("endtime")); // 结束时间
			form.setEndtype(request.getParameter("endtype")); // 结束方式
			form.setTokenid(request.getParameter("tokenid")); // Token访问号
			Hisssotoken hisssotoken = new Hisssotoken(form);
			hisssotoken.create();
		} catch (Exception e) {
			// Any failure, whether from a setter, the Hisssotoken constructor or create, is
			// rewrapped with its toString, so processRequest catches a single exception type.
			throw new HisssotokenHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 更新一条纪录
	 * 
	 * @param request
	 *            HttpServletRequest
	 */
	private void updateRecord(HttpServletRequest request)
			throws HisssotokenHandlerException {
		try {
			HisssotokenForm form = new HisssotokenForm();
			form.setToken(request.getParameter("token")); // 令牌 (必填,主键)
			form.setAccid(request.getParameter("accid")); // 帐号标志
			form.setBegintime(request.getParameter("begintime")); // 开始时间
			form.setPlanendtime(request.getParameter("planendtime")); // 计划结束时间
			form.setSessionid(request.getParameter("sessionid")); // Session标志
			form.setEndtime(request.getParameter("endtime")); // 结束时间
			form.setEndtype(request.getParameter("endtype")); // 结束方式
			form.setTokenid(request.getParameter("tokenid")); // Token访问号
			Hisssotoken hisssotoken = new Hisssotoken(form);
			hisssotoken.store();

		} catch (Exception e) {
			throw new HisssotokenHandlerException(
					"Errors when Handler :\n " + e.toString());
		}

	}

	/**
	 * 删除一条纪录
	 * 
	 * @param request
	 *            HttpServletRequest
	 */
	private void removeRecord(HttpServletRequest request)
			throws HisssotokenHandlerException {
		try {
			HisssotokenForm form = new HisssotokenForm();
			form.setToken(request.getParameter("token")); // 令牌 (必填,主键)
			Hisssotoken hisssotoken = new Hisssotoken(form);
			hisssotoken.remove();

		} catch (Exception e) {
			throw new HisssotokenHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 判断跳转地址是否为本应用内的相对路径
	 * 
	 * @param path
	 *            跳转地址
	 * @return 是否为应用内路径
	 */
	private static boolean isLocalPath(String path) {
		// Any control character (below 0x20, or 0x7f) rejects the path outright.
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c < 0x20 || c == 0x7f) {
				return false;
			}
		}
		// A leading "//" is a network-path reference that names a host; the two backslash forms
		// are rejected along with it.
		if (path.startsWith("//") || path.startsWith("/\\")
				|| path.startsWith("\\")) {
			return false;
		}
		int colon = path.indexOf(':');
		if (colon >= 0) {
			int end = path.length();
			int slash = path.indexOf('/');
			int query = path.indexOf('?');
			int hash = path.indexOf('#');
			if (slash >= 0 && slash < end) {
				end = slash;
			}
			if (query >= 0 && query < end) {
				end = query;
			}
			if (hash >= 0 && hash < end) {
				end = hash;
			}
			if (colon < end) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 得到跳转页面
	 * 
	 * @return 跳转地址
	 */
	public String getNextPage() {
		// With context path "/app" and forward "/list.jsp", this gives
		// "/app/list.jsp?msg=0&msgd=0001" followed by any param.
		return contextPath + nextPage;
	}

}

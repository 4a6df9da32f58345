/*
 * Turns a servlet request whose action is create, update or remove into one call on a Gatcherobj
 * built from request parameters, then records the page to show next. processRequest copies the
 * parameters into instance fields, cleans forward and param, dispatches, and builds nextPage as
 * forward plus a msg/msgd query string. getNextPage must then be called on the same instance to
 * read that result with the context path in front. Because these fields live on the instance, they
 * carry over between calls on one handler.
 */
package org.solvelor.application.console.gatcherobj.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.gatcherobj.Gatcherobj;
import org.solvelor.application.console.gatcherobj.GatcherobjException;
import org.solvelor.application.console.gatcherobj.bean.GatcherobjForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>
 * Title: 数据源对象注册表单请求处理器
 * </p>
 * <p>
 * Description: Gatcherobj 请求处理器
 * </p>
 */

public class GatcherobjHandler implements RequestHandler {

	/**
	 * Target page relative to the context path; set by processRequest and left as it was when
	 * action matches none of the three values.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	/**
	 * 请求事件分发及处理方法，带出错事件处理的处理方式
	 * 
	 * @param request
	 *            - HttpServletRequest【请求信息】
	 */
	public Object processRequest(HttpServletRequest request) throws GatcherobjHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		// Back-ticks stand in for '&' so extra query pairs can travel in one parameter, e.g.
		// "`id=5`page=2" becomes "&id=5&page=2" and is appended after msgd.
		if (param == null) {
			param = "";
		} else {
			param = param.replace('`', '&');
		}
		// A forward that could leave this application is replaced by "", so the next page becomes
		// the context path plus the query string alone.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}
		// A missing action aborts before any record work and before nextPage is touched.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}
		if (action.equals("create")) {
			try {
				createRecord(request);
				// Success, e.g. forward "/list.jsp" and param "&id=5" give
				// "/list.jsp?msg=0&msgd=0001&id=5".
				nextPage = forward + "?msg=0&msgd=0001" + param + "";
			} catch (GatcherobjHandlerException ree) {
				// nextPage is set before rethrowing so getNextPage can still send the caller to
				// the error page with the exception's message code.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "";
			} catch (GatcherobjHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (GatcherobjHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
		return null;
	}

	/**
	 * 创建记录
	 * 
	 * @throws GatcherobjHandlerException
	 *             - 业务异常
	 */
	private void createRecord(HttpServletRequest request) throws GatcherobjHandlerException {
		// The business exception is rewrapped with its message code kept, since processRequest
		// puts that code in msgd.
		try {
			GatcherobjForm form = new GatcherobjForm();
			form.setCardId(request.getParameter("cardId"));
			form.setRcdstat(request.getParameter("rcdstat"));
			form.setSourceid(request.getParameter("sourceid"));
			Gatcherobj gatcherobj = new Gatcherobj(form);
			gatcherobj.create();
		} catch (GatcherobjException e) {
			throw new GatcherobjHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 修改记录
	 * 
	 * @throws GatcherobjHandlerException
	 *             - 业务异常
	 */
	private void updateRecord(HttpServletRequest request) throws GatcherobjHandlerException {
		try {
			GatcherobjForm form = new GatcherobjForm();
			form.setCardId(request.getParameter("cardId"));
			form.setRcdstat(request.getParameter("rcdstat"));
			form.setSourceid(request.getParameter("sourceid"));
			Gatcherobj gatcherobj = new Gatcherobj(form);
			gatcherobj.store();
		} catch (GatcherobjException e) {
			throw new GatcherobjHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 删除记录
	 * 
	 * @throws GatcherobjHandlerException
	 *             - 业务异常
	 */
	private void removeRecord(HttpServletRequest request) throws GatcherobjHandlerException {
		// Only cardId is copied into the form for removal; rcdstat and sourceid are left unset.
		try {
			GatcherobjForm form = new GatcherobjForm();
			form.setCardId(request.getParameter("cardId"));
			Gatcherobj gatcherobj = new Gatcherobj(form);
			gatcherobj.remove();
		} catch (GatcherobjException e) {
			throw new GatcherobjHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 判断跳转地址是否为本应用内的路径（不含协议及主机部分）
	 */
	private static boolean isLocalPath(String path) {
		String p = path.trim();
		if (p.startsWith("//") || p.startsWith("\\") || p.startsWith("/\\")) {
			return false;
		}
		for (int i = 0; i < p.length(); i++) {
			char c = p.charAt(i);
			if (c == ':') {
				return false;
			}
			if (c == '/' || c == '?' || c == '#') {
				return true;
			}
		}
		return true;
	}

	/**
	 * 根据请求条件得到下一页面
	 * 
	 * @return String - 下一页面
	 */
	public String getNextPage() {
		// The context path is prepended here rather than stored in nextPage.
		return contextPath + nextPage;
	}
}
